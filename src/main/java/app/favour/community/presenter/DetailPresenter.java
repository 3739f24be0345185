/*
 * Holds the detail screen's view and the shared ShopService instance as its model.
 * ActivityDetailCallback, LikeCallback and DetailAttentionCallback read the view from here and
 * cast it.
 */
package app.favour.community.presenter;

import app.activity.ShopService;
import favour.community.contract.DetailPresenterContract;
import favour.community.contract.DetailView;
import favour.community.contract.ModelContract;

/**
 * 活动详情
 */
public class DetailPresenter implements DetailPresenterContract {

    public DetailView view;
    public ModelContract model;

    public DetailPresenter(DetailView view) {
        this.view = view;
        model = ShopService.getInstance();
    }

}
