/*
 * Reduces an address list to one address for the wrapped callback. The first entry whose
 * is_default flag is 1 wins, otherwise the first element is used, and a list that
 * CommonUtils.isEmpty reports as empty yields null. Error and network-error calls pass straight
 * through.
 */
package app.activity;

import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.AddressBean;
import java.util.List;

/**
 * 默认地址
 */
public class DefaultAddressCallback extends ResponseCallback2<List<AddressBean>> {

    public final ResponseCallback2 callback;
    public final CardService cardService;

    public DefaultAddressCallback(CardService cardService, ResponseCallback2 callback) {
        this.cardService = cardService;
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(List<AddressBean> addressList) {
        if (CommonUtils.isEmpty(addressList)) {

            callback.onSuccessResponse(null);

        } else {
            for (AddressBean addressBean : addressList) {
                // Null entries are skipped; for flags [0, 1, 1] the element at index 1 is chosen.
                if (addressBean != null && addressBean.getIs_default() == 1) {
                    callback.onSuccessResponse(addressBean);
                    return;
                }
            }

            callback.onSuccessResponse(addressList.get(0));
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        callback.onErrorResponse(errorCode, errorMsg);
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        callback.onNetErrorResponse(error);
    }
}
