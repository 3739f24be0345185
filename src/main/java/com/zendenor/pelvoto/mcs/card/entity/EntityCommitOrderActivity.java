/*
 * Shows the order confirmation for goods passed in the intent, each with its chosen spec, and
 * places the order. onCreate reads the extras, starts the address and coupon requests through
 * CommitOrderPresenter2 and builds the goods list. updateTotals recomputes the bottom bar whenever
 * a coupon is picked or cleared in the dialog. submit needs an address and then posts to the
 * presale or the normal order endpoint, depending on orderType. The address screen (request 100)
 * and the pay screen (request 101) report back through onActivityResult, and a result of 1 from
 * payment closes this screen with result 1.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.SelCouponDialogFragment;

import app.activity.AddressListService;
import app.activity.CartService2;
import app.activity.CouponService2;
import app.activity.GenericForwardCallback;
import app.card.presenter.AddressListCallback;
import app.card.presenter.CommitOrderItemsCallback;
import app.card.presenter.CommitOrderPayCallback;
import app.card.presenter.CommitOrderPresenter2;
import app.card.presenter.CommitOrderTotalCallback;
import app.dialog.DebugLog;
import app.handler.marker.GoodsMarkerT;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AddressBean;
import app.order.model.CommitItem;
import app.order.model.OrderTimeout;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实体卡-提交订单：收货地址、优惠券，预售走预售下单，其余按活动下单
 */
public class EntityCommitOrderActivity extends BaseActivity implements GoodsMarkerT {

    /**
     * The goods to order, each with its chosen spec and count in selSku.
     */
    public ArrayList<PromotionActivity> goodsList;
    /**
     * The activity the goods is sold in ("0" for none).
     */
    public String activityId;
    /**
     * The goods' activity type: 7 is a presale, and 1, 2, 3 and 7 may take a coupon.
     */
    public int orderType;
    /**
     * Staff goods (sale target 2) take no coupon.
     */
    public boolean flag;

    public View addressInfoLayout;
    public View hintEmptyAddressView;
    public TextView nameTv;
    public TextView phoneTv;
    public TextView addressTv;
    public TextView countTv;
    public TextView numberTv;
    public RecyclerView recyclerView;

