package app.operation;

import app.common.ViewContract;

/**
 * 评论列表回调
 */
public interface ReviewListCallback extends ViewContract {
}
