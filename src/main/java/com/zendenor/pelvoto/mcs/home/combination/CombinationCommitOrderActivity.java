/*
 * Confirms and submits an order for a combination purchase. onCreate creates the presenter, asks
 * for the address list, and fills the goods list and the item count and price row from the routed
 * extras. setAddress switches between the address card and the empty hint. The address row opens
 * the address list for result 100, which feeds setAddress. The submit button builds a JSON body
 * from activityId, the address id and each item, then posts it to /order/compose with the
 * presenter's model and callback.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.activity.AddressListService;
import app.activity.SimpleCallback;
import app.activity.ServiceHolder;
import app.order.model.AddressBean;
import app.order.model.GoodsDetail2;
import app.shared.contract.Cancellable;
import app.shared.contract.Expandable;
import app.shared.contract.Keyed;
import app.home.presell.CombinationCommitPresenter;
import app.home.presell.CombinationOrderCallback;
import app.home.presell.CombinationAddressCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * C组合商品提交订单界面<br/>
 * 路由参数：<br/>
 * 01.list - {@link ArrayList} - C 组合商品列表<br/>
 * 02.id - {@link String} - C 组合商品购买活动ID<br/>
 * 03.PRICE - {@link String} - C 组合商品折扣价格，单位：分<br/>
 */
@Route(path = "/combination/commit_order")
public class CombinationCommitOrderActivity extends BaseActivity implements Cancellable {

    @Autowired(name = "list")
    public ArrayList<GoodsDetail2> goods;
    /**
     * Type 1 hides the delivery row and lets an order go out without an address.
     */
    @Autowired(name = "type")
    public int orderType;
    @Autowired(name = "id")
    public String activityId;
    @Autowired(name = "PRICE")
    public String price;

    @BindView(R.id.delivery_address_layout)
    public View deliveryAddressLayout;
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

    public AddressBean address;

    /**
     * Set to a CombinationCommitPresenter in onCreate. onClick casts it back, so it must not be
     * replaced by another type.
     */
    public Expandable presenter;

    /**
     * Null hides the card and shows the empty hint. Otherwise the card shows name and phone, plus
     * the province, city, area and detail strings joined with no separator.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
        if (address == null) {
            addressInfoLayout.setVisibility(View.GONE);
            hintEmptyAddressView.setVisibility(View.VISIBLE);
        } else {
            addressInfoLayout.setVisibility(View.VISIBLE);
            hintEmptyAddressView.setVisibility(View.GONE);

            // Posted so it runs after layout, when anchor's width has been measured; before that,
            // getWidth returns 0.
            anchor.post(() -> nameTv.setMaxWidth(anchor.getWidth()));
            nameTv.setText(address.getName());
            phoneTv.setText(address.getPhone());
            addressTv.setText(String.format(
                    "%s%s%s%s", address.getProvince(), address.getCity(),
                    address.getArea(), address.getDetail()
            ));
        }
    }

    @OnClick({R.id.delivery_address_layout, R.id.submit_button})
    public void onClick(View view) {
        // When the shared click gate refuses, the click does nothing; this check comes on top of
        // the per-view debouncing.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        if (view.getId() == R.id.delivery_address_layout) {
            // The current address id, if any, goes along with the request, and the pick returns
            // through onActivityResult with request code 100.
            Postcard postcard = ARouter.getInstance().build("/my/address/list")
                    .withBoolean("flag", true);
            if (null != address) {
                postcard.withString("id", address.getId());
            }
            postcard.navigation(activity, 100);
        } else if (view.getId() == R.id.submit_button) {
            if (null == address && orderType != 1) {
                CommonUtils.showToast(this, "请选择收货地址");
                return;
            }
            String addressId = null == address ? null : address.getId();
            // 组装下单参数：活动ID、收货地址ID及各商品的规格与数量
            JSONObject object = new JSONObject();
            try {
                object.put("activity_id", activityId);
                // JSONObject.put with a null value removes the key, so with no address the body
                // has no addr_id. For order type 1 it can be just {activity_id, order:[{goods_id,
                // sku_id, amount}]}.
                object.put("addr_id", addressId);
                JSONArray array = new JSONArray();
                if (CommonUtils.isNotEmpty(goods)) {
                    for (GoodsDetail2 detail : goods) {
                        JSONObject item = new JSONObject();
                        item.put("goods_id", detail.getId());
                        item.put("sku_id", detail.getSku_id());
                        item.put("amount", detail.getNumber());
                        array.put(item);
                    }
                }
                object.put("order", array);
            } catch (JSONException e) {
                // The exception is only printed, and the body is still sent with the keys that
                // were put before it.
                e.printStackTrace();
            }
            String body = object.toString();
            DebugLog.error(body);
            // The cast relies on onCreate having stored a CombinationCommitPresenter, and its
            // model is cast again to ServiceHolder for SimpleCallback.
            CombinationCommitPresenter commitPresenter = (CombinationCommitPresenter) presenter;
            Keyed model = commitPresenter.model;
            CombinationOrderCallback callback = new CombinationOrderCallback(commitPresenter);
            ApiClient.getInstance().postJson("/order/compose", body,
                    new SimpleCallback((ServiceHolder) model, callback));
        }
    }

    /**
     * 选择收获地址
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 on request 101 closes this screen and hands result 1 up to its caller.
        if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        } else if (requestCode == 100) {
            // A pick that returns no data leaves the current address unchanged.
            if (resultCode == 1 && data != null) {
                setAddress((AddressBean) data.getSerializableExtra("bean"));
            }
        }
    }

    @Override
    public String getTitleExtra() {
        return "提交订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_commit_order);
        // Created after setContentView and before the address request, whose callback wraps this
        // presenter.
        presenter = new CombinationCommitPresenter(this);
        AddressListService.getInstance()
                .getAddressList(new CombinationAddressCallback((CombinationCommitPresenter) presenter));
        // A missing list extra arrives as null; swapping in an empty list keeps the adapter and
        // the count loop off null.
        if (goods == null) {
            goods = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CombinationCommitOrderAdapter(this, goods, price));
        checkCountAndTotal(goods, price);

        deliveryAddressLayout.setVisibility(orderType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 检查数量和价格
     *
     * @param data  商品数据
     * @param price 价格(单位：分)
     */
    private void checkCountAndTotal(List<GoodsDetail2> data, String price) {
        String[] result;
        // An empty or absent list shows 0 items and 0 without formatting. Goods with numbers 2 and
        // 1 show 共3件， and the price string passes through formatPrice.
        if (CommonUtils.isEmpty(data)) {
            result = new String[]{"0", "0"};
        } else {
            int count = 0;
            for (GoodsDetail2 detail : data) {
                count += detail.getNumber();
            }
            result = new String[]{String.valueOf(count), CommonUtils.formatPrice(price)};
        }
        if (result.length == 2) {
            countTv.setText(String.format("共%s件，", result[0]));
            numberTv.setText(String.format("¥%s", result[1]));
        }
    }
}
