package app.operation;

/**
 * Actions offered on an order; IGNORE stands for no action.
 */
public enum OrderAction {
    CANCEL_ORDER,   // 取消订单
    DELETE_ORDER,   // 删除订单
    GO_PAY,   // 去支付
    LOOK_CARD,    // 查看卡券
    LOGISTICS,  // 物流信息
    INVITE_GROUP,   // 邀请拼团
    REFUND,   //  退款/售后
    IGNORE, // 忽略
}
