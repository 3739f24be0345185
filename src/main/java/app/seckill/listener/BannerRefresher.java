package app.seckill.listener;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import d.e.a.c.a_2;

/**
 * Supplies the banner holder to whatever asks for one through the a method, first passing it to
 * asBannerHolderView on the activity.
 */
public final class BannerRefresher implements a_2 {
    public final SeckillListActivity.BannerHolderView bannerHolder;

    public BannerRefresher(SeckillListActivity.BannerHolderView bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public final Object a() {
        // The field is read once into a local, so the same instance is both prepared and returned.
        SeckillListActivity.BannerHolderView bannerHolder = this.bannerHolder;
        SeckillListActivity.asBannerHolderView(bannerHolder);
        return bannerHolder;
    }
}
