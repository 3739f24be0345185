/*
 * Applies the welfare home response to WelfareHomeActivity. It stores the data, loads the banner
 * image, shows or hides the rule link, and starts loading the share image into a bitmap callback.
 * Errors are only logged through ApiClient, and no retry state is shown.
 */
package app.favour.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WelfareHomeActivity;

import app.activity.ResponseCallback2;
import app.favour.welfare.ui.WelfareBitmapCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.CouponHomeInfo;
import app.dialog.DebugLog;

public class WelfareHomeCallback extends ResponseCallback2<CouponHomeInfo> {

    public final WelfareHomePresenter presenter;

    public WelfareHomeCallback(WelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view,code,msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view,e));
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo data) {
        WelfareHomeActivity activity = (WelfareHomeActivity)presenter.view;
        // A null body changes nothing on the screen and leaves any earlier welfare data in place.
        if (data != null) {
            activity.welfare = data;
            CommonUtils.loadImage(activity, data.getBanner(), activity.bannerIv, R.mipmap.default_image);
            // The rule link is visible only when rule_status is exactly 1; any other value hides
            // it.
            activity.ruleTv.setVisibility(data.getRule_status() == 1 ? View.VISIBLE : View.GONE);
            // The share image is loaded as a bitmap, and WelfareBitmapCallback gets the result for
            // the activity.
            CommonUtils.loadImage(data.getShare_img(), new WelfareBitmapCallback(activity));
        }
    }
}
