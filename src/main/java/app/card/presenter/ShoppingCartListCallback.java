/*
 * Fills the shopping cart fragment's grid with a GoodsAdapter over the returned goods. Item taps
 * are routed to ShoppingCartFragment.onRecommendItemClick together with the type given at
 * construction. Server errors and network failures become view messages through ApiClient and are
 * logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityGoods2;
import app.pay.GoodsAdapter;

import java.util.List;

public class ShoppingCartListCallback extends ResponseCallback2<List<ActivityGoods2>> {
    private final ShoppingCartPresenter presenter;
    private final String source;
    private final String type;

    public ShoppingCartListCallback(ShoppingCartPresenter presenter,String source, String type) {
        this.presenter = presenter;
        this.source=source;
        this.type=type;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
    }

    @Override
    public void onSuccessResponse(List<ActivityGoods2> list) {
        ShoppingCartFragment fragment = (ShoppingCartFragment) presenter.view;
        // Final locals let the click lambda capture this response's list and type. Each success
        // installs a new adapter and listener, replacing those set by earlier responses.
        final List<ActivityGoods2> goodsList = list;
        final String type=this.type;
        // A null list leaves the grid's current adapter and listener untouched, while an empty
        // list installs an empty adapter.
        if (goodsList != null) {
            fragment.gridView.setAdapter(new GoodsAdapter(fragment.context, goodsList));
            fragment.gridView.setOnItemClickListener((parent, view, position, id) -> {
                ShoppingCartFragment.onRecommendItemClick(goodsList,type, parent, view, position, id);
            });
        }
    }
}
