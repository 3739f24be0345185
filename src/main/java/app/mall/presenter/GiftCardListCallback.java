/*
 * Fills the wish wheel on SendGiftCardActivity from the wish-list response. The activity keeps the
 * list itself in wishList, and the wheel gets the titles in the same order, so a wheel position
 * indexes straight into wishList. Errors are only logged and leave the wheel as it was.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.card.SendGiftCardActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.WishItem;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class GiftCardListCallback extends ResponseCallback2<List<WishItem>> {

    public final GiftCardPresenter3 presenter;

    public GiftCardListCallback(GiftCardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int resultCode, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, resultCode, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<WishItem> list) {
        SendGiftCardActivity activity = (SendGiftCardActivity) presenter.view;
        // A null response is treated as an empty list, which then receives the single default
        // entry, so wishList is never empty after a success.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Without any wishes, offer a single custom entry
        if (list.size() == 0) {
            WishItem item = new WishItem();
            item.setTitle("\u81ea\u5b9a\u4e49");
            // The detail text comes from a string resource, not from the response.
            item.setDetail(activity.getString(R.string.my7_default_wish));
            list.add(item);
        }
        activity.wishList = list;
        ArrayList<String> titles = new ArrayList<>();
        for (WishItem item : list) {
            titles.add(item.getTitle());
        }
        activity.wishWheel.setItems(titles, true);
    }
}
