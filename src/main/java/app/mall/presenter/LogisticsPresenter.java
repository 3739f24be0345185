/*
 * Loads the tracking data for one sub-order and switches the logistics screen between a tracking
 * list and an address-only empty state. loadLogistics sends the id as sub_order_id to
 * /order/logistic through the shared ApiClient. The result callback is wrapped in a
 * ProductResultCallback built from the ProductService model. Errors are only logged, and the
 * screen is left as it was.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.order.LogisticsActivity;

import app.activity.ProductResultCallback;
import app.activity.ProductService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.ReviewDetailCallback;
import app.operation.CouponRedeemCallback;
import app.operation.OrderPayCallback;
import app.order.model.LogisticsInfo;
import app.order.ui.OrderTrackAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LogisticsPresenter implements CouponRedeemCallback {

    public OrderPayCallback view;
    public ReviewDetailCallback model;

    public LogisticsPresenter(OrderPayCallback view) {
        this.view = view;
        this.model = new ProductService();
    }

    public void loadLogistics(String sn) {
        ResponseCallback2<LogisticsInfo> callback = new ResponseCallback2<LogisticsInfo>() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                CharSequence msg = ApiClient.handleErrorForView(view, errorCode, errorMsg);
                DebugLog.error(msg);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                CharSequence msg = ApiClient.parseErrorForView(view, e);
                DebugLog.error(msg);
            }

            @Override
            public void onSuccessResponse(LogisticsInfo response) {
                LogisticsActivity v = (LogisticsActivity) view;
                // A null response and an empty step list both lead to the empty state below.
                if(response != null && !CommonUtils.isEmpty(response.getProcessList())) {
                    v.addressLayout.setVisibility(View.GONE);
                    v.logisticsLayout.setVisibility(View.VISIBLE);
                    v.logisticsDetailLayout.setVisibility(View.VISIBLE);
                    v.emptyView.setVisibility(View.GONE);
                    v.companyNameTv.setText(response.getCompany());
                    v.orderNumTv.setText(response.getOrderNum());

                    // the delivery address is shown as the first entry of the list
                    List<LogisticsInfo.LogisticsStep> steps = response.getProcessList();
                    Collections.reverse(steps);
                    // A synthetic step with an empty time and the address label is inserted at
                    // index 0, so the adapter lists the delivery address ahead of the carrier's
                    // steps. Its remark joins province, city, area and detail with no separator,
                    // and stays unset when the screen has no address model.
                    LogisticsInfo.LogisticsStep addressStep = new LogisticsInfo.LogisticsStep();
                    addressStep.setTime("");
                    addressStep.setStatuesInfo("收货地址");
                    if(v.logisticsModel != null) {
                        addressStep.setRemark(String.format("%s%s%s%s", v.logisticsModel.getProvince(), v.logisticsModel.getCity(), v.logisticsModel.getArea(), v.logisticsModel.getDetail()));
                    }
                    Collections.reverse(steps);
                    steps.add(0, addressStep);
                    OrderTrackAdapter adapter = new OrderTrackAdapter(v, steps);
                    v.listView.setAdapter(adapter);

                } else {
                    // The empty state shows the address card by default. It is hidden again when
                    // no address model exists, which leaves only the empty view.
                    v.addressLayout.setVisibility(View.VISIBLE);
                    v.logisticsLayout.setVisibility(View.GONE);
                    v.logisticsDetailLayout.setVisibility(View.GONE);
                    v.emptyView.setVisibility(View.VISIBLE);

                    if(v.logisticsModel == null) {
                        v.addressLayout.setVisibility(View.GONE);
                    } else {
                        v.nameTv.setText(v.logisticsModel.getName());
                        v.phoneTv.setText(v.logisticsModel.getPhone());
                        v.addressTv.setText(String.format("%s%s%s%s", v.logisticsModel.getProvince(), v.logisticsModel.getCity(), v.logisticsModel.getArea(), v.logisticsModel.getDetail()));
                    }
                }
            }
        };

        // The cast relies on the constructor having set model to a ProductService.
        ProductService service = (ProductService) model;
        // The raw HashMap from mapOf carries the single sub_order_id parameter, filled from sn.
        HashMap map = EventPoster.mapOf("sub_order_id", sn);
        ApiClient.getInstance().request("/order/logistic", map, new ProductResultCallback(service, callback));
    }
}
