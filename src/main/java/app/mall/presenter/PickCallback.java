/*
 * Handles the reply to a pick request on the card exchange screen. Errors are routed through
 * ApiClient with the presenter's view and logged, then pickBtn is enabled again. Success passes
 * event code 5 and the default EventBus to EventPoster.post, then asks the activity's
 * ZcOrderPresenter to fetch the card order for view.cardId again.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;
import app.net.ApiException;
import app.network.ApiClient;

public class PickCallback extends ResponseCallback2<Boolean> {

    public final ZcOrderPresenter presenter;

    public PickCallback(ZcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        // Re-enabling pickBtn after a failure lets the user press it again.
        view.pickBtn.setEnabled(true);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        view.pickBtn.setEnabled(true);
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        // The success path does not change pickBtn; it only posts the event and refetches the card
        // order.
        if(view==null) throw null;
        EventPoster.post(5,EventBus.getDefault());
        ((ZcOrderPresenter) view.presenter).fetchCardOrder(view.cardId);
    }
}
