package app.card.presenter;

import app.activity.CartService;
import app.handler.marker.ICartModel;
import app.handler.marker.ICommitOrderPresenter;
import app.handler.marker.ICommitOrderView;

/**
 * Pairs the commit-order view with a new CartService model.
 */
public class CommitOrderPresenter implements ICommitOrderPresenter {
    public ICartModel model;
    public ICommitOrderView view;

    public CommitOrderPresenter(ICommitOrderView commitOrderView) {
        this.view = commitOrderView;
        this.model = new CartService();
    }
}
