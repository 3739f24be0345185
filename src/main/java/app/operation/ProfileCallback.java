package app.operation;

/**
 * 个人资料回调
 */
public interface ProfileCallback {
}
