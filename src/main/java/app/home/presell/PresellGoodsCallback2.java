/*
 * Fills the presell activity's goods list with the answer to the request made by
 * PresellDetailCallback2. It passes the checker's started state for the activity detail given at
 * construction. The first answer creates the adapter and wires both click listeners; later answers
 * call updateData. Errors are logged and put the activity into its retry state.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellGoodsAdapter;
import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.order.model.GoodsDetail2;

import java.util.List;

public class PresellGoodsCallback2 extends ResponseCallback2<List<GoodsDetail2>> {
    public final ActivityInfo activityDetail;

    public final ActivityTimeChecker checker;

    public PresellGoodsCallback2(ActivityTimeChecker checker, ActivityInfo data) {
        this.checker = checker;
        this.activityDetail = data;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(checker.view, errorCode, errorMessage));
        ((BaseActivity) checker.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(checker.view, exception));
        ((BaseActivity) checker.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(List<GoodsDetail2> data) {
        ((BaseActivity) checker.view).finishRefresh();
        // The started state comes from the detail given at construction, not from
        // activity.presell.
        boolean started = checker.isStarted(activityDetail);
        PresellListActivity activity = (PresellListActivity) checker.view;
        ActivityInfo presellDetail = activity.presell;
        // When activity.presell is null, the goods answer is dropped.
        if (presellDetail != null) {
            PresellGoodsAdapter goodsAdapter = activity.adapter;
            if (goodsAdapter == null) {
                PresellGoodsAdapter adapter = activity.adapter =
                    new PresellGoodsAdapter(activity, data, started);
                activity.recyclerView.setAdapter(adapter);
                // There are two click paths: clickListener receives a position and goods, and the
                // item listener receives the view holder cast to PresellGoodsAdapter.ViewHolder.
                activity.adapter.clickListener = (position, goods) -> activity.onItemClick(position, goods);
                activity.adapter.setOnItemClickListener(
                    (itemView, position) -> activity.onViewHolderClick((PresellGoodsAdapter.ViewHolder) itemView, position));
            } else {
                presellDetail.getGoods_type();
                // Data and the started flag are replaced together, so rows reflect a start that
                // happened between refreshes.
                goodsAdapter.updateData(data, started);
            }
        }
    }
}
