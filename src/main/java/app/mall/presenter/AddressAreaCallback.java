/*
 * Receives the result of an address-area lookup made for an AddressDeletePresenter and copies the
 * returned province, city and area codes into the edit screen. Request and network errors are only
 * logged, with the message built by ApiClient from the presenter's view. On success the view is
 * cast to AddressEditActivity, so the presenter must hold that activity as its view.
 */
package app.mall.presenter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.AddressArea;
import com.zendenor.pelvoto.mcs.my.address.AddressEditActivity;
import com.zendenor.pelvoto.mcs.ui.SelectAreaView;

public class AddressAreaCallback extends ResponseCallback2<AddressArea> {
    public final AddressDeletePresenter presenter;

    public AddressAreaCallback(AddressDeletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int error, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, error, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(AddressArea result) {
        AddressEditActivity activity = (AddressEditActivity) presenter.view;
        activity.provinceCode = result.getProvince_code();
        activity.cityCode = result.getCity_code();
        activity.areaCode = result.getArea_code();
        // The same codes go to the area picker, so it starts on the region the screen now holds.
        SelectAreaView selectAreaView = activity.selectAreaView;
        selectAreaView.provinceCode = activity.provinceCode;
        selectAreaView.cityCode = activity.cityCode;
        selectAreaView.areaCode = activity.areaCode;
    }
}
