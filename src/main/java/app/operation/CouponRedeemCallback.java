package app.operation;

/**
 * 优惠券兑换回调
 */
public interface CouponRedeemCallback {
}
