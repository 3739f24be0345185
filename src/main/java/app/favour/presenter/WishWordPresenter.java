/*
 * Pairs a WishFilter view with the shared WishApi model. WishWordCallback and WishShareCallback
 * read view from here and cast it to WishWordActivity.
 */
package app.favour.presenter;

import app.activity.WishApi;
import app.wish.contract.WishCache;
import app.wish.contract.WishFilter;
import app.wish.contract.WishModel;

public class WishWordPresenter implements WishCache {

    public WishModel model;
    public WishFilter view;

    public WishWordPresenter(WishFilter view) {
        super();
        this.view = view;
        this.model = WishApi.getInstance();
    }
}
