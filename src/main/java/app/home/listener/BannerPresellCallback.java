/*
 * Presell listener implementation that only holds the marketing fragment, which presell click
 * listeners cast to and reach.
 */
package app.home.listener;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

public class BannerPresellCallback implements MarketingFragment.BannerPresellHolderView.PresellListener {

    public final MarketingFragment fragment;

    public BannerPresellCallback(MarketingFragment fragment) {
        this.fragment = fragment;
    }
}
