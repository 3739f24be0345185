/*
 * Handles the Boolean reply to a request shown with a progress dialog for a WishListPresenter.
 * Every path dismisses the dialog, and errors go through ApiClient against the presenter's view
 * and are logged. Success shows a toast, refreshes FavourDataManager and posts event code 7, the
 * same code the wish list's cancel and delete actions post.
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

public class WishClaimCallback extends ResponseCallback2<Boolean> {
	public final WishListPresenter presenter;

	public WishClaimCallback(WishListPresenter presenter) {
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
		// presenter.view must be a BaseFragment for this cast to succeed.
		CommonUtils.showToast(((BaseFragment) presenter.view).context, "领取成功，请关注物流信息");
		FavourDataManager.getInstance().refresh();
		EventPoster.post(7, EventBus.getDefault());
		DialogHelper.dismissProgress();
	}
}
