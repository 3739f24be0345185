/*
 * Handles the reply to a cart-item delete request sent by ShoppingCartPresenter.deleteCartItems. A
 * true result makes the shopping cart fragment reload its data. Either kind of failure is passed
 * to ApiClient with the presenter's view, and the returned text is logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

import java.util.List;

public class CartRefreshCallback extends ResponseCallback2<Boolean> {
    public final ShoppingCartPresenter presenter;
    public final List cartIdList;

    public CartRefreshCallback(ShoppingCartPresenter shoppingCartPresenter, List list) {
        this.presenter = shoppingCartPresenter;
        this.cartIdList = list;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(Boolean success) {
        // A false result leaves the list as it is; only true triggers the reload.
        if (success) {
            ((ShoppingCartFragment) this.presenter.view).loadData();
        }
    }
}
