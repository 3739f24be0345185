/*
 * Holds the point mall screen as view and the shared DefaultRepository as model;
 * CategoryListCallback, PointBalanceCallback and UserInfoCallback reach the screen through its
 * view field.
 */
package app.mall.presenter;

import app.activity.DefaultRepository;
import app.operation.CouponListListener;
import app.operation.PointMallCallback;
import app.operation.ProfileEditCallback;

public class PointMallPresenter implements PointMallCallback {
    public ProfileEditCallback view;
    public CouponListListener model;

    public PointMallPresenter(ProfileEditCallback view) {
        this.view = view;
        model = DefaultRepository.getInstance();
    }
}
