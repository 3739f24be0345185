/*
 * Holds the staff interior screen as view and a new OrderRepository as model;
 * StaffEntityCardCallback reaches the screen through its view field.
 */
package app.mall.presenter;

import app.activity.OrderRepository;
import app.operation.NoticeDetailCallback;
import app.operation.PointsListCallback;
import app.operation.SearchHistoryCallback;

public class StaffInteriorPresenter implements SearchHistoryCallback {
    public PointsListCallback view;
    public NoticeDetailCallback model;

    public StaffInteriorPresenter(PointsListCallback view) {
        this.view = view;
        model = new OrderRepository();
    }
}
