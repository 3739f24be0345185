package app.operation;

/**
 * 分类图标回调
 */
public interface BannerCallback {
}
