package app.card.presenter;

import app.activity.EntityCardService;
import app.handler.marker.IEntityCardModel;
import app.handler.marker.ISendEntityCardPresenter;
import app.handler.marker.ISendEntityCardView;

/**
 * Pairs the send-entity-card view with a new EntityCardService model.
 */
public class EntityActivityPresenter implements ISendEntityCardPresenter {
    public IEntityCardModel model;
    public ISendEntityCardView view;

    public EntityActivityPresenter(ISendEntityCardView sendEntityCardView) {
        this.view = sendEntityCardView;
        this.model = new EntityCardService();
    }
}
