/*
 * Loads the exchange order for a card into CardExchangeActivity. A non-null ExchangeOrder goes to
 * showExchangeOrder. A null body, a server error or a network error all end in showEmpty; for the
 * two errors this happens after ApiClient has handled the error with the presenter's view and it
 * has been logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ExchangeOrder;

public class CardOrderCallback extends ResponseCallback2<ExchangeOrder> {

    public final ZcOrderPresenter presenter;

    public CardOrderCallback(ZcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.showEmpty();
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.showEmpty();
    }

    @Override
    public void onSuccessResponse(ExchangeOrder exchangeOrder) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        // Treating null like a failure lets the empty state also cover a success reply that
        // carries no order.
        if (exchangeOrder != null) {
            view.showExchangeOrder(exchangeOrder);
        } else {
            view.showEmpty();
        }
    }
}
