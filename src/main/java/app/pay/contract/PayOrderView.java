package app.pay.contract;

import app.common.ViewContract;

/**
 * 支付页面定义
 */
public interface PayOrderView extends ViewContract {

}
