package app.operation;

/**
 * Coupon status filters, with ALL meaning no status filter.
 */
public enum CouponStatus {
    ALL,    // 全部
    AVAILABLE,  // 可用
    USED, // 已使用
    SEND,
}
