package app.collect.contract;

/**
 * 收藏数据接口
 */
public interface CollectPresenter {
}
