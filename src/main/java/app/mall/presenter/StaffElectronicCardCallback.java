/*
 * Fills the electronic-card section of StaffInteriorActivity from the list requested by
 * StaffActivityCallback. An empty response hides the section. Otherwise the inline adapter gets at
 * most four cards, and a more control, visible only when there are extra cards, is handed the
 * complete list. Errors are only logged and leave the section as it is.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.interior.StaffInteriorActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.ui.card.adapter.ElectronicCardMoreListener;
import app.activity.ResponseCallback2;
import app.order.model.ActivityInfo;
import app.network.ApiClient;

import java.util.List;

/**
 * 电子卡
 */
public class StaffElectronicCardCallback extends ResponseCallback2<List<ActivityInfo>> {

    public final StaffInteriorPresenter presenter;

    public StaffElectronicCardCallback(StaffInteriorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<ActivityInfo> cards) {
        StaffInteriorActivity activity = (StaffInteriorActivity) presenter.view;
        if (CommonUtils.isListEmpty(cards)) {
            activity.electronicCardLayout.setVisibility(View.GONE);
        } else {
            // The section is made visible again here, since an earlier empty response or
            // card_status may have hidden it.
            activity.electronicCardLayout.setVisibility(View.VISIBLE);
            // At most four cards are shown inline; the rest behind "more"
            if (cards.size() <= 4) {
                activity.electronicAdapter.setItems(cards);
                activity.electronicCardMoreTv.setVisibility(View.GONE);
            } else {
                // With 6 cards, the adapter shows the first 4 and the more text appears. subList
                // returns a view backed by cards, not a copy.
                activity.electronicAdapter.setItems(cards.subList(0, 4));
                activity.electronicCardMoreTv.setVisibility(View.VISIBLE);
            }
            // The listener always receives the full list, even when it holds four or fewer cards
            // and the more text is hidden.
            activity.electronicCardMoreTv.setOnClickListener(new ElectronicCardMoreListener(activity, cards));
        }
    }

    @Override
    public void onErrorResponse(int resultCode, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, resultCode, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }
}
