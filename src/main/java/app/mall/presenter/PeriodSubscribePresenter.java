/*
 * Loads one periodic subscription order and writes it into PeriodSubscribeDetailActivity.
 * loadSubscribeDetail requests the order by id. The success callback ends the refresh, stores the
 * order on the activity and fills each field. It picks which delivery and postpone widgets are
 * visible from the maturity flag, the remaining deliveries and the extension date. Errors are
 * logged and switch the screen to its retry state. cancelSubscribe goes through the service and
 * reloads the activity when the answer is true.
 */
package app.mall.presenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.period_order.PeriodSubscribeDetailActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.operation.TicketDetailCallback;
import app.operation.ShipCallback;
import app.operation.VoucherListCallback;
import app.activity.CycleResultCallback;
import app.activity.CycleService;
import app.activity.ResponseCallback2;
import app.order.model.CycleOrder;
import app.order.model.UserProfile;
import app.network.ApiClient;

import java.util.HashMap;

public class PeriodSubscribePresenter implements TicketDetailCallback {

    /**
     * Cast to BaseActivity and PeriodSubscribeDetailActivity in the callbacks, so it must be that
     * activity.
     */
    public VoucherListCallback view;
    /**
     * Set to the CycleService singleton; both requests cast it back.
     */
    public ShipCallback model;

    public PeriodSubscribePresenter(VoucherListCallback listener) {
        this.view = listener;
        this.model = CycleService.getInstance();
    }

