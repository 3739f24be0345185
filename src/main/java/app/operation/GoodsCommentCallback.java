package app.operation;

import app.common.ViewContract;

/**
 * 商品评论回调
 */
public interface GoodsCommentCallback extends ViewContract {
}
