package app.pay.contract;

import app.common.ViewContract;

/**
 * 微信支付页面
 */
public interface WxPayView extends ViewContract {

}
