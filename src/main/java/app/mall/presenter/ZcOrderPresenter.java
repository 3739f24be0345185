package app.mall.presenter;

import app.activity.CardService;
import app.operation.CollectCallback;
import app.operation.MessageCallback;
import app.operation.PointsCallback;

/**
 * Holds the view and a CardService model and issues no requests of its own.
 */
public class ZcOrderPresenter implements CollectCallback {
    public MessageCallback view;
    public PointsCallback model;

    public ZcOrderPresenter(MessageCallback view) {
        this.view = view;
        model = new CardService();
    }
}
