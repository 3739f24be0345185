/*
 * Drives the product selection screen of an activity order. loadGoods fetches the goods list and
 * shows it with a computed total. submitOrder builds an order from the items with a positive count
 * and posts it. The view is always cast to ZcSelectProductActivity, and the ActivityService model
 * goes to the response handlers with each callback. submitOrder disables the activity's buttons at
 * its start, and every exit path enables them again: the early return and all three callback
 * methods.
 */
package app.mall.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.zc.ZcSelectProductActivity;

import app.net.ApiException;
import app.net.CommonUtils;
import app.common.UserIdHelper;
import app.activity.ActivityService;
import app.activity.ActivityInfoCallback;
import app.activity.IdCallback;
import app.activity.ResponseCallback2;
import app.order.model.GoodsItem2;
import app.operation.WalletDetailCallback;
import app.operation.RankDetailCallback;
import app.operation.TicketCallback;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.helper.EventPoster;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmitPresenter implements WalletDetailCallback {
    public RankDetailCallback view;
    public TicketCallback model;

    public OrderSubmitPresenter(RankDetailCallback view) {
        this.view = view;
        model = new ActivityService();
    }

    /**
     * customerId is sent as act_id and shopId as org_id, together with the current user id.
     */
    public void loadGoods(String customerId, String shopId) {
        ResponseCallback2<List<GoodsItem2>> callback = new ResponseCallback2<List<GoodsItem2>>() {
            @Override
            public void onNetErrorResponse(ApiException apiException) {
                ApiClient.parseErrorForView(view, apiException);
            }

            @Override
            public void onSuccessResponse(List<GoodsItem2> data) {
                ZcSelectProductActivity act = (ZcSelectProductActivity) view;
                act.productAdapter.setItems(data);
                // The total text is computed by the activity from the same list that was passed to
                // the adapter.
                act.orderNumberTvTv.setText(act.formatTotalText(act.calculateTotalPrice(data)));
            }

            @Override
            public void onErrorResponse(int code, String errorMessage) {
                ApiClient.handleErrorForView(view, code, errorMessage);
            }
        };
        ActivityService service = (ActivityService) model;
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserIdHelper.getUserId());
        map.put("act_id", customerId);
        map.put("org_id", shopId);
        ApiClient.getInstance().get(ApiUrls.getApiUrl("/goods/app-goods-list"), map, new ActivityInfoCallback(service, callback));
    }

    public void submitOrder(final int flag, String customerId, String shopId, List<GoodsItem2> data) {
        ZcSelectProductActivity act = (ZcSelectProductActivity) view;
        // The buttons stay disabled until the request completes or validation fails, which blocks
        // a second submit in the meantime.
        act.setButtonsEnabled(false);
        boolean anySelected = false;
        //总金额
        BigDecimal totalCost = BigDecimal.ZERO;
        JSONArray array = new JSONArray();
        for (GoodsItem2 item : data) {
            if (item.getNumber() > 0) {
                // Each price string goes through parseFloat, Float.toString and BigDecimal and is
                // then multiplied by the count. For example, a price of "12.5" with count 2 adds
                // 25.0 to the total.
                totalCost = totalCost.add(new BigDecimal(Float.toString(CommonUtils.parseFloat(item.getUnitPrice())))
                        .multiply(BigDecimal.valueOf(item.getNumber())));
                // Each selected item becomes one JSON object holding its id, name, spec, unit
                // price as given and count. A JSONException only prints a stack trace, and the
                // object is still appended.
                JSONObject object = new JSONObject();
                try {
                    object.put("g_id", item.getGoodsId());
                    object.put("g_name", item.getName());
                    object.put("g_spec", item.getSpec());
                    object.put("g_sale_price", item.getUnitPrice());
                    object.put("g_num", item.getNumber());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
                //至少选择一个物品
                anySelected = true;
            }
        }
        // When no item is above zero, nothing is sent: a toast asks for a selection and the
        // buttons are enabled again.
        if (!anySelected) {
            CommonUtils.showToast((BaseActivity) view, "请选择商品");
            ((ZcSelectProductActivity) view).setButtonsEnabled(true);
            return;
        }
        ResponseCallback2<String> callback = new ResponseCallback2<String>() {
            @Override
            public void onNetErrorResponse(ApiException apiException) {
                ApiClient.parseErrorForView(view, apiException);
                ((ZcSelectProductActivity) view).setButtonsEnabled(true);
            }

            @Override
            public void onSuccessResponse(String data) {
                ZcSelectProductActivity activity = (ZcSelectProductActivity) view;
                // Flag 1 means save, which shows a toast and reloads the screen. Any other flag
                // opens the commit-order route with the returned string as id plus the activity's
                // address info and ids, started with request code 1.
                if (flag == 1) {
                    CommonUtils.showToast(activity, "保存成功");
                    activity.reloadData();
                } else {
                    ARouter.getInstance().build("/zc/commit_order").withString("id", data).withSerializable("bean", activity.addressInfo)
                            .withString("act_id", activity.customerId).withString("org_id", activity.shopId).navigation(activity, 1);
                }
                ((ZcSelectProductActivity) view).setButtonsEnabled(true);
            }

            @Override
            public void onErrorResponse(int code, String errorMessage) {
                ApiClient.handleErrorForView(view, code, errorMessage);
                ((ZcSelectProductActivity) view).setButtonsEnabled(true);
            }
        };
        ActivityService service = (ActivityService) model;
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserIdHelper.getUserId());
        map.put("act_id", customerId);
        map.put("org_id", shopId);
        // putParams adds the goods JSON string and the float value of the total to the map, and
        // the POST is sent through the object it returns.
        EventPoster.putParams(map, "o_goods_detail", array.toString(), "c_cost", String.valueOf(totalCost.floatValue()))
                .post(ApiUrls.getApiUrl("/order/app-order-add"), map, new IdCallback(service, callback));
    }
}
