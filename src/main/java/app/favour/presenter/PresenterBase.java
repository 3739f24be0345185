/*
 * Holds a view and the WishService singleton as repository; the callbacks in this package read
 * view from it to report errors and drive the screen.
 */
package app.favour.presenter;

import app.activity.WishService;
import app.wish.contract.WishListAdapterHandler;
import app.wish.contract.WishResultHandler;

public class PresenterBase {
    public WishResultHandler repository;
    public WishListAdapterHandler view;

    public PresenterBase(WishListAdapterHandler view) {
        this.view = view;
        this.repository = WishService.getInstance();
    }
}
