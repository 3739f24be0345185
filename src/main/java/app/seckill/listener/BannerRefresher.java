/*
 * Holder creator for the ConvenientBanner library that hands back one banner holder fixed at
 * construction, rather than building a new one.
 */
package app.seckill.listener;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public final class BannerRefresher implements CBViewHolderCreator {
    public final SeckillListActivity.BannerHolderView bannerHolder;

    public BannerRefresher(SeckillListActivity.BannerHolderView bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public final Object createHolder() {
        // Every call returns the same instance that was passed to the constructor.
        SeckillListActivity.BannerHolderView bannerHolder = this.bannerHolder;
        return bannerHolder;
    }
}
