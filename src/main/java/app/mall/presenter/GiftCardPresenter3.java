/*
 * Loads the gift card covers for a category and shows them on the send-gift-card screen. The view
 * is cast to SendGiftCardActivity inside the callback. The model, a CardService, is passed with
 * the callback to a CardListDataHandler for the GET request. The callback reads state that
 * CardListCallback sets on the activity, namely cardCategories and the wheel's selected position,
 * so categories must be loaded first.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.card.SendGiftCardActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.CardListDataHandler;
import app.activity.CardService;
import app.activity.ResponseCallback2;
import app.order.model.CardOption;
import app.order.model.SelectableItem;
import app.operation.PointsCallback;
import app.operation.RecordCallback;
import app.operation.RefundCallback;
import app.network.ApiClient;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

public class GiftCardPresenter3 implements RecordCallback {
    public RefundCallback view;
    public PointsCallback model;

    public GiftCardPresenter3(RefundCallback view) {
        this.view = view;
        model = new CardService();
    }

    /**
     * Sends category_id to /card/cover. The anonymous callback below decides whether a default
     * cover is inserted.
     */
    public void loadCardCovers(String categoryId) {
        ResponseCallback2<List<SelectableItem>> callback = new ResponseCallback2<List<SelectableItem>>() {
            @Override
            public void onNetErrorResponse(ApiException apiException) {
                final String tip = ApiClient.parseErrorForView(view, apiException);
                DebugLog.error(tip);
            }

            @Override
            public void onSuccessResponse(List<SelectableItem> data) {
                SendGiftCardActivity act = (SendGiftCardActivity) view;
                if (CommonUtils.isEmpty(data)) return;
                // The bounds check keeps the lookup from using a wheel position past the stored
                // categories. When the selected category has id "0", an item with an empty id and
                // the activity's url goes first, so three returned covers give the adapter four
                // entries.
                if (act.cardWheel.getSelPosition() < act.cardCategories.size()) {
                    CardOption option = act.cardCategories.get(act.cardWheel.getSelPosition());
                    if ("0".equals(option.getId())) {
                        SelectableItem item = new SelectableItem();
                        item.setId("");
                        item.setImage(act.url);
                        data.add(0, item);
                    }
                }
                act.coverAdapter.setData(data);
                // Index 0, either the inserted default or the first returned cover, becomes the
                // preselected cover and is drawn into the large cover view, with a default mipmap
                // resource passed along.
                act.selectedCoverUrl = data.get(0).getImage();
                CommonUtils.loadImage(act.activity, act.selectedCoverUrl, act.cardCoverIv, R.mipmap.ticket_large_default);
            }


            @Override
            public void onErrorResponse(int code, String errorMessage) {
                String tip = ApiClient.handleErrorForView(view, code, errorMessage);
                DebugLog.error(tip);
            }
        };
        CardService service = (CardService) model;
        HashMap map = EventPoster.newParams("category_id", categoryId);
        ApiClient.getInstance().get("/card/cover", map, new CardListDataHandler(service, callback));
    }
}
