/*
 * Holds the exchange confirmation screen as view and the shared DefaultRepository instance as
 * model; AddressListCallback and ExchangeSuccessCallback reach the screen through its view field.
 */
package app.mall.presenter;

import app.activity.DefaultRepository;
import app.operation.CouponListCallback;
import app.operation.CouponListListener;
import app.operation.OrderReceiveCallback;

public class CommitExchangePresenter implements CouponListCallback {
    public OrderReceiveCallback view;
    public CouponListListener model;

    public CommitExchangePresenter(OrderReceiveCallback view) {
        this.view = view;
        model = DefaultRepository.getInstance();
    }
}
