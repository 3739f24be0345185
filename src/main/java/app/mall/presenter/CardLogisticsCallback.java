/*
 * Handles the reply for a card's exchange record on the card logistics screen. It stores the
 * record on that activity and then starts the logistics request through the activity's own
 * presenter. The stored record is what CardLogisticsPresenter.loadLogistics later reads for the
 * name, phone and address, so it has to be set before that call.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardLogisticsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ExchangeOrder;

/**
 * Exchange lookup result (with its delivery address) for the card logistics screen. Whatever
 * the outcome, the logistics query follows, so that screen always gets filled in.
 */
public class CardLogisticsCallback extends ResponseCallback2<ExchangeOrder> {
    public final CardLogisticsPresenter presenter;

    public CardLogisticsCallback(CardLogisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(ExchangeOrder response) {
        CardLogisticsActivity activity = ((CardLogisticsActivity) presenter.view);
        // Assigned before loadLogistics runs so that its reply can read the record; a null reply
        // is stored as is, and the address block is then hidden when no tracking steps come back.
        activity.dataModel = response;
        ((CardLogisticsPresenter) activity.presenter).loadLogistics(activity.cardId);
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
        CardLogisticsActivity activity = ((CardLogisticsActivity) presenter.view);
        ((CardLogisticsPresenter) activity.presenter).loadLogistics(activity.cardId);
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
        CardLogisticsActivity activity = ((CardLogisticsActivity) presenter.view);
        ((CardLogisticsPresenter) activity.presenter).loadLogistics(activity.cardId);
    }
}
