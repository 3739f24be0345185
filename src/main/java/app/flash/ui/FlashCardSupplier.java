/*
 * Banner holder factory: each createHolder call passes its one BannerHolder to
 * FlashCardActivity.provideHolder and returns that same instance, so all pages share it.
 */
package app.flash.ui;

import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public final class FlashCardSupplier implements CBViewHolderCreator {
    public final FlashCardActivity.BannerHolder source;

    public FlashCardSupplier(FlashCardActivity.BannerHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object createHolder() {
        FlashCardActivity.provideHolder(source);
        return source;
    }
}
