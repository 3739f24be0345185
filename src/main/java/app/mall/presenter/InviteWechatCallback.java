/*
 * Receives the share settings for the invite screen, stores them on InviteSpreadActivity and
 * starts loading the WeChat share image. Server and network failures are logged and put the screen
 * into a retryable error state.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.InviteShareConfig;
import app.ui.invite.InviteBitmapCallback;

public class InviteWechatCallback extends ResponseCallback2<InviteShareConfig> {
    public final InviteSpreadPresenter presenter;

    public InviteWechatCallback(InviteSpreadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(InviteShareConfig wechatConfigBean) {
        ((BaseActivity) this.presenter.view).finishRefresh();
        if (wechatConfigBean == null) {
            return;
        }
        InviteSpreadActivity presenterView = ((InviteSpreadActivity) this.presenter.view);
        // Stored even when there is no WeChat section, so the activity keeps the whole config.
        presenterView.config = wechatConfigBean;
        InviteShareConfig.WechatShare wechat = wechatConfigBean.getWechat();
        if (wechat != null) {
            // The image is handed to an InviteBitmapCallback bound to the activity; without a
            // WeChat section no image is requested.
            CommonUtils.loadImage(wechat.getImage(), new InviteBitmapCallback(presenterView));
        }
    }
}
