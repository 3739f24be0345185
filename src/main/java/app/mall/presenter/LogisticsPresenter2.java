/*
 * Holds a view and an ActivityService model. LogisticsCallback2 casts the public view field to
 * ZcLogisticsActivity.
 */
package app.mall.presenter;

import app.activity.ActivityService;
import app.operation.ShipListCallback;
import app.operation.TicketCallback;

public class LogisticsPresenter2 {

    public ShipListCallback view;
    public TicketCallback model;

    public LogisticsPresenter2(ShipListCallback view) {
        this.view = view;
        model = new ActivityService();
    }

}
