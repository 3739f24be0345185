/*
 * Debounced click handler for one recommend item, captured at construction so each row gets its
 * own listener. A click opens that item's banner target through CommonUtils.jumpToBanner, using
 * the adapter's context.
 */
package app.favour.ui;

import android.view.View;

import app.order.model.BannerInfo;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;

import com.zendenor.pelvoto.mcs.favour.FavourRecommendAdapter;

public class RecommendClickListener extends DebouncedClickListener {
    public final FavourRecommendAdapter adapter;
    public final BannerInfo item;

    public RecommendClickListener(FavourRecommendAdapter favourRecommendAdapter, BannerInfo bannerInfo) {
        this.adapter = favourRecommendAdapter;
        this.item = bannerInfo;
    }

    @Override // app.ui.debounce.DebouncedClickListener
    public void onDebouncedClick(View v) {
        CommonUtils.jumpToBanner(this.adapter.context, this.item);
    }
}
