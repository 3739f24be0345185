/*
 * Picks one delivery address from the address list response and passes it to the order
 * confirmation activity's showAddress. Server errors and network failures are ignored, so the
 * screen keeps whatever address it already shows.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.AddressBean;

import java.util.List;

public class AddressListCallback extends ResponseCallback2<List<AddressBean>> {
    private final CommitOrderPresenter2 presenter;

    public AddressListCallback(CommitOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
    }

    @Override
    public void onSuccessResponse(List<AddressBean> list) {
        // A null or empty list shows no address (null) and returns before get(0) could be reached.
        if (CommonUtils.isListEmpty(list)) {
            ((EntityCommitOrderActivity) presenter.activity).showAddress(null);
            return;
        }
        // Prefer the default address, otherwise fall back to the first one
        for (AddressBean address : list) {
            // Null entries are skipped, and the first entry whose is_default is 1 wins; for
            // example, flags [0, 1, 1] pick the second entry.
            if (address != null && address.getIs_default() == 1) {
                ((EntityCommitOrderActivity) presenter.activity).showAddress(address);
                return;
            }
        }
        ((EntityCommitOrderActivity) presenter.activity).showAddress(list.get(0));
    }
}
