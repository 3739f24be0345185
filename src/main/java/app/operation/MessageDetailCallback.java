package app.operation;

import app.common.ViewContract;

/**
 * 短消息详情回调
 */
public interface MessageDetailCallback extends ViewContract {
}
