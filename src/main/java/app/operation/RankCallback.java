package app.operation;

import app.common.ViewContract;

/**
 * 排行榜回调
 */
public interface RankCallback extends ViewContract {

}
