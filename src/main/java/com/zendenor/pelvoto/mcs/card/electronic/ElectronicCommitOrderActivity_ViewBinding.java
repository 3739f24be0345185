/*
 * Binds the order screen's total views and list, and wires the submit view to build and post the
 * order request. On click the request body depends on orderType: 4 posts a spike (flash-sale)
 * order, 7 a presale order, and any other value an electronic-card order that may carry the
 * selected coupon. Each branch wraps the activity's presenter in a different callback and posts
 * through ApiClient. unbind clears the bound fields and the click listener, and it may be called
 * only once.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import com.zendenor.pelvoto.mcs.R;
import app.card.presenter.ElectronicCommitPresenter;
import app.card.presenter.ElectronicCommitOrderLoadCallback;
import app.card.presenter.ElectronicCommitOrderRefreshCallback;
import app.card.presenter.ElectronicCommitOrderSubmitCallback;
import app.activity.BannerCallback;
import app.activity.BaseApiHolder;
import app.activity.HomeCallback;
import app.order.model.CommitItem;
import app.order.model.GoodsDetail2;
import app.network.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicCommitOrderActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public ElectronicCommitOrderActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    public View submitView;

    public ElectronicCommitOrderActivity_ViewBinding(ElectronicCommitOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view id is missing from the layout, and names the field in its
        // message.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_view, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ElectronicCommitOrderActivity activity = target;
                // DebouncingOnClickListener already ignores rapid repeats; this second check also
                // drops the click when the static debounce gate refuses it, so no request is sent.
                if (!DebouncedClickListener.tryAcquireClick()) {
                    return;
                }
                // orderId and goodsList are read at click time, so they hold whatever the activity
                // has at that moment.
                String orderId = activity.orderId;
                ArrayList<GoodsDetail2> goodsList = activity.goodsList;
                if (activity.orderType == 4) {
                    //秒杀订单
                    JSONObject json = new JSONObject();
                    try {
                        json.put("activity_id", orderId);
                        JSONArray array = new JSONArray();
                        if (CommonUtils.isNotEmpty(goodsList)) {
                            for (GoodsDetail2 goods : goodsList) {
                                if (goods == null) {
                                    continue;
                                }
                                JSONObject obj = new JSONObject();
                                obj.put("goods_id", goods.getId());
                                obj.put("sku_id", goods.getSku_id());
                                obj.put("amount", goods.getNumber());
                                array.put(obj);
                            }
                        }
                        json.put("order", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // presenter must be an ElectronicCommitPresenter whose model is a
                    // BaseApiHolder here, or the click throws ClassCastException.
                    ElectronicCommitPresenter presenter = (ElectronicCommitPresenter) activity.presenter;
                    ElectronicCommitOrderLoadCallback listener = new ElectronicCommitOrderLoadCallback(presenter);
                    BaseApiHolder model = (BaseApiHolder) presenter.model;
                    // Spike orders go through BannerCallback with a load callback, while the other
                    // two branches use HomeCallback.
                    ApiClient.getInstance().postJson("/order/spike/dianzika", json.toString(), new BannerCallback(model, listener));
                } else if (activity.orderType == 7) {
                    //预售订单
                    JSONObject json = new JSONObject();
                    try {
                        json.put("activity_id", orderId);
                        JSONArray array = new JSONArray();
                        if (CommonUtils.isNotEmpty(goodsList)) {
                            for (GoodsDetail2 goods : goodsList) {
                                if (goods == null) {
                                    continue;
                                }
                                JSONObject obj = new JSONObject();
                                obj.put("goods_id", goods.getId());
                                obj.put("sku_id", goods.getSku_id());
                                obj.put("amount", goods.getNumber());
                                array.put(obj);
                            }
                        }
                        json.put("order", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ElectronicCommitPresenter presenter = (ElectronicCommitPresenter) activity.presenter;
                    ElectronicCommitOrderRefreshCallback listener = new ElectronicCommitOrderRefreshCallback(presenter);
                    BaseApiHolder model = (BaseApiHolder) presenter.model;
                    // Presale results reach the presenter through a refresh callback.
                    ApiClient.getInstance().postJson("/order/presell", json.toString(), new HomeCallback(model, listener));
                } else {
                    //电子卡订单，可带优惠券
                    CommitItem coupon = activity.selectedCoupon;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("activity_id", orderId);
                        JSONArray array = new JSONArray();
                        if (CommonUtils.isNotEmpty(goodsList)) {
                            for (GoodsDetail2 goods : goodsList) {
                                if (goods == null) {
                                    continue;
                                }
                                JSONObject obj = new JSONObject();
                                obj.put("goods_id", goods.getId());
                                obj.put("sku_id", goods.getSku_id());
                                obj.put("amount", goods.getNumber());
                                array.put(obj);
                            }
                        }
                        json.put("order", array);
                        // With a coupon, member_coupon_id and coupon_goods_ids are added next to
                        // the goods array.
                        if (coupon != null) {
                            json.put("member_coupon_id", coupon.getId());
                            json.put("coupon_goods_ids", coupon.getCoupon_goods_ids());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ElectronicCommitPresenter presenter = (ElectronicCommitPresenter) activity.presenter;
                    ElectronicCommitOrderSubmitCallback listener = new ElectronicCommitOrderSubmitCallback(presenter);
                    BaseApiHolder model = (BaseApiHolder) presenter.model;
                    // Electronic-card results reach the presenter through a submit callback.
                    ApiClient.getInstance().postJson("/order/dianzika", json.toString(), new HomeCallback(model, listener));
                }
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw IllegalStateException instead of
        // touching the activity again.
        ElectronicCommitOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.countTv = null;
        target.numberTv = null;
        target.recyclerView = null;

        // Removing the listener drops the click handler's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
