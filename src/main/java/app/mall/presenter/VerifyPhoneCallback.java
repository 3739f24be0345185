/*
 * Shows which phone number will be verified on the card exchange screen. The number comes from a
 * UserProfile reply and is stored in the activity's phone field. Errors only go through ApiClient
 * with the presenter's view and are logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UserProfile;

public class VerifyPhoneCallback extends ResponseCallback2<UserProfile> {

    public final ZcOrderPresenter presenter;

    public VerifyPhoneCallback(ZcOrderPresenter presenter) {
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
    public void onSuccessResponse(UserProfile user) {
        CardExchangeActivity view = (CardExchangeActivity) presenter.view;
        if(view==null) throw null;
        // A null profile keeps whatever phone value the activity already held.
        if(user!=null){
            view.phone = user.getPhone();
        }
        // The label is set even for a null user, using the earlier phone or an empty string, so it
        // never shows the text "null".
        view.verifyPhoneTv.setText(String.format("验证手机号：%s",view.phone!=null?view.phone:""));
    }
}
