/*
 * Fetches one order's details and fills the order detail activity with them. loadOrderDetail sends
 * the current user id and the order id to the order-info endpoint, through a LoggingCallback that
 * wraps an inline callback. On success the callback stores the summary on the activity, sets the
 * status text and pay button from the pay status, and fills the recipient, order and time fields.
 * It then builds a highlighted total and installs a new goods adapter. Errors are only logged
 * after ApiClient converts them for the view.
 */
package app.mall.presenter;

import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.zc.ZcOrderDetailActivity;

import app.activity.ActivityService;
import app.activity.LoggingCallback;
import app.activity.ResponseCallback2;
import app.common.UserIdHelper;
import app.dialog.DebugLog;
import app.dialog.SpannableBuilder;
import app.my.zc.ui.GoodsAdapter;
import app.net.ApiException;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.TicketCallback;
import app.operation.TicketRedeemCallback;
import app.operation.VoucherDetailCallback;
import app.order.model.OrderSummary;

import java.util.HashMap;
import java.util.Locale;

public class OrderDetailPresenter2 implements TicketRedeemCallback {
    public VoucherDetailCallback view;
    public TicketCallback model;

    public OrderDetailPresenter2(VoucherDetailCallback view) {
        this.view = view;
        model = new ActivityService();
    }

    public void loadOrderDetail(String id) {
        ResponseCallback2<OrderSummary> callback = new ResponseCallback2<OrderSummary>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseErrorForView(view, exception));
            }

            @Override
            public void onSuccessResponse(OrderSummary data) {
                // The view must be a ZcOrderDetailActivity, because every field below is written
                // straight onto its widgets.
                ZcOrderDetailActivity activity = ((ZcOrderDetailActivity) view);
                activity.orderDetail = data;
                
                // Pay status 1 shows the pay button and hides the recipient and pay-time rows.
                // Statuses 2, 3 and 4 set their text and make the button INVISIBLE, which keeps
                // its layout space. Any other value leaves the status text and the button as they
                // were. Only the status-1 branch changes the visibility of the recipient rows.
                if(data.getPayStatues()==1)
                {
                    activity.statuesTv.setText("待支付");
                    activity.payBtn.setVisibility(View.VISIBLE);
                    activity.nameTv.setVisibility(View.GONE);
                    activity.phoneTv.setVisibility(View.GONE);
                    activity.siteTv.setVisibility(View.GONE);
                    activity.payTimeView.setVisibility(View.GONE);
                }
                else if(data.getPayStatues()==3)
                {
                    activity.statuesTv.setText("已发货");
                    activity.payBtn.setVisibility(View.INVISIBLE);
                }
                else if(data.getPayStatues()==4)
                {
                    activity.statuesTv.setText("已完成");
                    activity.payBtn.setVisibility(View.INVISIBLE);
                }
                else if(data.getPayStatues()==2)
                {
                    activity.statuesTv.setText("待发货");
                    activity.payBtn.setVisibility(View.INVISIBLE);
                }
                // The recipient fields are filled for every status, including status 1, where
                // their views are hidden.
                activity.nameTv.setText(data.getName());
                activity.phoneTv.setText(data.getPhone());
                activity.siteTv.setText(data.getAddress());

                activity.orderNumTv.setText(data.getOrderNum());
                activity.orderTypeTv.setText(data.getOrderType());
                activity.createTimeTv.setText(data.getcTime());
                activity.payTimeTv.setText(data.getpTime());

                activity.goodsTv.setText(String.format(Locale.getDefault(), "共%d件商品", data.getGoodsCount()));

                // Worked example: money "12.50" gives "总计：¥ 12.50", which is 10 characters long.
                // The color and the 1.3x size then cover indices 3 to 10, the "¥ 12.50" part after
                // the three-character prefix.
                String format = String.format(Locale.getDefault(), "总计：¥ %s", data.getMoney());
                SpannableBuilder builder = new SpannableBuilder(format);
                // highlight the amount after the "总计：" prefix
                builder.addColor(ContextCompat.getColor(activity, R.color.home_text_gray), 3, format.length());
                builder.addRelativeSize(1.3F, 3, format.length());
                SpannableString spannable = builder.build();
                activity.totalTv.setText(spannable);

                // A new adapter is built on each successful response, replacing the list's
                // previous adapter.
                GoodsAdapter goodsAdapter=new GoodsAdapter(activity,data.getGoodsList(), R.layout.zc_order_goods_item);
                activity.listView.setAdapter(goodsAdapter);
            }
        };
        ActivityService service = (ActivityService) model;
        HashMap<String, String> map = new HashMap<>();
        // The endpoint path goes through ApiUrls.getApiUrl, while the other presenters here pass a
        // bare path to ApiClient.
        map.put("uid", UserIdHelper.getUserId());
        map.put("o_id", id);
        ApiClient.getInstance().request(ApiUrls.getApiUrl("/order/app-order-info"), map,
                new LoggingCallback(service, callback));
    }
}
