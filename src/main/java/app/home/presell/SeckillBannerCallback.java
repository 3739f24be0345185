/*
 * Fills the top banner of the seckill list with the goods the server returns. It does nothing
 * until the activity info is loaded and hides the banner when the list is empty. Otherwise it
 * binds the pages, banner clicks and per-goods clicks back to the activity. Errors are only
 * logged.
 */
package app.home.presell;

import android.view.View;

import app.activity.ResponseCallback2;
import app.order.model.GoodsSkuDetail;
import app.network.ApiClient;
import app.seckill.listener.BannerRefresher;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import java.util.List;

/**
 * 秒杀列表顶部 banner
 */
public class SeckillBannerCallback extends ResponseCallback2<List<GoodsSkuDetail>> {

    private final SeckillPresenter presenter;

    public SeckillBannerCallback(SeckillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<GoodsSkuDetail> result) {
        SeckillListActivity activity = (SeckillListActivity) presenter.view;
        if (activity.activityInfo == null) {
            return;
        }
        if (CommonUtils.isEmpty(result)) {
            activity.banner.setVisibility(View.GONE);
            return;
        }
        // Looping only for two or more pages: a single item gives setCanLoop(false).
        activity.banner.setCanLoop(result.size() > 1);//一张图时禁止轮播
        SeckillListActivity.BannerHolderView holderView = new SeckillListActivity.BannerHolderView(activity.activityInfo);
        BannerRefresher adapter = new BannerRefresher(holderView);
        activity.banner.setPages(adapter, result);//设置页面holder和数据源
        activity.banner.setOnItemClickListener(position -> activity.onBannerClick(result, position));//顶部广告点击
        // Set on the same holder instance given to the adapter, after setPages, so goods clicks
        // reach onGoodsItemClick with the clicked position and goods.
        holderView.listener = (position, goods) -> activity.onGoodsItemClick(position, goods);
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }
}
