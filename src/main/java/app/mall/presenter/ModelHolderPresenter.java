/*
 * Pairs a view with a new DefaultRepository; PointsBannerCallback and RecommendGoodsCallback cast
 * this view to MyPointsActivity.
 */
package app.mall.presenter;

import app.activity.DefaultRepository;
import app.operation.AddressListCallback;
import app.operation.CouponListListener;
import app.operation.OrderActionCallback;

public class ModelHolderPresenter implements AddressListCallback {
    public OrderActionCallback view;
    public CouponListListener model;

    public ModelHolderPresenter(OrderActionCallback view) {
        this.view = view;
        this.model = new DefaultRepository();
    }
}
