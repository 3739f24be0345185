package app.operation;

/**
 * 评论详情回调
 */
public interface ReviewDetailCallback {
}
