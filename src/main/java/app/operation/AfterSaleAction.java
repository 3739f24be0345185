package app.operation;

/**
 * After-sale actions on an order; IGNORE stands for no action.
 */
public enum AfterSaleAction {
    EXCHANGE,   // 换货
    SEND,   // 发货
    CANCEL_SEND,
    LOGISTICS,   // 物流信息
    DETAIL,     // 售后详情
    NOTICE,
    EXCHANGE_RESULT,    // 换货结果
    IGNORE, // 忽略
}
