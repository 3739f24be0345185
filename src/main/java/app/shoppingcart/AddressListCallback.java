package app.shoppingcart;

import app.activity.AddressListService;
import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.AddressBean;

import java.util.List;

/**
 * Picks the address to preselect from the member's list, the default one or else the first, and
 * hands it on; an empty list hands on null. Errors are handed on unchanged.
 */
public class AddressListCallback extends ResponseCallback2<List<AddressBean>> {

    public final ResponseCallback2<AddressBean> callback;

    public AddressListCallback(AddressListService owner, ResponseCallback2<AddressBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(List<AddressBean> list) {
        // Null tells the receiver there is nothing to preselect.
        if (CommonUtils.isListEmpty(list)) {
            callback.onSuccessResponse(null);
            return;
        }
        // The first address with is_default 1 wins; null entries are skipped.
        for (AddressBean address : list) {
            if (address != null && address.getIs_default() == 1) {
                callback.onSuccessResponse(address);
                return;
            }
        }
        // With no default, the first entry is handed on, and that entry may itself be null.
        callback.onSuccessResponse(list.get(0));
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        callback.onErrorResponse(code, msg);
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        callback.onNetErrorResponse(e);
    }
}
