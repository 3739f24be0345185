/*
 * Holds the view, which PointDetailCallback casts to PointGoodsDetailActivity, and the shared
 * DefaultRepository instance as its model. It sends no requests of its own.
 */
package app.favour.presenter;

import app.activity.DefaultRepository;
import app.operation.CartListCallback;
import app.operation.CouponListListener;
import app.operation.GroupBuyListCallback;

public class PointDetailPresenter implements GroupBuyListCallback {

    public CouponListListener model;
    public CartListCallback view;

    public PointDetailPresenter(CartListCallback view) {
        super();
        this.view = view;
        this.model = DefaultRepository.getInstance();
    }
}
