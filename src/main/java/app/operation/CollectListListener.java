package app.operation;

/**
 * 收藏列表事件监听
 */
public interface CollectListListener {
}
