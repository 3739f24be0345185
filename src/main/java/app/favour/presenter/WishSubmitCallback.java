/*
 * Reacts to a Boolean availability check for the wish selected on WishFragment. True opens the
 * wish-word route with the selection attached, and false shows a low-stock toast and reloads the
 * fragment. The error branches log and dismiss the fragment's loading indicator.
 */
package app.favour.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.welfare.WishFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class WishSubmitCallback extends ResponseCallback2<Boolean> {

    public final WishPresenterImpl presenter;

    public WishSubmitCallback(WishPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view,code,msg));
        ((WishFragment)presenter.view).dismissLoading();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view,e));
        ((WishFragment)presenter.view).dismissLoading();
    }

    @Override
    public void onSuccessResponse(Boolean aBoolean) {
        boolean available = aBoolean;
        WishFragment fragment = (WishFragment)presenter.view;
        // Success closes the progress dialog through DialogHelper, while the error branches use
        // the fragment's dismissLoading.
        DialogHelper.dismissProgress();
        if (available) {
            if (fragment.selWish == null) {
                DebugLog.error("selWish is null");
            } else {
                // selWish is passed to the route as a Serializable extra under the key "bean".
                ARouter.getInstance().build("/favour/welfare/wish_word").withSerializable("bean", fragment.selWish).navigation();
            }
        } else {
            CommonUtils.showToast(fragment.context, "抱歉，该许愿品剩余数量不足");
            fragment.refreshData();
        }
    }
}
