package app.operation;

import app.common.ViewContract;

/**
 * 分类图标列表回调
 */
public interface BannerListCallback extends ViewContract {

}
