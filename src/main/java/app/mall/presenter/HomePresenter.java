/*
 * Pairs a view with the shared CycleService instance as its model. Callbacks such as
 * DeliveryRecordCallback read the view field.
 */
package app.mall.presenter;

import app.activity.CycleService;
import app.operation.RefundListCallback;
import app.operation.ShipCallback;

public class HomePresenter {
    public RefundListCallback view;
    public ShipCallback model;

    public HomePresenter(RefundListCallback view) {
        this.view = view;
        model = CycleService.getInstance();
    }
}
