/*
 * Shows the gift card number on the card exchange screen once a GiftCard2 reply arrives, writing
 * its card_no into cardNumTv behind a fixed label. Errors only go through ApiClient with the
 * presenter's view and are logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.GiftCard2;

public class CardNoCallback extends ResponseCallback2<GiftCard2> {

    public final ZcOrderPresenter presenter;

    public CardNoCallback(ZcOrderPresenter presenter) {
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
    public void onSuccessResponse(GiftCard2 news) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        // A null view stops here with a NullPointerException. A null card leaves the label as it
        // was.
        if (view == null) throw null;
        if (news != null) {
            view.cardNumTv.setText(String.format("卡号：%s", news.getCard_no()));
        }
    }
}
