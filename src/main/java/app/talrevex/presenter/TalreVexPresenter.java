/*
 * Presenter for the TalreVex screen that holds its view and a ShopApi shared process-wide through
 * ShopApi.instance.
 */
package app.talrevex.presenter;

import app.activity.ShopApi;
import app.talrevex.contract.CouponView;
import app.talrevex.contract.WebPageView;

public class TalreVexPresenter implements WebPageView {
    public CouponView view;


    public ShopApi dataManager;

    public TalreVexPresenter(CouponView view) {
        this.view = view;
        // Creates the shared ShopApi on first use so every presenter gets the same instance.
        if (ShopApi.instance == null) {
            ShopApi.instance = new ShopApi();
        }
        dataManager = ShopApi.instance;
    }


}
