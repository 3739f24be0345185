/*
 * Sends address deletion requests for the edit screen held as its view, and closes that screen
 * once the server confirms. The request goes through the shared ApiClient, wrapped in a
 * BoolResultCallback built with the AddressListService data source. The add and save callbacks in
 * this package read this presenter's view field.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.address.AddressEditActivity;

import java.util.HashMap;

import app.activity.AddressListService;
import app.activity.BoolResultCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.LogisticsDetailCallback;
import app.operation.OrderActionListener;
import app.operation.ReviewDetailCallback;
import app.helper.EventPoster;

public class AddressDeletePresenter implements OrderActionListener {
    /**
     * Always an AddressListService, created in the constructor; deleteAddress casts it back to
     * that type.
     */
    public ReviewDetailCallback dataSource;
    //页面控制逻辑
    public LogisticsDetailCallback view;

    public AddressDeletePresenter(LogisticsDetailCallback view) {
        this.view = view;
        dataSource = new AddressListService();
    }

    public void deleteAddress(String id) {
        ResponseCallback2 callback = new ResponseCallback2<Boolean>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException cause) {
                DebugLog.error(ApiClient.parseErrorForView(view, cause));
            }

            @Override
            public void onSuccessResponse(Boolean result) {
                ((AddressEditActivity) view).finishWithResult();
            }
        };
        AddressListService service = (AddressListService) dataSource;
        HashMap map = EventPoster.mapOf("id", id);
        // Posts the id as the only form field. On success the screen is finished with a result and
        // no toast is shown, unlike the add and save callbacks.
        ApiClient.getInstance().post("/member/address/delete", map, new BoolResultCallback(service, callback));
    }
}
