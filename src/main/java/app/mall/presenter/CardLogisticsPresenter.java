/*
 * Fetches the tracking steps for a card from /card/logistics and draws them on the card logistics
 * screen, which is reached by casting the view field to CardLogisticsActivity. The screen's
 * dataModel, set earlier by CardLogisticsCallback, supplies the recipient and the address. The
 * request goes through ApiClient, wrapped in an AccountResultCallback built around the
 * AccountService created in the constructor. Errors are only converted to a message and logged.
 */
package app.mall.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.CardLogisticsActivity;

import app.activity.AccountResultCallback;
import app.activity.AccountService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.GoodsCommentCallback;
import app.operation.OrderDetailCallback;
import app.operation.OrderRefundCallback;
import app.order.model.LogisticsInfo;
import app.order.ui.OrderTrackAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CardLogisticsPresenter implements OrderRefundCallback {
    public GoodsCommentCallback view;
    public OrderDetailCallback model;

    public CardLogisticsPresenter(GoodsCommentCallback view) {
        this.view = view;
        // Each presenter gets its own AccountService, and loadLogistics casts model back to that
        // type, so assigning another implementation would throw a ClassCastException there.
        model = new AccountService();
    }

    public void loadLogistics(String cardId) {
        ResponseCallback2<LogisticsInfo> callback = new ResponseCallback2<LogisticsInfo>() {
            @Override
            public void onSuccessResponse(LogisticsInfo response) {
                CardLogisticsActivity activity = ((CardLogisticsActivity) view);
                // With a null reply or no steps, the empty state is shown next to the address
                // block. If no exchange record is known, the address block is hidden as well.
                if (response == null || CommonUtils.isEmpty(response.getProcessList())) {
                    activity.addressLayout.setVisibility(View.VISIBLE);
                    activity.logisticsLayout.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    if (activity.dataModel == null) {
                        activity.addressLayout.setVisibility(View.GONE);
                    } else {
                        activity.nameTv.setText(activity.dataModel.getName());
                        activity.phoneTv.setText(activity.dataModel.getPhone());
                        // The address is province, city, area and detail joined with no
                        // separators; String.format writes a null part as the text null.
                        activity.addressTv.setText(String.format("%s%s%s%s", activity.dataModel.getProvince(), activity.dataModel.getCity(),
                                activity.dataModel.getArea(), activity.dataModel.getAddr_detail()));
                    }
                } else {
                    activity.addressLayout.setVisibility(View.GONE);
                    activity.logisticsLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    activity.companyNameTv.setText(response.getCompany());
                    activity.orderNumTv.setText(response.getOrderNum());
                    List<LogisticsInfo.LogisticsStep> dataSource = response.getProcessList();
                    Collections.reverse(dataSource);
                    // A synthetic step with an empty time and a fixed label is put at index 0, so
                    // the delivery address heads the track list. Its remark stays unset when no
                    // exchange record is known.
                    LogisticsInfo.LogisticsStep addStep = new LogisticsInfo.LogisticsStep();
                    addStep.setTime("");
                    addStep.setStatuesInfo("收货地址");
                    if (activity.dataModel != null) {
                        addStep.setRemark(String.format("%s%s%s%s", activity.dataModel.getProvince(), activity.dataModel.getCity(),
                                activity.dataModel.getArea(), activity.dataModel.getAddr_detail()));
                    }
                    Collections.reverse(dataSource);
                    dataSource.add(0, addStep);
                    // Each reply builds a new adapter and sets it on the list, rather than
                    // updating an existing one.
                    OrderTrackAdapter adapter = new OrderTrackAdapter(activity, dataSource);
                    activity.listView.setAdapter(adapter);
                }
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
            }

            @Override
            public void onErrorResponse(int code, String error) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, error));
            }
        };
        AccountService service = (AccountService) model;
        HashMap<String, String> map = new HashMap<>();
        // HashMap accepts null values, so a null cardId is passed on to the request unchanged.
        map.put("card_id", cardId);
        ApiClient.getInstance().request("/card/logistics", map, new AccountResultCallback(service, callback));
    }
}
