/*
 * Three coupon filters: all, not yet expired, or expired.
 */
package app.operation;

public enum CouponExpireFilter {
    ALL,
    NOT_EXPIRE, // 按未过期筛选
    EXPIRE,  // 按已过期筛选
}
