package app.mall.presenter;

import app.activity.CardService;
import app.operation.CollectCallback;
import app.operation.MessageCallback;
import app.operation.PointsCallback;

/**
 * Holds the card exchange view and a CardService model; fetchCardOrder loads what the card is
 * exchanged for.
 */
public class ZcOrderPresenter implements CollectCallback {
    public MessageCallback view;
    public PointsCallback model;

    public ZcOrderPresenter(MessageCallback view) {
        this.view = view;
        model = new CardService();
    }

    public void fetchCardOrder(String cardId) {
        ((CardService) model).fetchExCardInfo(cardId, new CardOrderCallback(this));
    }
}
