/*
 * Pairs the electronic order screen's view with a new BaseApiHolder model. The order callbacks
 * reach the activity through its view field.
 */
package app.card.presenter;

import app.activity.BaseApiHolder;
import app.handler.marker.GoodsMarkerC;
import app.handler.marker.GoodsMarkerD;
import app.handler.marker.GoodsMarkerG;

public class ElectronicCommitPresenter implements GoodsMarkerC {

    public GoodsMarkerG model;

    public GoodsMarkerD view;

    public ElectronicCommitPresenter(GoodsMarkerD view) {
        this.view = view;
        model = new BaseApiHolder();
    }
}
