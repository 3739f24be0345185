/*
 * Links the order confirmation view to the shared CartService2 instance; the callbacks read its
 * public activity field.
 */
package app.card.presenter;

import app.activity.CartService2;
import app.handler.marker.GoodsMarkerN;
import app.handler.marker.GoodsMarkerS;
import app.handler.marker.GoodsMarkerT;

/**
 * 确认订单页Presenter
 */
public class CommitOrderPresenter2 implements GoodsMarkerS {
    public GoodsMarkerN repository;
    public GoodsMarkerT activity;

    public CommitOrderPresenter2(GoodsMarkerT view) {
        this.activity= view;
        // The repository is the CartService2 singleton, not a per-screen instance.
        repository=CartService2.getInstance2();
    }
}
