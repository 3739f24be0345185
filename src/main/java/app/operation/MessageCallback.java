package app.operation;

import app.common.ViewContract;

/**
 * 短消息回调
 */
public interface MessageCallback extends ViewContract {
}
