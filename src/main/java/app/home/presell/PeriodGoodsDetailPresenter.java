/*
 * Holds the periodic goods detail view and the shared repository from SharedInstanceProvider; the
 * Period callbacks reach the view through their presenter field.
 */
package app.home.presell;

import app.shared.contract.Bindable;
import app.shared.contract.Draggable;
import app.shared.contract.Resettable;
import app.activity.SharedInstanceProvider;

public class PeriodGoodsDetailPresenter implements Resettable {
    public Draggable repository;
    public Bindable view;

    public PeriodGoodsDetailPresenter(Bindable view) {
        this.view = view;
        repository = SharedInstanceProvider.getInstance();
    }
}
