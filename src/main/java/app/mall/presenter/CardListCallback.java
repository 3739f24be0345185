/*
 * Receives the card categories for the send-gift-card screen and prepends a category with id "0".
 * It stores the list on the activity, starts loading covers for that first entry and fills the
 * category wheel with the names in the same order. Errors are only turned into messages and
 * logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.card.SendGiftCardActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.CardOption;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CardListCallback extends ResponseCallback2<List<CardOption>> {
    public final GiftCardPresenter3 presenter;

    public CardListCallback(GiftCardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<CardOption> data) {
        SendGiftCardActivity activity = (SendGiftCardActivity) presenter.view;
        // An empty or missing list leaves the activity's categories and wheel untouched, and no
        // covers are loaded.
        if (!CommonUtils.isEmpty(data)) {
            // prepend the "all" category
            data.add(0, new CardOption("0", "全部"));
            activity.cardCategories = data;
            // After the insert, index 0 is always the prepended option, so covers are requested
            // with id "0". loadCardCovers checks for that id to put its own default cover first.
            CardOption first = data.get(0);
            if (first != null) {
                ((GiftCardPresenter3) activity.presenter).loadCardCovers(first.getId());
            }
            ArrayList<String> names = new ArrayList<>();
            for (CardOption option : data) {
                names.add(option.getName());
            }
            activity.cardWheel.setItems(names, true);
        }
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        final String tip = ApiClient.parseErrorForView(presenter.view, apiException);
        DebugLog.error(tip);
    }


    @Override
    public void onErrorResponse(int code, String errorMessage) {
        String tip = ApiClient.handleErrorForView(presenter.view, code, errorMessage);
        DebugLog.error(tip);
    }
}
