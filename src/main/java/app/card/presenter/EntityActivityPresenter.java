/*
 * Links the send-entity-card screen to its model; EntityCountCallback and EntityListCallback read
 * the view field to update that fragment.
 */
package app.card.presenter;

import app.activity.CartService2;
import app.handler.marker.GoodsMarkerE;
import app.handler.marker.GoodsMarkerF;
import app.handler.marker.GoodsMarkerN;

/**
 * Pairs the send-entity-card view with a new CartService2 model.
 */
public class EntityActivityPresenter implements GoodsMarkerE {
    public GoodsMarkerN model;
    public GoodsMarkerF view;

    public EntityActivityPresenter(GoodsMarkerF sendEntityCardView) {
        this.view = sendEntityCardView;
        this.model = new CartService2();
    }
}
