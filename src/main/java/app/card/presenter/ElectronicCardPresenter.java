/*
 * Loads the electronic card themes. The presenter creates its own BaseApiHolder model, and
 * loadThemes requests list 1 with an ElectronicThemeListCallback that renders the result into the
 * view.
 */
package app.card.presenter;

import app.activity.BaseApiHolder;
import app.handler.marker.GoodsMarkerA;
import app.handler.marker.GoodsMarkerB;
import app.handler.marker.GoodsMarkerG;

public class ElectronicCardPresenter implements GoodsMarkerA {

    public GoodsMarkerG model;

    public GoodsMarkerB view;

    public ElectronicCardPresenter(GoodsMarkerB view) {
        this.view = view;
        this.model = new BaseApiHolder();
    }

    public void loadThemes() {
        ((BaseApiHolder) model).getList(1, new ElectronicThemeListCallback(this));
    }

}
