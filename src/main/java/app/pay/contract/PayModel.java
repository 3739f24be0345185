package app.pay.contract;

/**
 * 支付接口
 */
public interface PayModel {

}