    public CommitOrderPresenter2 presenter;
    public EntityCommitOrderAdapter adapter;
    /**
     * Set only by showAddress; submit refuses to post while it is empty.
     */
    public String addressId;
    public List<CommitItem> couponList;
    /**
     * Null means no coupon: submit then sends no coupon fields, and the dialog opens with nothing
     * preselected.
     */
    public CommitItem selectedCoupon;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order);
        Intent intent = getIntent();
        goodsList = (ArrayList<PromotionActivity>) intent.getSerializableExtra("list");
        activityId = intent.getStringExtra("id");
        orderType = intent.getIntExtra("type", 0);
        flag = intent.getBooleanExtra("flag", false);
        // A missing extra becomes an empty list, so the loops in buildGoodsArray and updateTotals
        // run zero times instead of failing.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        addressInfoLayout = findViewById(R.id.address_info_layout);
        hintEmptyAddressView = findViewById(R.id.hint_empty_address);
        nameTv = findViewById(R.id.name_tv);
        phoneTv = findViewById(R.id.phone_tv);
        addressTv = findViewById(R.id.address_tv);
        countTv = findViewById(R.id.count_tv);
        numberTv = findViewById(R.id.number_tv);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.delivery_address_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request code 100 is matched in onActivityResult, where a result of 1 with a
                // non-null bean fills in the address.
                ARouter.getInstance().build("/my/address/list")
                        .withBoolean("flag", true)
                        .navigation(activity, 100);
            }
        });
        findViewById(R.id.commit_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                submit();
            }
        });

        presenter = new CommitOrderPresenter2(this);
        // The address and coupon queries start together and both report to the presenter; the
        // coupon query carries the same goods body the dialog later sends.
        AddressListService.getInstance().getAddressList(new AddressListCallback(presenter));
        CouponService2.getInstance().getCouponInfo(buildGoodsJson(), new CommitOrderItemsCallback(presenter));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EntityCommitOrderAdapter(this, orderType, flag, goodsList);
        recyclerView.setAdapter(adapter);
        // The coupon row does nothing until the coupon list has entries.
        adapter.couponClickListener = () -> {
            if (CommonUtils.isNotEmpty(couponList)) {
                showCouponDialog();
            }
        };
        // This call has to come after the adapter is created, because updateTotals asks the
        // adapter for the total. A coupon of 0 shows the full price.
        updateTotals(0);
    }

    @Override
    public String getTitleExtra() {
        return "提交订单";
    }

    /**
     * One object a goods with a chosen sku: its id under idKey, sku_id, and the sku's number under
     * countKey.
     */
    public final JSONArray buildGoodsArray(String idKey, String countKey) throws JSONException {
        JSONArray array = new JSONArray();
        for (PromotionActivity goods : goodsList) {
            SkuInfo sku = goods.getSelSku();
            // Goods without a chosen spec are left out of both the coupon query and the order
            // body.
            if (sku == null) {
                continue;
            }
            JSONObject obj = new JSONObject();
            obj.put(idKey, goods.getId());
            obj.put("sku_id", sku.getId());
            obj.put(countKey, sku.getNumber());
            array.put(obj);
        }
        return array;
    }

    /**
     * The coupon query body: goods_list of {id, sku_id, count}, is_use "1".
     */
    public final String buildGoodsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("goods_list", buildGoodsArray("id", "count"));
            json.put("is_use", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Count and amount (cents, less the coupon, never below 0) in the bottom bar.
     */
    public final void updateTotals(float couponMinus) {
        int count = 0;
        for (PromotionActivity goods : goodsList) {
            SkuInfo sku = goods.getSelSku();
            if (sku != null) {
                count += sku.getNumber();
            }
        }
        countTv.setText(String.format("共%s件，", count));
        // The total and the coupon share one unit, and the difference is divided by 100 for
        // display. A total of 2500 with a coupon of 500 shows 20, and a coupon of 1500 on a total
        // of 1000 gives -5, which is clamped to 0.
        float price = Math.max((adapter.calculateTotal() - couponMinus) / 100, 0);
        numberTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
    }

    /**
     * A null address shows the hint to add one and keeps the address chosen before.
     */
    public void showAddress(AddressBean bean) {
        if (bean == null) {
            addressInfoLayout.setVisibility(View.GONE);
            hintEmptyAddressView.setVisibility(View.VISIBLE);
            return;
        }
        addressInfoLayout.setVisibility(View.VISIBLE);
        hintEmptyAddressView.setVisibility(View.GONE);
        addressId = bean.getId();
        nameTv.setText(bean.getName());
        phoneTv.setText(bean.getPhone());
        addressTv.setText(String.format("%s%s%s%s", bean.getProvince(), bean.getCity(), bean.getArea(), bean.getDetail()));
    }

    public final void showCouponDialog() {
        // The current coupon's id, or an empty string, tells the dialog which coupon to show as
        // picked.
        SelCouponDialogFragment dialog = SelCouponDialogFragment.newInstance(buildGoodsJson(), selectedCoupon == null ? "" : selectedCoupon.getId());
        dialog.show(getSupportFragmentManager(), "show");
        dialog.listener = (coupon, itemNumber, select) -> {
            selectedCoupon = coupon;
            // Clearing the coupon lets the adapter refresh with itemNumber and restores the full
            // total. Picking one passes its money to both the adapter and the bottom bar.
            if (coupon == null) {
                adapter.updateCouponCount(itemNumber);
                updateTotals(0);
            } else {
                float couponMinus = CommonUtils.parseFloat(coupon.getMoney());
                adapter.applyCouponDiscount(couponMinus, select);
                updateTotals(couponMinus);
            }
        };
    }

    /**
     * Presales post to the presale endpoint; every other order is created from the goods and the
     * activity, with the coupon when one was chosen.
     */
    public final void submit() {
        if (CommonUtils.isEmptyText(addressId)) {
            CommonUtils.showToast(this, "请选择收货地址");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("activity_id", activityId);
            json.put("addr_id", addressId);
            json.put("order", buildGoodsArray("goods_id", "amount"));
            // Presales (type 7) send neither the source nor any coupon fields.
            if (orderType != 7) {
                json.put("source", "2");
                if (selectedCoupon != null) {
                    json.put("member_coupon_id", selectedCoupon.getId());
                    json.put("coupon_goods_ids", selectedCoupon.getCoupon_goods_ids());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The responses are forwarded through the presenter's repository, which the cast requires
        // to be a CartService2.
        CartService2 model = (CartService2) presenter.repository;
        if (orderType == 7) {
            // A presale answer goes to the total callback, and a normal order's answer goes to the
            // pay callback.
            ApiClient.getInstance().postJson("/order/presell", json.toString(), new GenericForwardCallback(model, new CommitOrderTotalCallback(presenter)));
        } else {
            ApiClient.getInstance().postJson("/order/create", json.toString(), new GenericForwardCallback(model, new CommitOrderPayCallback(presenter)));
        }
    }

    public void navigateToPay(OrderTimeout order) {
        if (order == null) {
            CommonUtils.showToast(this, "未获取到订单信息");
            DebugLog.error("orderInfo is null");
            return;
        }
        // Request code 101 is matched in onActivityResult, where a result of 1 closes this screen.
        ARouter.getInstance()
                .build("/pay/order")
                .withString("id", order.getOrderId())
                .withBoolean("flag", true)
                .navigation(activity, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == 1) {
                // Passing 1 on lets the screen that started this one with request 100 reload its
                // goods.
                setResult(1);
                finish();
            }
        } else if (requestCode == 100 && resultCode == 1 && data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            if (bean != null) {
                showAddress(bean);
            }
        }
    }
}
