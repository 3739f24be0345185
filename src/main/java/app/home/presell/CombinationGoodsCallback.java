/*
 * Fills the goods list of the combination activity page once the goods request succeeds. It first
 * ends the pull-to-refresh. On the first load it builds the adapter and wires selection changes
 * back to the activity; on later loads it refreshes the existing adapter with the new list. Server
 * and network failures log the error text ApiClient produces for the view and switch the page to
 * its retry state.
 */
package app.home.presell;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.ResponseCallback2;
import app.order.model.GoodsDetail2;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.combination.CombinationActivity;
import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

import java.util.List;

/**
 * 商品列表
 */
public class CombinationGoodsCallback extends ResponseCallback2<List<GoodsDetail2>> {
    private final CombinationPresenter presenter;

    public CombinationGoodsCallback(CombinationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<GoodsDetail2> result) {
        ((BaseActivity) presenter.view).finishRefresh();
        // Read from the presenter's activityInfo, which loadActivity stores before it requests
        // goods, so on that path it is already set.
        int is_exit = presenter.activityInfo.getIs_exit();
        CombinationActivity activity = (CombinationActivity) presenter.view;
        if (activity.activityInfo != null) {
            CombinationGoodsAdapter goodsAdapter = activity.goodsAdapter;
            // First load only: the layout manager and adapter are set once and kept in
            // activity.goodsAdapter, so every later load goes to the refresh branch with the new
            // list and is_exit.
            if (goodsAdapter == null) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                CombinationGoodsAdapter adapter = activity.goodsAdapter = new CombinationGoodsAdapter(activity, result,
                        activity.activityInfo.getGoods_type(), is_exit);
                activity.recyclerView.setAdapter(adapter);
                activity.goodsAdapter.setOnSelectChangedListener((goods, position, count) -> activity.onGoodsSelectChanged(goods, position, count));
            } else {
                goodsAdapter.refresh(result, is_exit);
            }
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }
}
