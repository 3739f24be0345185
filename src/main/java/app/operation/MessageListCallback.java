package app.operation;

import app.common.ViewContract;

/**
 * 短消息列表回调
 */
public interface MessageListCallback extends ViewContract {
}
