/*
 * Holder creator for the banner that returns the same holder view on every call, after passing
 * that view to MarketingFragment.asGroupHolder.
 */
package app.home.listener;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public final class BannerGroupSupplier implements CBViewHolderCreator {

    public final MarketingFragment.BannerGroupHolderView view;

    public BannerGroupSupplier(MarketingFragment.BannerGroupHolderView view) {
        this.view = view;
    }

    @Override
    public final Object createHolder() {
        // This call runs on each createHolder call, not just the first.
        MarketingFragment.asGroupHolder(view);
        return view;
    }
}
