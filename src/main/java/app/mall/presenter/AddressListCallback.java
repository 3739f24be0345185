/*
 * Picks the delivery address shown on the exchange confirmation screen from the fetched address
 * list and passes it to that screen through the presenter's view field; failures are only turned
 * into a message and logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.point.CommitExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AddressBean;

import java.util.List;

public class AddressListCallback extends ResponseCallback2<List<AddressBean>> {
    public final CommitExchangePresenter presenter;

    public AddressListCallback(CommitExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<AddressBean> response) {
        // A null or empty list clears the screen's address by passing null.
        if (CommonUtils.isEmpty(response)) {
            ((CommitExchangeActivity) presenter.view).setAddress(null);
        } else {
            // The first entry with is_default equal to 1 is chosen and null entries are skipped.
            // Example: entries flagged [0, 1, 1] select the second one.
            for (AddressBean bean : response) {
                if (bean != null && bean.getIs_default() == 1) {
                    ((CommitExchangeActivity) presenter.view).setAddress(bean);
                    return;
                }
            }
            ((CommitExchangeActivity) presenter.view).setAddress(response.get(0));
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
