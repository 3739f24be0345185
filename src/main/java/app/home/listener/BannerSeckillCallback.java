/*
 * Seckill listener implementation that only holds the marketing fragment, which seckill click
 * listeners cast to and reach.
 */
package app.home.listener;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

public class BannerSeckillCallback implements MarketingFragment.BannerSeckillHolderView.SeckillListener {

    public final MarketingFragment fragment;

    public BannerSeckillCallback(MarketingFragment fragment) {
        this.fragment = fragment;
    }
}
