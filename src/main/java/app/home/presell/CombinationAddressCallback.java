/*
 * Picks the delivery address shown on the combination order screen from the address list the
 * server returns. A null or empty list clears the address. Otherwise the first entry flagged as
 * default wins, and if no entry is flagged, the first entry in the list is used. Server and
 * network errors leave the screen unchanged.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.AddressBean;
import app.net.ApiException;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.combination.CombinationCommitOrderActivity;

import java.util.List;

/**
 * 提交订单-地址
 */
public class CombinationAddressCallback extends ResponseCallback2<List<AddressBean>> {
    private final CombinationCommitPresenter presenter;

    public CombinationAddressCallback(CombinationCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<AddressBean> result) {
        //没有地址
        if (CommonUtils.isEmpty(result)) {
            ((CombinationCommitOrderActivity) presenter.view).setAddress(null);
        } else {//有地址就判断是否有默认地址
            // Scans in list order and returns at the first default, so a later default is never
            // shown. Null entries fail the check, but the fallback below takes element 0 as it is.
            for (AddressBean address : result) {
                if (address != null && address.getIs_default() == 1) {
                    ((CombinationCommitOrderActivity) presenter.view).setAddress(address);
                    return;//已经找到了 默认地址 return
                }
            }
            //如果没有默认地址，就用第一个地址
            ((CombinationCommitOrderActivity) presenter.view).setAddress(result.get(0));
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {

    }

    @Override
    public void onNetErrorResponse(ApiException e) {

    }
}
