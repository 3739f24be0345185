/*
 * Handles the Boolean reply to a request shown with a progress dialog for a RafflePrizePresenter.
 * Every path closes that dialog. Errors are turned into a message by ApiClient against the
 * presenter's view and logged. Success shows a toast, refreshes the FavourDataManager singleton
 * and posts event code 8 on the default EventBus.
 */
package app.favour.presenter;

import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.favour.FavourDataManager;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.ui.BaseFragment;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;

public class PrizeClaimCallback extends ResponseCallback2<Boolean> {
	public final RafflePrizePresenter presenter;

	public PrizeClaimCallback(RafflePrizePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onErrorResponse(int code, String msg) {
		DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
		DialogHelper.dismissProgress();
	}

	@Override
	public void onNetErrorResponse(ApiException e) {
		DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
		DialogHelper.dismissProgress();
	}

	@Override
	public void onSuccessResponse(Boolean res) {
		// presenter.view must be a BaseFragment here, since its context is read through this cast.
		CommonUtils.showToast(((BaseFragment) presenter.view).context, "领取成功");
		FavourDataManager.getInstance().refresh();
		EventPoster.post(8, EventBus.getDefault());
		DialogHelper.dismissProgress();
	}
}
