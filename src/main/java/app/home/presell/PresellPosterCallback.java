/*
 * Stores the coupon home info on PresellElectronicActivity, then loads its wechat image through a
 * PresellElectronicImageCallback for that activity. Failures are ignored: nothing is logged and
 * the view is unchanged.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.CouponHomeInfo;
import app.presell.ui.PresellElectronicImageCallback;

public class PresellPosterCallback extends ResponseCallback2<CouponHomeInfo> {
    public final PresellPresenter presenter;

    public PresellPosterCallback(PresellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {

    }

    @Override
    public void onNetErrorResponse(ApiException exception) {

    }

    @Override
    public void onSuccessResponse(CouponHomeInfo helpInfo) {
        PresellElectronicActivity activity = (PresellElectronicActivity) presenter.view;
        // A null reply leaves headerInfo and the image unchanged.
        if (helpInfo != null) {
            // Set before the image load starts, so headerInfo is already in place when the image
            // callback runs.
            activity.headerInfo = helpInfo;
            CommonUtils.loadImage(helpInfo.getWechat_img(), new PresellElectronicImageCallback(activity));
        }
    }
}
