/*
 * Chooses which saved address the period-purchase order screen shows. A null or empty list shows
 * none; otherwise the first address marked default is shown, and if none is marked, the first in
 * the list. Server and network errors change nothing on screen.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.AddressBean;
import app.net.ApiException;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;

import java.util.List;

/**
 * 提交订单-地址
 */
public class PeriodAddressCallback extends ResponseCallback2<List<AddressBean>> {
    private final PeriodCommitPresenter presenter;

    public PeriodAddressCallback(PeriodCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<AddressBean> result) {
        //没有地址
        if (CommonUtils.isEmpty(result)) {
            ((PeriodCommitOrderActivity) presenter.view).showAddress(null);
        } else {//有地址就判断是否有默认地址
            // Returns at the first default, so a later default is never shown. The fallback below
            // takes element 0 even when that entry is null.
            for (AddressBean address : result) {
                if (address != null && address.getIs_default() == 1) {
                    ((PeriodCommitOrderActivity) presenter.view).showAddress(address);
                    return;//已经找到了 默认地址 return
                }
            }
            //如果没有默认地址，就用第一个地址
            ((PeriodCommitOrderActivity) presenter.view).showAddress(result.get(0));
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {

    }

    @Override
    public void onNetErrorResponse(ApiException e) {

    }
}
