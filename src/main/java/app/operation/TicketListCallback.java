package app.operation;

import app.common.PagingConfig;

/**
 * 优惠券列表回调
 */
public interface TicketListCallback extends PagingConfig {
}
