/*
 * Holds the invite screen's view and the shared AddressSingleton repository; the singleton is
 * created on the first construction and reused by every later presenter.
 */
package app.mall.presenter;

import app.activity.AddressSingleton;
import app.operation.RankCallback;
import app.operation.TagCallback;
import app.operation.WalletCallback;

public class InviteSpreadPresenter implements WalletCallback {
    public RankCallback view;
    public TagCallback repository;

    public InviteSpreadPresenter(RankCallback view) {
        this.view = view;
        if (AddressSingleton.instance == null) {
            AddressSingleton.instance = new AddressSingleton();
        }
        this.repository = AddressSingleton.instance;
    }
}
