/*
 * Fills the entity card section of the staff interior screen. An empty reply hides the section;
 * otherwise up to four cards are shown, and the more link gets a listener holding the full list.
 * Failures are only logged and leave the section as it was.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.interior.StaffInteriorActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsComment;
import app.ui.card.adapter.EntityCardMoreListener;

import java.util.List;

public class StaffEntityCardCallback extends ResponseCallback2<List<GoodsComment>> {
    public final StaffInteriorPresenter presenter;

    public StaffEntityCardCallback(StaffInteriorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<GoodsComment> response) {
        StaffInteriorActivity activity = ((StaffInteriorActivity) presenter.view);
        if (CommonUtils.isEmpty(response)) {
            activity.entityCardLayout.setVisibility(View.GONE);
        } else {
            activity.entityCardLayout.setVisibility(View.VISIBLE);
            // Four is the preview cap. Exactly 4 items are all shown with the more link hidden,
            // while 5 or more show items 0 to 3 and reveal the link.
            if (response.size() <= 4) {
                activity.entityAdapter.setItems(response);
                activity.entityCardMoreTv.setVisibility(View.GONE);
            } else {
                activity.entityAdapter.setItems(response.subList(0, 4));
                activity.entityCardMoreTv.setVisibility(View.VISIBLE);
            }
            // The listener receives the whole reply, not the four-item preview, and it is set even
            // when the more link is hidden.
            activity.entityCardMoreTv.setOnClickListener(new EntityCardMoreListener(activity, response));
        }
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
