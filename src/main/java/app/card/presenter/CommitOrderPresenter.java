/*
 * Pairs the order confirmation view with a new CartService model; the CommitOrder callbacks reach
 * the screen through the view field.
 */
package app.card.presenter;

import app.activity.CartService;
import app.handler.marker.GoodsMarkerU;
import app.handler.marker.GoodsMarkerQ;
import app.handler.marker.GoodsMarkerR;

public class CommitOrderPresenter implements GoodsMarkerQ {
    public GoodsMarkerU model;
    public GoodsMarkerR view;

    public CommitOrderPresenter(GoodsMarkerR commitOrderView) {
        this.view = commitOrderView;
        this.model = new CartService();
    }
}
