/*
 * Passes an AddressBean reply unchanged to CardExchangeActivity.showCardDetail, reaching the
 * activity by casting the view of the ZcOrderPresenter it was built with. Server and network
 * errors only go through ApiClient with that view and are logged. This callback does not touch the
 * card detail on failure.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.AddressBean;

public class CardDetailCallback2 extends ResponseCallback2<AddressBean> {

    public final ZcOrderPresenter presenter;

    public CardDetailCallback2(ZcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(AddressBean addressBean) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.showCardDetail(addressBean);
    }
}
