package app.operation;

import app.common.ViewContract;

/**
 * 积分列表回调
 */
public interface PointsListCallback extends ViewContract {
}
