/*
 * Shows the points screen's recommended goods in a two-column staggered grid. The first successful
 * reply creates the layout manager, spacing decoration and RecommendGoodsAdapter and stores the
 * adapter on the activity; later replies hand the new list to that adapter's setData instead.
 * Request and network errors are only logged and leave the grid unchanged.
 */
package app.mall.presenter;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.RecommendGoods;
import com.zendenor.pelvoto.mcs.my.point.MyPointsActivity;
import com.zendenor.pelvoto.mcs.my.point.RecommendGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsCallback extends ResponseCallback2<List<RecommendGoods>> {
    public final ModelHolderPresenter presenter;

    public RecommendGoodsCallback(ModelHolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int error, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, error, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<RecommendGoods> result) {
        MyPointsActivity activity = (MyPointsActivity) presenter.view;
        // A null reply becomes an empty list, so the adapter is always given a list.
        if (result == null) {
            result = new ArrayList<>();
        }
        BaseListAdapter2 adapter = activity.recommendAdapter;
        // Checking the stored adapter means the decoration is added only once; adding it on every
        // reload would stack the spacing.
        if (adapter == null) {
            // first load: set up the two-column grid and its adapter
            activity.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            int padding = CommonUtils.dp2px(activity, 20.0F);
            activity.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(activity, 1.0F), 0, padding, padding));
            RecommendGoodsAdapter goodsAdapter = new RecommendGoodsAdapter(activity, result);
            activity.recommendAdapter = goodsAdapter;
            activity.recyclerView.setAdapter(goodsAdapter);
        } else {
            adapter.setData(result);
        }
    }
}
