/*
 * Pairs a view with an OrderServiceHolder model. requestPurchase casts the model back to
 * OrderServiceHolder and delegates to it. MyStatsCallback and UserInfoCallback2 cast the view
 * field to MyFragment.
 */
package app.mall.presenter;

import app.activity.OrderServiceHolder;
import app.operation.AddressCallback;
import app.operation.CartCallback;
import app.operation.GroupBuyCallback;

public class PurchasePresenter implements CartCallback {

    public AddressCallback view;
    public GroupBuyCallback model;

    public PurchasePresenter(AddressCallback view) {
        this.view = view;
        model = new OrderServiceHolder();
    }

    public void requestPurchase() {
        ((OrderServiceHolder) model).requestPurchase();
    }
}
