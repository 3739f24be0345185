/*
 * Handles the coupon home info reply for a CouponHomePresenter. A non-null result is stored on the
 * presenter's CouponHomeActivity, and the image URL from getWechat_img is loaded with a listener
 * bound to that activity.
 */
package app.coupon.presenter;

import com.zendenor.pelvoto.mcs.coupon.CouponHomeActivity;

import app.activity.ResponseCallback2;
import app.order.model.CouponHomeInfo;
import app.coupon.CouponHomeImageListener;
import app.net.ApiException;
import app.net.CommonUtils;

public class CouponHomeInfoCallback extends ResponseCallback2<CouponHomeInfo> {

    public final CouponHomePresenter presenter;

    public CouponHomeInfoCallback(CouponHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo response) {
        // presenter.view must be a CouponHomeActivity, or this cast throws ClassCastException.
        CouponHomeActivity activity = (CouponHomeActivity) presenter.view;
        // With a null response, couponInfo keeps its previous value and no image is loaded.
        if (response != null) {
            activity.couponInfo = response;
            CommonUtils.loadImage(response.getWechat_img(), new CouponHomeImageListener(activity));
        }
    }

    /**
     * Server and network errors do nothing here, so couponInfo keeps whatever it held before and
     * no image is loaded.
     */
    @Override
    public void onErrorResponse(int code, String message) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }
}
