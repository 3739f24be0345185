/*
 * Pairs a view with an ActivityService model. Callbacks such as CommitOrderCallback,
 * ShowDialogCallback and VerifyCodeCallback read the public view field and cast it to
 * ZcCommitOrderActivity.
 */
package app.mall.presenter;

import app.activity.ActivityService;
import app.operation.RecordDetailCallback;
import app.operation.RefundDetailCallback;
import app.operation.TicketCallback;

public class CommitOrderPresenter implements RecordDetailCallback {

    public RefundDetailCallback view;
    public TicketCallback model;

    public CommitOrderPresenter(RefundDetailCallback view) {
        this.view = view;
        model = new ActivityService();
    }
}
