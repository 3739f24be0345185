/*
 * Shows an order confirmation screen for the cart items passed in as "list": an address card, the
 * goods list with a footer holding totals and coupon info, and a summary bar. onCreate builds the
 * presenter, starts the address-list and coupon-info requests, sets up the adapter and draws a
 * summary with no discount. The address row opens an address picker under request 100, and its
 * result reaches showAddress, which sets addressId. The footer's coupon text opens
 * SelCouponDialogFragment, whose listener sets selectedCoupon and redraws the footer and the
 * summary. The commit button then posts /order/create built from goods, addressId and
 * selectedCoupon.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.SelCouponDialogFragment;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.handler.marker.GoodsMarkerQ;
import app.handler.marker.GoodsMarkerR;
import app.card.presenter.CommitOrderPresenter;
import app.card.presenter.CommitOrderInfoCallback;
import app.card.presenter.CommitOrderListCallback;
import app.card.presenter.OrderPayCallback;
import app.shoppingcart.AddressListCallback;
import app.activity.AddressListService;
import app.activity.CouponService2;
import app.activity.ForwardCallback;
import app.activity.OrderService;
import app.order.model.AddressBean;
import app.order.model.CommitItem;
import app.order.model.OrderGroup;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/shopping_cart/commit_order")
public class CommitOrderActivity extends BaseActivity implements GoodsMarkerR {
    /**
     * Cart items to order, read from the "list" extra; onCreate hands this same list to the
     * adapter, and the totals, the goods JSON and the order request all read it.
     */
    @Autowired(name = "list")
    public ArrayList<OrderGroup.CartItem> goods;
    @BindView(R.id.address_info_layout)
    public View addressInfoLayout;
    @BindView(R.id.hint_empty_address)
    public View hintEmptyAddressView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.anchor)
    public View anchor;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    // 地址
    public String addressId;
    // 可用优惠券
    public List<CommitItem> coupons;
    // 选中的优惠券
    public CommitItem selectedCoupon;
    /**
     * Typed as GoodsMarkerQ but set to a CommitOrderPresenter in onCreate; onClick casts it back,
     * so it must hold that class before commit is tapped.
     */
    public GoodsMarkerQ presenter;
    public CommitOrderAdapter adapter;

    // 返回商品数量和金额
    public String[] computeTotals(List<OrderGroup.CartItem> list, float money) {
        // An empty list returns {"0", "0"} straight away, without going through formatPrice.
        if (CommonUtils.isEmpty(list)) {
            return new String[]{"0", "0"};
        }
        // Count sums the amounts, and total sums unit discount price times amount in hundredths;
        // money is subtracted before dividing by 100. Example: items "500"×2 and "300"×1 with
        // money 200 give count 3 and (1300 − 200) / 100 = 11, so {"3", formatPrice(11)}.
        float total = 0;
        int count = 0;
        for (OrderGroup.CartItem item : list) {
            count += item.getAmount();
            total += CommonUtils.parseFloat(item.getDiscount_price()) * item.getAmount();
        }
        return new String[]{String.valueOf(count), CommonUtils.formatPrice((total - money) / 100)};
    }

    // 商品信息json
    public final String buildGoodsJson() {
        JSONObject params = new JSONObject();
        try {
            JSONArray order = new JSONArray();
            // goods must be non-null here; each item becomes {id, sku_id, count}, and an empty
            // list gives an empty goods_list. onCreate and showCouponDialog send this string to
            // the coupon service and the coupon dialog.
            for (int i = 0; i < goods.size(); i++) {
                OrderGroup.CartItem item = goods.get(i);
                JSONObject good = new JSONObject();
                good.put("id", item.getGoods_id());
                good.put("sku_id", item.getSku_id());
                good.put("count", item.getAmount());
                order.put(good);
            }
            params.put("goods_list", order);
            //优惠券
            params.put("is_use", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    // 商品数量和金额
    public final void showSummary(String[] result) {
        // Any array other than the two-element result of computeTotals is ignored, and the
        // previous text stays.
        if (result != null && result.length == 2) {
            // 总数
            countTv.setText(String.format("共%s件，", result[0]));
            // 总金额
            numberTv.setText(String.format("¥%s", result[1]));
        }
    }

    public void showAddress(AddressBean bean) {
        if (bean == null) {
            addressInfoLayout.setVisibility(View.GONE);
            hintEmptyAddressView.setVisibility(View.VISIBLE);
            return;
        }
        addressInfoLayout.setVisibility(View.VISIBLE);
        hintEmptyAddressView.setVisibility(View.GONE);
        // Posted so the width is read once anchor has been laid out; a direct getWidth before
        // layout could return 0 and cap the name at zero width.
        anchor.post(() -> nameTv.setMaxWidth(anchor.getWidth()));
        // addressId is set only here, and onClick refuses to commit until it is set.
        addressId = bean.getId();
        nameTv.setText(bean.getName());
        phoneTv.setText(bean.getPhone());
        addressTv.setText(String.format("%s%s%s%s", bean.getProvince(), bean.getCity(), bean.getArea(), bean.getDetail()));
    }

    // 优惠券选择面板
    public final void showCouponDialog() {
        String goodsData = buildGoodsJson();
        // The current coupon id, or "" when none is chosen, lets the dialog mark the existing
        // choice.
        SelCouponDialogFragment fragment = SelCouponDialogFragment.newInstance(goodsData, selectedCoupon == null ? "" : selectedCoupon.getId());
        fragment.show(getSupportFragmentManager(), "show");
        fragment.listener = (item, position, flag) -> {
            // Stored before either branch, so the next commit sends this coupon, or no coupon
            // fields when the choice was cleared.
            selectedCoupon = item;
            // A null item means the choice was cleared. The listener's position is then shown as
            // the available-coupon count, and the summary is recomputed without a discount.
            if (item == null) {
                adapter.showCouponCount(position);
                showSummary(computeTotals(goods, 0));
            } else {
                // 优惠券
                float money = CommonUtils.parseFloat(item.getMoney());
                // 展示优惠券
                adapter.applyCouponDiscount(money, flag);
                // 商品数量和金额
                showSummary(computeTotals(goods, money));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 closes this screen when it returns result 1; request 100 is the address
        // picker opened in onClick.
        if (requestCode == 101) {
            if (resultCode == 1) {
                finish();
            }
        } else if (requestCode == 100 && resultCode == 1 && data != null) {
            // 更新地址
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            // A missing bean keeps the address already shown.
            if (bean != null) {
                showAddress(bean);
            }
        }
    }

    @Override
    public String getTitleExtra() {
        return "提交订单";
    }

    @OnClick({R.id.delivery_address_layout, R.id.commit_btn})
    public void onClick(View view) {
        // Clicks refused by tryAcquireClick are dropped before either branch runs.
        if (!DebouncedClickListener.tryAcquireClick()) return;
        if (view.getId() == R.id.delivery_address_layout) {
            // Opens the address list with flag true under request code 100, and onActivityResult
            // turns its result into showAddress.
            ARouter.getInstance().build("/my/address/list")
                    .withBoolean("flag", true)
                    .navigation(activity, 100);
        } else if (view.getId() == R.id.commit_btn) {
            if (CommonUtils.isEmptyText(addressId)) {
                CommonUtils.showToast(this, "请选择收货地址");
                return;
            }
            // When goods holds no items, nothing is posted.
            if (CommonUtils.isNotEmpty(goods)) {
                // cart_id
                List<String> ids = new ArrayList<>();
                for (OrderGroup.CartItem cartItem : goods) {
                    ids.add(cartItem.getId());
                }
                JSONObject params = new JSONObject();
                try {
                    // The body is {source: "1", addr_id, order: [{cart_id}, ...]}, plus
                    // member_coupon_id and coupon_goods_ids when a coupon is chosen; the cart ids
                    // come from each item's getId, not from its goods id.
                    params.put("source", "1");
                    params.put("addr_id", addressId);
                    JSONArray order = new JSONArray();
                    if (CommonUtils.isNotEmpty(ids)) {
                        for (String id : ids) {
                            JSONObject cart = new JSONObject();
                            cart.put("cart_id", id);
                            order.put(cart);
                        }
                    }
                    params.put("order", order);
                    if (selectedCoupon != null) {
                        params.put("member_coupon_id", selectedCoupon.getId());
                        params.put("coupon_goods_ids", selectedCoupon.getCoupon_goods_ids());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 提交订单
                OrderPayCallback payCallback = new OrderPayCallback((CommitOrderPresenter) presenter);
                OrderService orderService = OrderService.getInstance();
                ApiClient.getInstance().postJson("/order/create", params.toString(), new ForwardCallback(orderService, payCallback));
            }
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_commit_order);
        // The presenter must exist before the address and coupon callbacks are built, since each
        // of them is bound to it.
        CommitOrderPresenter commitPresenter = new CommitOrderPresenter(this);
        presenter = commitPresenter;
        // 地址
        CommitOrderInfoCallback addressCallback = new CommitOrderInfoCallback(commitPresenter);
        AddressListService addressService = AddressListService.getInstance();
        // Two requests start here, the address list and the coupon info for these goods; both
        // report to commitPresenter.
        addressService.getAddressList(new AddressListCallback(addressService, addressCallback));
        // 优惠券
        CouponService2.getInstance().getCouponInfo(buildGoodsJson(), new CommitOrderListCallback(commitPresenter));

        // 设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same goods list, so its footer total is built from the same items
        // as computeTotals.
        adapter = new CommitOrderAdapter(this, goods);
        recyclerView.setAdapter(adapter);
        // 优惠券
        adapter.couponClickListener = () -> {
            // coupons is filled outside this class; until it holds items, tapping the footer
            // coupon text does nothing.
            if (CommonUtils.isNotEmpty(coupons)) {
                showCouponDialog();
            }
        };
        // 商品数量和金额
        String[] result = computeTotals(goods, 0);
        // The first summary carries no discount; the coupon dialog's listener redraws it once a
        // coupon is picked or cleared.
        showSummary(result);
    }
}
