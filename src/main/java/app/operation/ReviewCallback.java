package app.operation;

import app.common.ViewContract;

/**
 * 评论回调
 */
public interface ReviewCallback extends ViewContract {
}
