/*
 * Handles a boolean reply on the wish detail screen. Failures are logged and close the progress
 * dialog. Success chains a boost request for the loaded wish, whose reply reaches
 * HelpThanksCallback through BooleanCallback2. The view must be a WishDetailActivity whose
 * presenter is a WishDetailPresenter with a WishApi model.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.activity.BooleanCallback2;
import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.WishGroupSummary;
import app.helper.EventPoster;

public class WishBoostCallback extends ResponseCallback2<Boolean> {
    public final WishDetailPresenter presenter;

    public WishBoostCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        DialogHelper.dismissProgress();
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
        DialogHelper.dismissProgress();
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        WishDetailActivity activity = (WishDetailActivity) presenter.view;
        WishGroupSummary wishInfo = activity.wishInfo;
        // With no wishInfo loaded, no boost request is sent.
        if (wishInfo != null) {
            WishDetailPresenter detailPresenter = (WishDetailPresenter) activity.presenter;
            // The wish id is appended to the boost path with EventPoster.concat.
            ApiClient.getInstance().request(EventPoster.concat("/special/wish/boost/", wishInfo.getId()), null,
                    new BooleanCallback2((WishApi) detailPresenter.model, new HelpThanksCallback(detailPresenter)));
        }
    }
}
