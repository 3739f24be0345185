/*
 * Shows the goods of an electronic-card order with its item count and amount to pay, and lets the
 * user pick a coupon before submitting. onCreate creates the presenter and asks the coupon service
 * for coupon info, using the JSON from buildGoodsJson. It then fills the list adapter and the
 * totals. The coupon dialog's choice flows back into the adapter footer and into updateTotals.
 * When the pay page returns result 1 for request 100, the screen closes with result 1.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.SelCouponDialogFragment;
import app.handler.marker.GoodsMarkerC;
import app.handler.marker.GoodsMarkerD;
import app.activity.CouponService2;
import app.card.presenter.ElectronicCommitOrderCallback;
import app.card.presenter.ElectronicCommitPresenter;
import app.order.model.CommitItem;
import app.order.model.GoodsDetail2;
import app.order.model.OrderTimeout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子卡-提交订单
 */
@Route(path = "/card/electronic/commit_order")
public class ElectronicCommitOrderActivity extends BaseActivity implements GoodsMarkerD {
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Autowired(name = "type")
    public int orderType;
    @Autowired(name = "id")
    public String orderId;
    @Autowired(name = "list")
    public ArrayList<GoodsDetail2> goodsList;
    @Autowired(name = "flag")
    public boolean flag;

    public GoodsMarkerC presenter;

    public ElectronicCommitOrderAdapter adapter;

    public List<CommitItem> couponList;
    public CommitItem selectedCoupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_commit_order);

        //获取到优惠券信息
        presenter = new ElectronicCommitPresenter(this);
        // The coupon request starts before goodsList is defaulted below, but buildGoodsJson
        // replaces a null list itself, so the request still sends an empty goods array.
        CouponService2.getInstance().getCouponInfo(buildGoodsJson(), new ElectronicCommitOrderCallback((ElectronicCommitPresenter) presenter));

        //适配商品列表
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElectronicCommitOrderAdapter(this, orderType, flag, goodsList);
        recyclerView.setAdapter(adapter);

        //适配优惠券点击事件
        adapter.couponClickListener = () -> {
            // Taps are ignored while couponList is null or empty, so the dialog opens only once
            // coupons are known.
            if (!CommonUtils.isNotEmpty(couponList)) {
                return;
            }
            showCouponDialog();
        };

        //初始化商品数量和金额
        updateTotals(0);
    }

    //构建参数
    public final String buildGoodsJson() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Null entries are skipped, each other item becomes {id, sku_id, count}, and is_use is
            // always "1"; if put throws, whatever was built so far is still returned as a string.
            for (GoodsDetail2 goods : goodsList) {
                if (goods == null) {
                    continue;
                }
                JSONObject obj = new JSONObject();
                obj.put("id", goods.getId());
                obj.put("sku_id", goods.getSku_id());
                obj.put("count", goods.getNumber());
                array.put(obj);
            }
            json.put("goods_list", array);
            json.put("is_use", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    //修改商品数量和金额
    public final void updateTotals(float couponMinus) {
        // Prices are in cents. For example, goods at "1500" × 2 and "500" × 1 give count 3 and
        // price 3500; a couponMinus of 1000 gives (3500 − 1000) / 100 = 25 yuan, and a coupon
        // larger than the total clamps the result to 0.
        int count = 0;
        float price = 0f;
        if (CommonUtils.isNotEmpty(goodsList)) {
            for (GoodsDetail2 goods : goodsList) {
                count += goods.getNumber();
                price += CommonUtils.parseFloat(goods.getDiscount_price()) * goods.getNumber();
            }
        }

        //更新显示的商品数量
        countTv.setText(String.format("共%s件，", count));

        //更新显示的商品总金额（单位换算：分→元）
        price = Math.max((price - couponMinus) / 100, 0);
        numberTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
    }

    //显示优惠券弹窗
    public final void showCouponDialog() {
        // An empty id is passed when no coupon has been chosen yet, and the dialog gets a fresh
        // goods JSON each time.
        SelCouponDialogFragment dialog = SelCouponDialogFragment.newInstance(buildGoodsJson(), selectedCoupon == null ? "" : selectedCoupon.getId());
        dialog.show(getSupportFragmentManager(), "show");
        dialog.listener = (coupon, itemNumber, select) -> {
            selectedCoupon = coupon;
            // A null coupon means none was picked. The available count is shown, and the totals
            // are recomputed without a discount.
            if (coupon == null) {
                adapter.showCouponCount(itemNumber);
                updateTotals(0);
            } else {
                // The coupon money is parsed in cents, the same unit as discount_price, so the
                // adapter and updateTotals both divide it by 100.
                float couponMinus = CommonUtils.parseFloat(coupon.getMoney());
                adapter.applyCoupon(couponMinus, select);
                updateTotals(couponMinus);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that showOrderResult uses to open the pay page; a result of 1
        // from there is passed on to this activity's caller.
        if (requestCode == 100 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * Opens the pay page for the created order with flag true and waits for its result under
     * request code 100; a null order shows a toast and logs instead.
     */
    public void showOrderResult(OrderTimeout orderInfo) {
        if (orderInfo == null) {
            CommonUtils.showToast(this, "未获取到订单信息");
            DebugLog.error("orderInfo is null");
            return;
        }
        //跳转支付页
        ARouter.getInstance()
                .build("/pay/order")
                .withString("id", orderInfo.getOrderId())
                .withBoolean("flag", true)
                .navigation(activity, 100);
    }

    @Override
    public String getTitleExtra() {
        return "提交订单";
    }
}
