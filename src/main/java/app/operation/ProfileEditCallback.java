package app.operation;

import app.common.ViewContract;

/**
 * 个人资料编辑回调
 */
public interface ProfileEditCallback extends ViewContract {
}
