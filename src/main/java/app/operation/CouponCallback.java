package app.operation;

import app.common.ViewContract;

/**
 * 优惠券回调
 */
public interface CouponCallback extends ViewContract {
}
