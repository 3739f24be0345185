package app.operation;

/**
 * 优惠券列表回调
 */
public interface CouponListCallback {
}
