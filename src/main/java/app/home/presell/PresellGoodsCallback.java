/*
 * Fills the goods list of PresellElectronicActivity after the activity detail has loaded. On
 * success it ends the refresh, works out from the presenter's is_exit whether buying is open, and
 * then creates the adapter on first use or updates the existing one. Failures show the retry
 * state. It reads presenter.activityDetail directly, so a detail must already be stored on the
 * presenter when this runs.
 */
package app.home.presell;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.GoodsDetail2;
import app.presell.ui.PresellElectronicTotalsListener;
import app.network.ApiClient;

import java.util.List;

public class PresellGoodsCallback extends ResponseCallback2<List<GoodsDetail2>> {
    public final PresellPresenter presenter;

    public PresellGoodsCallback(PresellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(List<GoodsDetail2> goodsList) {
        ((BaseActivity) presenter.view).finishRefresh();

        // is_exit 1 marks the goods as buyable; 2, 3 or any other value passes false to the
        // adapter.
        boolean isBuy = presenter.activityDetail.getIs_exit() == 1;
        PresellElectronicActivity activity = (PresellElectronicActivity) presenter.view;
        // Without a detail on the activity the list is dropped, although the refresh has already
        // ended.
        if (activity.detail != null) {
            PresellElectronicGoodsAdapter goodsAdapter = activity.goodsAdapter;
            // The first reply sets the layout manager, builds the adapter with the activity's
            // current selection and attaches a totals listener. Later replies reuse that adapter
            // and pass only the new list and the buy flag.
            if (goodsAdapter == null) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                PresellElectronicGoodsAdapter adapter = activity.goodsAdapter = new PresellElectronicGoodsAdapter(activity,
                        goodsList, activity.select, isBuy);
                activity.recyclerView.setAdapter(adapter);
                activity.goodsAdapter.selectListener = new PresellElectronicTotalsListener(activity);
            } else {
                goodsAdapter.updateData(goodsList, isBuy);
            }
        }
    }
}
