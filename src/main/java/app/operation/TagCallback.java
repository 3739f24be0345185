package app.operation;

/**
 * 分类标签回调
 */
public interface TagCallback {
}
