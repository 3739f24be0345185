/*
 * Connects the entity detail view to the CartService2 instance from getInstance2 as its model and
 * starts the purchase-qualification check.
 */
package app.card.presenter;

import app.activity.ActivityApi2;
import app.activity.CartService2;
import app.handler.marker.GoodsMarkerL;
import app.handler.marker.GoodsMarkerM;
import app.handler.marker.GoodsMarkerN;

public class EntityDetailPresenter implements GoodsMarkerL {

    public GoodsMarkerN model;

    public GoodsMarkerM view;

    public EntityDetailPresenter(GoodsMarkerM view) {
        this.view = view;
        model = CartService2.getInstance2();
    }

    /**
     * 提交购买资格
     */
    public static void requestCommit(EntityDetailPresenter presenter, String goodsId, String shopId, String skuId) {
        // The request goes through ActivityApi2 rather than the model, and
        // PurchaseQualificationCallback reloads the detail screen whatever the outcome.
        ActivityApi2.getInstance().checkCondition(goodsId, shopId, skuId, new PurchaseQualificationCallback(presenter));
    }
}
