package app.card.presenter;

import app.activity.CartService2;
import app.handler.marker.CartRepository;
import app.handler.marker.CommitOrderContractPresenter;
import app.handler.marker.CommitOrderContractView;

/**
 * 确认订单页Presenter
 */
public class CommitOrderPresenter2 implements CommitOrderContractPresenter {
    /**
     * The callbacks in this package read both public fields directly. They cast activity to
     * EntityCommitOrderActivity, so the view must be that type.
     */
    public CartRepository repository;
    public CommitOrderContractView activity;

    public CommitOrderPresenter2(CommitOrderContractView view) {
        this.activity= view;
        repository=CartService2.getInstance2();
    }
}
