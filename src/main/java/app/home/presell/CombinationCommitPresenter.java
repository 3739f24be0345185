/*
 * Holds the order-confirm view and the shared model for the combination checkout. The constructor
 * creates the process-wide ServiceHolder.instance only if none exists yet, and otherwise reuses
 * it.
 */
package app.home.presell;

import app.activity.ServiceHolder;
import app.shared.contract.Cancellable;
import app.shared.contract.Expandable;
import app.shared.contract.Keyed;

public class CombinationCommitPresenter implements Expandable {
    public Cancellable view;
    public Keyed model;

    public CombinationCommitPresenter(Cancellable view) {
        this.view = view;
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder();
        }
        model = ServiceHolder.instance;
    }
}
