/*
 * Reports the outcome of a card exchange request to CardExchangeActivity through
 * setExchangeResult. Server and network errors are first passed through ApiClient with the
 * presenter's view and logged, then reported as false. A success reply is reported as true.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class CardExchangeCallback extends ResponseCallback2<Boolean> {

    public final ZcOrderPresenter presenter;

    public CardExchangeCallback(ZcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
        // Reporting false after logging means the activity gets a result on failure as well as on
        // success.
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.setExchangeResult(false);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.setExchangeResult(false);
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.setExchangeResult(true);
    }
}
