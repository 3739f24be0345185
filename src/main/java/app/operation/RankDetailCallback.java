package app.operation;

import app.common.ViewContract;

/**
 * 排行榜详情回调
 */
public interface RankDetailCallback extends ViewContract {
}
