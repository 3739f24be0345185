/*
 * ContextResponseHandler receives an instance of this callback and passes it to
 * CommonUtils.checkVersion.
 */
package app.common;

/**
 * 回调带有字符串结果的接口
 */
public interface StringResultCallback {
    void onResult(String result);
}
