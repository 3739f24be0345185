package app.operation;

/**
 * 优惠券详情回调
 */
public interface CouponDetailCallback {
}