    public void loadSubscribeDetail(String id) {
        ResponseCallback2<CycleOrder> callback = new ResponseCallback2<CycleOrder>() {
            @Override
            public void onSuccessResponse(CycleOrder order) {
                ((BaseActivity) view).finishRefresh();
                // The refresh was finished before this null check, so even a null order ends it. A
                // null order leaves every field as it was.
                PeriodSubscribeDetailActivity activity = (PeriodSubscribeDetailActivity) view;
                if (order != null) {
                    // Stored so the rest of the activity can reach the loaded order.
                    activity.detail = order;
                    CommonUtils.loadImage(activity, order.getGoods_image(), activity.imageIv, R.mipmap.default_image);
                    activity.nameTv.setText(order.getGoods_name());
                    String cycleType = order.getCycle_type();
                    String periodText;
                    // Map the cycle type to its delivery period label
                    if (CommonUtils.isNotEmpty(cycleType)) {
                        // The cycle type is first mapped to an index, and the index then picks the
                        // label: month gives 0, quarterly 1, year 2 and half_year 3. Any other
                        // string keeps -1 and yields an empty label.
                        int period = -1;
                        switch (cycleType) {
                            case "half_year":
                                period = 3;
                                break;
                            case "quarterly":
                                period = 1;
                                break;
                            case "year":
                                period = 2;
                                break;
                            case "month":
                                period = 0;
                                break;
                            default:
                                break;
                        }
                        if (period == 0) {
                            periodText = "1\u4e2a\u6708";
                        } else if (period == 1) {
                            periodText = "3\u4e2a\u6708";
                        } else if (period == 2) {
                            periodText = "12\u4e2a\u6708";
                        } else if (period == 3) {
                            periodText = "6\u4e2a\u6708";
                        } else {
                            periodText = "";
                        }
                    } else {
                        periodText = "";
                    }
                    // With an unknown or empty cycle type, a sku named A renders as "A/", a slash
                    // with nothing after it.
                    activity.specTv.setText(String.format("%s/%s", order.getSku_name(), periodText));
                    // Only an is_maturity value of exactly 1 counts as matured.
                    int matured = order.getIs_maturity() == 1 ? 1 : 0;
                    int deliverRemain = order.getDeliver_remain();
                    // The active layout needs the order to be not matured and to have at least one
                    // delivery left. A matured order, or one with zero or negative remaining
                    // deliveries, goes to the ended branch.
                    if (matured == 0 && deliverRemain > 0) {
                        activity.nextDateTv.setVisibility(View.VISIBLE);
                        activity.residueTv.setText(String.format("\u5269\u4f59\u914d\u9001\u6b21\u6570\uff1a%s\u6b21",
                                Integer.valueOf(deliverRemain)));
                        activity.residueTv.setTextColor(ContextCompat.getColor(activity, R.color.home_text_gray));
                        activity.nextDateTv.setText(String.format("\u4e0b\u6b21\u6d3e\u9001\u65e5\u671f\uff1a%s",
                                order.getSend_date()));
                        String extensionDate = order.getExtension_date();
                        // The postpone button and its remaining-count text appear only when the
                        // order carries a non-empty extension date; otherwise both are hidden
                        // together.
                        if (CommonUtils.isNotEmpty(extensionDate)) {
                            activity.postponeBtn.setVisibility(View.VISIBLE);
                            activity.residuePostponeTv.setVisibility(View.VISIBLE);
                            activity.postponeBtn.setText(String.format("\u5ef6\u540e\u81f3%s", extensionDate));
                            activity.postponeBtn.setTextColor(ContextCompat.getColor(activity, R.color.home_text_blue));
                            int extensionTimes = order.getExtension_times();
                            activity.residuePostponeTv.setText(String.format("(\u5269\u4f59\u53ef\u5ef6\u671f\u6b21\u6570%s\u6b21)",
                                    Integer.valueOf(extensionTimes)));
                        } else {
                            activity.postponeBtn.setVisibility(View.GONE);
                            activity.residuePostponeTv.setVisibility(View.GONE);
                        }
                    } else {
                        // The ended state hides the next date and both postpone widgets and shows
                        // a fixed label in red.
                        activity.nextDateTv.setVisibility(View.GONE);
                        activity.postponeBtn.setVisibility(View.GONE);
                        activity.residuePostponeTv.setVisibility(View.GONE);
                        activity.residueTv.setText("\u5df2\u7ed3\u675f");
                        activity.residueTv.setTextColor(ContextCompat.getColor(activity, R.color.my7_text_red));
                    }
                    // The delivery day and the amount per delivery are formatted into one line.
                    activity.sendDateTv.setText(String.format("\u6d3e\u9001\u8282\u70b9\uff1a \u6bcf\u6708\u3010%s\u53f7\u3011\u6d3e\u90011\u6b21\uff0c\u6bcf\u6b21%s\u4efd",
                            Integer.valueOf(order.getDeliver_date()), Integer.valueOf(order.getDeliver_amount())));
                    CycleOrder.Address addr = order.getAddr();
                    // Without an address, the address text is left as it was.
                    if (addr != null) {
                        String name = addr.getName();
                        // Names longer than 10 characters are cut to their first 9 plus an
                        // ellipsis. An 11-character name shows as 9 characters and "...", while a
                        // 10-character name is shown whole.
                        String shownName = name.length() > 10 ? name.substring(0, 9) + "..." : name;
                        activity.addressTv.setText(String.format("%s  %s\n%s%s%s%s", shownName, addr.getPhone(),
                                addr.getProvince(), addr.getCity(), addr.getArea(), addr.getDetail()));
                    }
                    // The price goes through CommonUtils.formatPrice before it is placed after the
                    // currency sign.
                    activity.costTv.setText(String.format("\u8d44\u8d39\uff1a\u00a5%s", CommonUtils.formatPrice(order.getReal_price())));
                    activity.pointTv.setText(String.format("\u79ef\u5206\uff1a%s\u79ef\u5206\uff08\u5168\u90e8\u6d3e\u9001\u5b8c\u6210\u540e\u53ef\u83b7\u5f97\uff09",
                            Integer.valueOf(order.getIntegral())));
                    activity.orderNumberTv.setText(String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s", order.getOrder_no()));
                    activity.createTimeTv.setText(String.format("\u521b\u5efa\u65f6\u95f4\uff1a%s", order.getCreated_date()));
                    // A pay_channel of 1 selects the first payment label; every other value
                    // selects the second.
                    activity.payWayTv.setText(String.format("\u652f\u4ed8\u65b9\u5f0f\uff1a%s",
                            order.getPay_channel() == 1 ? "\u5fae\u4fe1\u652f\u4ed8" : "\u652f\u4ed8\u5b9d"));
                    UserProfile user = CommonUtils.getUserProfile(activity);
                    // The order-type row shows only for a stored user profile of type 2, and a
                    // missing profile hides it. An order_type of 2 picks the first label; anything
                    // else picks the second.
                    if (user != null && user.getType() == 2) {
                        activity.orderTypeTv.setVisibility(View.VISIBLE);
                        activity.orderTypeTv.setText(String.format("\u8ba2\u5355\u7c7b\u578b\uff1a%s",
                                order.getOrder_type() == 2 ? "\u5185\u8d2d\u8ba2\u5355" : "\u666e\u901a\u8ba2\u5355"));
                    } else {
                        activity.orderTypeTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorResponse(int resultCode, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, resultCode, message));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
            }
        };
        CycleService service = (CycleService) model;
        HashMap map = EventPoster.mapOf("cycle_order_id", id);
        // The id is sent as cycle_order_id, and the response is handled by a CycleResultCallback
        // built from the service and the callback above.
        ApiClient.getInstance().get("/cycle/sub/info", map, new CycleResultCallback(service, callback));
    }

    /**
     * Sends the id through the service's extendCycle. On a true result the whole detail screen
     * reloads; false is ignored, and errors are only logged.
     */
    public void cancelSubscribe(String id) {
        ResponseCallback2<Boolean> callback = new ResponseCallback2<Boolean>() {
            @Override
            public void onSuccessResponse(Boolean flag) {
                if (flag) {
                    PeriodSubscribeDetailActivity activity = (PeriodSubscribeDetailActivity) view;
                    activity.onReload();
                }
            }

            @Override
            public void onErrorResponse(int resultCode, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, resultCode, message));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }
        };
        ((CycleService) model).extendCycle(id, callback);
    }

}
