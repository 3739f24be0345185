/*
 * Fills the goods list on the electronic card selection screen. The first successful reply creates
 * a vertical LinearLayoutManager and an ElectronicGoodsAdapter built from the list, the screen's
 * select mode and the activity type. It also forwards selection changes to the activity's
 * onGoodsSelected. Later replies only hand the new list to the existing adapter. Errors go through
 * ApiClient and the returned text is logged.
 */
package app.card.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicSelectGoodsActivity;

import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GoodsDetail2;

import java.util.List;

public class ElectronicGoodsListCallback extends ResponseCallback2<List<GoodsDetail2>> {
    public final ElectronicSelectGoodsPresenter presenter;

    public ElectronicGoodsListCallback(ElectronicSelectGoodsPresenter electronicSelectGoodsPresenter) {
        this.presenter = electronicSelectGoodsPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(List<GoodsDetail2> list) {
        ElectronicSelectGoodsActivity electronicSelectGoodsActivity = (ElectronicSelectGoodsActivity) this.presenter.view;
        // The adapter is built from activityInfo's type, so without it the reply is dropped;
        // ElectronicDetailCallback sets activityInfo before it requests this list.
        if (electronicSelectGoodsActivity.activityInfo == null) {
            return;
        }
        BaseListAdapter2 baseAdapter = electronicSelectGoodsActivity.adapter;
        // A null adapter marks the first reply. Once the adapter is assigned below, later replies
        // take the setData branch, so the listener is wired only once per adapter.
        if (baseAdapter == null) {
            electronicSelectGoodsActivity.recyclerView.setLayoutManager(new LinearLayoutManager(electronicSelectGoodsActivity));
            ElectronicGoodsAdapter electronicGoodsAdapter = new ElectronicGoodsAdapter(electronicSelectGoodsActivity, list, electronicSelectGoodsActivity.selectMode, electronicSelectGoodsActivity.activityInfo.getType());
            electronicSelectGoodsActivity.adapter = electronicGoodsAdapter;
            electronicSelectGoodsActivity.recyclerView.setAdapter(electronicSelectGoodsActivity.adapter);
            electronicGoodsAdapter.setOnSelectChangedListener(
                new ElectronicGoodsAdapter.OnSelectChangedListener() {
                @Override // ElectronicGoodsAdapter.OnSelectChangedListener
                public final void onSelectChanged(List<GoodsDetail2> goodsList, int operateIndex, GoodsDetail2 cardGoods) {
                    // Passes the whole list, the changed position and the changed item through
                    // unchanged.
                    electronicSelectGoodsActivity.onGoodsSelected(goodsList, operateIndex, cardGoods);
                }
                }
            );
        } else {
            baseAdapter.setData(list);
        }
    }
}
