package app.pay.contract;

/**
 * 订单支付
 */
public interface OrderPresenter {

}
