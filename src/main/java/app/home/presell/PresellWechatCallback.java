/*
 * Stores the share information from the answer on PresellListActivity and loads its WeChat image
 * through PresellListImageCallback. Both error callbacks are empty, so a failed request leaves
 * shareInfo as it was, with no log and no message.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.CouponHomeInfo;
import app.presell.ui.PresellListImageCallback;

public class PresellWechatCallback extends ResponseCallback2<CouponHomeInfo> {

    public final ActivityTimeChecker checker;

    public PresellWechatCallback(ActivityTimeChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
    }

    @Override
    public void onErrorResponse(int code, String message) {
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo data) {
        PresellListActivity activity = (PresellListActivity) checker.view;
        // A null answer is ignored, so earlier share information is kept.
        if (data != null) {
            activity.shareInfo = data;
            CommonUtils.loadImage(data.getWechat_img(),
                new PresellListImageCallback(activity));
        }
    }
}
