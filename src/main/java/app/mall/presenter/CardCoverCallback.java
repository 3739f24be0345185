/*
 * Handles the response for a single gift card record on the send-gift-card screen. On success it
 * stores the record on the activity and shows its goods name. Both error paths turn the failure
 * into a message through ApiClient and log it. The presenter's view must be a
 * SendGiftCardActivity.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.SendGiftCardActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.GiftCard2;
import app.network.ApiClient;

public class CardCoverCallback extends ResponseCallback2<GiftCard2> {
    public final GiftCardPresenter3 presenter;

    public CardCoverCallback(GiftCardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        String tip = ApiClient.parseErrorForView(presenter.view, apiException);
        DebugLog.error(tip);
    }

    @Override
    public void onSuccessResponse(GiftCard2 data) {
        SendGiftCardActivity activity = (SendGiftCardActivity) presenter.view;
        // A null body leaves the activity's current card and label unchanged.
        if (data != null) {
            activity.cardDetail = data;
            activity.cardNameTv.setText(data.getGoods_name());
        }
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        String tip = ApiClient.handleErrorForView(presenter.view, code, errorMessage);
        DebugLog.error(tip);
    }
}
