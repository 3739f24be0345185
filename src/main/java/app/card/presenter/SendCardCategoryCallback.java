/*
 * Fills the SendCardFragment goods grid from a list response and keeps the source and type given
 * at construction. Errors are only formatted and logged, so the grid keeps whatever it already
 * showed.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.SendCardFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityGoods2;
import app.pay.GoodsAdapter;

import java.util.List;

public class SendCardCategoryCallback extends ResponseCallback2<List<ActivityGoods2>> {

    public final SendCardPresenter presenter;

    public final String source;

    public final String type;

    public SendCardCategoryCallback(SendCardPresenter presenter, String source, String type) {
        this.presenter = presenter;
        this.source = source;
        this.type = type;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<ActivityGoods2> items) {
        // Copied into a local, so the click lambda captures the value bound to this callback.
        String type = this.type;
        SendCardFragment fragment = (SendCardFragment) presenter.view;
        // A null list leaves the previous adapter and click listener in place; an empty list still
        // installs an empty adapter.
        if (items != null) {
            fragment.gridView.setAdapter(new GoodsAdapter(fragment.context, items));
            // Clicks go to the static SendCardFragment.onGridItemClick with the same list the
            // adapter shows, so positions line up with items.
            fragment.gridView.setOnItemClickListener((parent, itemView, position, id) -> SendCardFragment.onGridItemClick(items, type, parent, itemView, position, id));
        }
    }
}
