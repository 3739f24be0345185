package app.operation;

/**
 * 优惠券列表监听
 */
public interface CouponListListener {
}
