/*
 * Holds the presell screen's view and an ActivityApi2 model. requestSubscribe sends a condition
 * check for an activity, goods and SKU, and hands the answer to a PresellQualifyCallback built
 * with this presenter.
 */
package app.home.presell;

import app.activity.ActivityApi2;
import app.order.model.ActivityInfo;
import app.shared.contract.Clickable;
import app.shared.contract.Exportable;
import app.shared.contract.Shareable;

public class PresellPresenter implements Shareable {

    public ActivityInfo activityDetail;

    public Exportable view;

    public Clickable model;

    public PresellPresenter(Exportable activity) {
        this.view = activity;
        this.model = ActivityApi2.getInstance();
    }

    public static void requestSubscribe(PresellPresenter presenter, String id, String goodsId,
        String skuId) {
        // The cast works because the constructor sets model to ActivityApi2; any other Clickable
        // assigned to the public field would make it throw.
        ActivityApi2 model = (ActivityApi2) presenter.model;
        model.checkCondition(id, goodsId, skuId, new PresellQualifyCallback(presenter));
    }
}
