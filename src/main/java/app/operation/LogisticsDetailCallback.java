package app.operation;

import app.common.ViewContract;

/**
 * 物流详情回调
 */
public interface LogisticsDetailCallback extends ViewContract {
}
