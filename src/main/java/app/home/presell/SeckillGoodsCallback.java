/*
 * Receives the seckill goods list for SeckillListActivity. Both error paths log the message, set
 * the retry state and stop the refresh indicator. On success, loading is hidden. If the screen
 * holds no activityInfo, the empty state is shown. Otherwise the adapter is created on the first
 * result and only given new items on later ones.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.seckill.SeckillGoodsAdapter;
import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.order.model.GoodsSkuDetail;

import java.util.List;

public class SeckillGoodsCallback extends ResponseCallback2<List<GoodsSkuDetail>> {
    public final SeckillPresenter presenter;

    public SeckillGoodsCallback(SeckillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
        ((BaseActivity) presenter.view).setRefreshing(false);
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
        ((BaseActivity) presenter.view).setRefreshing(false);
    }

    @Override
    public void onSuccessResponse(List<GoodsSkuDetail> items) {
        SeckillListActivity activity = (SeckillListActivity) presenter.view;
        activity.hideLoading();
        ActivityInfo activityInfo = activity.activityInfo;
        // activityInfo is set by SeckillPresenter before this request is made. A null value falls
        // back to the empty state.
        if (activityInfo == null) {
            activity.showEmptyState();
        } else {
            BaseListAdapter2 goodsAdapter = activity.goodsAdapter;
            if (goodsAdapter == null) {
                SeckillGoodsAdapter adapter = activity.goodsAdapter =
                        new SeckillGoodsAdapter(activity, items, SeckillListActivity.isStarted(activityInfo));
                activity.recyclerView.setAdapter(adapter);
                // Click handlers are attached only on first creation, and the reused adapter keeps
                // them.
                activity.goodsAdapter.goodsClickListener = (position, goods) -> activity.onGoodsItemClick(position, goods);
                activity.goodsAdapter.setOnItemClickListener((v, position) -> activity.onGoodsHolderClick((SeckillGoodsAdapter.ViewHolder) v, position));
            } else {
                goodsAdapter.setItems(items);
            }
        }
    }
}
