package app.pay.contract;

/**
 * 微信支付Presenter
 */
public interface WxPayPresenter {

}
