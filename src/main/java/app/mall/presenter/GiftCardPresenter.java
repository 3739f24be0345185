/*
 * Sends a gift card cancellation request for the detail screen and reflects the outcome on the
 * activity's pending view. The presenter keeps the screen as view and a CardService as model. The
 * callback casts them back to GiftCardDetailActivity and CardService, so view must be that
 * activity.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardDetailActivity;

import app.activity.CardService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import org.greenrobot.eventbus.EventBus;
import app.helper.EventPoster;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.CouponCallback;
import app.operation.PointsCallback;
import app.operation.ProfileCallback;

public class GiftCardPresenter implements ProfileCallback {

    public CouponCallback view;
    public PointsCallback model;

    public GiftCardPresenter(CouponCallback view) {
        this.view = view;
        this.model = new CardService();
    }

    public void submitCard(String id) {
        ResponseCallback2<Boolean> callback = new ResponseCallback2<Boolean>() {

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                CharSequence msg = ApiClient.handleErrorForView(view, errorCode, errorMsg);
                DebugLog.error(msg);

                ((GiftCardDetailActivity) view).clearPendingView();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                CharSequence msg = ApiClient.parseErrorForView(view, e);
                DebugLog.error(msg);

                ((GiftCardDetailActivity) view).clearPendingView();
            }

            @Override
            public void onSuccessResponse(Boolean response) {
                // Only a true result counts as success: the pending view, if any, is enabled again
                // and event code 5 is posted on the default EventBus. A false result, a server
                // error or a network error all clear the pending view instead.
                if(response) {
                    View v = ((GiftCardDetailActivity) view).pendingView;
                    if(v != null) v.setEnabled(true);
                    EventPoster.postEvent(5, EventBus.getDefault());
                } else {
                    ((GiftCardDetailActivity) view).clearPendingView();
                }
            }

        };

        ((CardService) model).cancelCard(id, callback);
    }
}
