/*
 * Decides what happens when the user starts a new wish from the detail screen, based on the id of
 * any wish already in progress. An empty id opens the launch route through ARouter. A non-empty id
 * shows a themed dialog, whose positive button opens that wish. Errors are reported and logged.
 */
package app.favour.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class WishLaunchCallback extends ResponseCallback2<String> {
    /**
     * Its view is cast to WishDetailActivity on success, so the view must be that activity.
     */
    public final WishDetailPresenter presenter;

    public WishLaunchCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.view, code, errorMsg);
        DebugLog.error(result);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.view, ex);
        DebugLog.error(result);
    }

    @Override
    public void onSuccessResponse(String wishId) {
        WishDetailActivity activity = (WishDetailActivity) presenter.view;
        if (CommonUtils.isEmptyText(wishId)) {
            // Navigation goes straight to the launch route, without checking the activity's state.
            ARouter.getInstance().build("/favour/welfare/launch_wish").navigation();
        } else {
            // 已有进行中的愿望时弹出提示
            DialogHelper.DialogParams params = DialogHelper.createWithTheme(activity, R.style.HomeDialog)
                    .buildDialog("提示",
                            "你有一个许愿正在进行中，若发起新的许愿，请将进行中的许愿完成助力或取消",
                            "查看愿望", "我再想想",
                            (dialogInterface, which) -> WishDetailActivity.openWishDetail(wishId, dialogInterface, which))
                    .createParams();
            // The dialog is the screen width less 100 dp. For example, a 1080 px screen at 3 px
            // per dp gives 1080 - 300 = 780 px.
            params.width = CommonUtils.getScreenWidth(activity) - CommonUtils.dp2px(activity, 100.0F);
            // -2 equals Android's WRAP_CONTENT value, so the height follows the content.
            params.height = -2;
            DialogHelper dialog = params.owner;
            // The sized params are attached back to their owner dialog before show, so the width
            // and height above take effect.
            dialog.params = params;
            dialog.show();
        }
    }
}
