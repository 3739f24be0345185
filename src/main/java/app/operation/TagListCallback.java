package app.operation;

/**
 * 分类标签列表回调
 */
public interface TagListCallback {
}
