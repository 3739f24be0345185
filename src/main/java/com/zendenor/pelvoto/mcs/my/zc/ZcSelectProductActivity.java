/*
 * Screen for choosing products and submitting an order for a customer and shop. A header with a
 * banner, a contact icon and a link to the order list sits above a product list, and the list's
 * selection drives a live total. The presenter is built first in onCreate, and the screen uses it
 * to load activity info and goods and to submit orders. The save and order buttons both lead to
 * click, which sends the adapter's items to submitOrder with a different first argument for each
 * button. Returning from request 1 with result 1 reloads the data and re-enables both buttons.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;
import app.dialog.DialogHelper;
import app.activity.ActivityService;
import app.order.model.AddressList;
import app.order.model.GoodsItem2;
import app.operation.TicketCallback;
import app.operation.WalletDetailCallback;
import app.operation.RankDetailCallback;
import app.mall.presenter.ZcSelectProductCallback;
import app.mall.presenter.OrderSubmitPresenter;
import app.my.zc.ui.GoodsListAdapter;
import app.helper.EventPoster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/zc/sel_product")
public class ZcSelectProductActivity extends BaseActivity implements RankDetailCallback {
    @BindView(R.id.list_view)
    public ListView listView;
    @BindView(R.id.order_number_tv_tv)
    public TextView orderNumberTvTv;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.order_btn)
    public Button orderBtn;

    /**
     * These come from the header layout in onCreate, not from ButterKnife, so they are null until
     * onCreate has inflated the header.
     */
    public ImageView bannerImage;
    public TextView nameTextView;
    public TextView phoneTextView;
    public TextView addressTextView;

    public GoodsListAdapter productAdapter;
    public AlertDialog phoneDialog;
    public AddressList addressInfo;

    /**
     * click and reloadData pass both values to the presenter, and click does nothing while either
     * of them is empty.
     */
    public String customerId;
    public String shopId;
    /**
     * Declared as WalletDetailCallback but created as OrderSubmitPresenter. Every use casts it
     * back to OrderSubmitPresenter, so assigning a different implementation would make those casts
     * throw.
     */
    public WalletDetailCallback presenter;

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The toolbar's right icon opens the contact dialog through showContactDialog.
        setRightIcon(R.mipmap.my_ic_zc_contact, this::showContactDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_select_product);
        // Created before anything else because the end of onCreate casts it and reads its model.
        presenter = new OrderSubmitPresenter(this);

        View headerView = getLayoutInflater().inflate(R.layout.zc_select_product_header, null);
        productAdapter = new GoodsListAdapter(this, new ArrayList<>());
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(productAdapter);

        bannerImage = headerView.findViewById(R.id.header_image);
        nameTextView = headerView.findViewById(R.id.number_tv);
        phoneTextView = headerView.findViewById(R.id.current_number_tv);
        addressTextView = headerView.findViewById(R.id.shop_address_tv);
        Button goManage = headerView.findViewById(R.id.view_order_btn);

        float screenWidth = CommonUtils.getScreenWidth(this);
        // banner height follows the screen width at a fixed ratio
        ViewGroup.LayoutParams iLp = bannerImage.getLayoutParams();
        // The height is derived from the screen width. A 1080-pixel-wide screen gives 1080 /
        // 4.137931 ≈ 261, truncated to an int.
        iLp.height = (int) (screenWidth / 4.137931F);

        // The total text is rebuilt from the items list on each selection change. The index and
        // state arguments are ignored.
        productAdapter.setOnSelectChangedListener((items, index, state) -> {
            String total = calculateTotalPrice(items);
            orderNumberTvTv.setText(formatTotalText(total));
        });

        goManage.setOnClickListener(v -> {
            ARouter.getInstance().build("/zc/order_list").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The model is cast to ActivityService and asked for activity info, with a
        // ZcSelectProductCallback wrapping the presenter. reloadData repeats the same steps.
        OrderSubmitPresenter orderPresenter = (OrderSubmitPresenter) presenter;
        TicketCallback model = orderPresenter.model;
        ZcSelectProductCallback callback = new ZcSelectProductCallback(orderPresenter);
        ((ActivityService) model).fetchActivityInfo(callback);
    }

    /**
     * Sums unit price × quantity over the items. For example, 12.5 × 2 plus 3 × 1 gives 28.0,
     * which is formatted to 2 decimals. An empty list gives 0.
     */
    public final String calculateTotalPrice(List<GoodsItem2> items) {
        float total = 0;
        for (GoodsItem2 g : items) {
            total += CommonUtils.parseFloat(g.getUnitPrice()) * g.getNumber();
        }
        return CommonUtils.formatDecimal(total, 2);
    }

    /**
     * reloadData calls this with true after refetching.
     */
    public void setButtonsEnabled(boolean enable) {
        saveBtn.setEnabled(enable);
        orderBtn.setEnabled(enable);
    }

    /**
     * The spans assume the joined text starts with the three-character label followed by the
     * currency sign. Characters 0–3 get the dark label colour, everything from index 3 on gets the
     * accent colour, and only the sign at 3–4 is shrunk to 80%.
     */
    public final SpannableString formatTotalText(String totalPrice) {
        ForegroundColorSpan labelSpan = new ForegroundColorSpan(Color.parseColor("#303030"));
        ForegroundColorSpan amountSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_button));
        SpannableString spannableString = new SpannableString(EventPoster.concat3("总计：", "¥ ", totalPrice));
        RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(labelSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(amountSpan, 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(rs, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.save_btn, R.id.order_btn})
    public void click(View view) {
        // Both ids must be set before either button submits anything.
        if (CommonUtils.isAnyEmpty(customerId, shopId)) {
            return;
        }
        switch (view.getId()) {
            case R.id.save_btn:
                ((OrderSubmitPresenter) presenter).submitOrder(1, customerId, shopId, productAdapter.items);
                break;

            case R.id.order_btn:
                ((OrderSubmitPresenter) presenter).submitOrder(2, customerId, shopId, productAdapter.items);
                break;
        }
    }

    @SensorsDataInstrumented
    public void showContactDialog(View view) {
        // The dialog is built only once. Later taps call show() on the stored instance.
        if (phoneDialog == null) {
            View dialogContent = getLayoutInflater().inflate(R.layout.zc_dialog_contact, null);
            TextView button1 = dialogContent.findViewById(R.id.button1);
            TextView button2 = dialogContent.findViewById(R.id.button2);
            DialogHelper dialogHelper = DialogHelper.createWithTheme(activity, R.style.bottomAnimatorStyle);
            DialogHelper.builder.setView(dialogContent);
            // On the first tap showBottom displays the dialog, so it is shown here rather than in
            // the else branch.
            AlertDialog dialog = dialogHelper.showBottom();
            // Both buttons share this listener. Each tap first dismisses the dialog, and only
            // button1 then dials.
            View.OnClickListener listener = v -> {
                if (phoneDialog != null && phoneDialog.isShowing()) {
                    phoneDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.button1:
                        CommonUtils.callPhone(activity, "400-000-0000");
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            button1.setOnClickListener(listener);
            button2.setOnClickListener(listener);
            phoneDialog = dialog;
        } else {
            phoneDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final SpannableString formatPrice(String price) {
        if (CommonUtils.isEmpty(price)) {
            price = "0";
        }
        // "1234.5" becomes "1,234.50", while "1234" becomes "1,234.00" and then "1,234" once ".00"
        // is removed. Null, empty or unparsable input falls back to 0, so the result is "¥ 0".
        DecimalFormat dfNum = new DecimalFormat("###,##0.00");
        double priceNum = 0;
        if (price != null) {
            try {
                priceNum = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String priceStr = dfNum.format(priceNum).replace(".00", "").replace(".00", "");
        SpannableString spannableString = new SpannableString(EventPoster.concat("¥ ", priceStr));
        RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
        // Shrinks the first character, the currency sign, to 80%.
        spannableString.setSpan(rs, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Refetches activity info, reloads goods for the current customerId and shopId, then
     * re-enables the save and order buttons.
     */
    public final void reloadData() {
        OrderSubmitPresenter orderPresenter = (OrderSubmitPresenter) presenter;
        TicketCallback model = orderPresenter.model;
        ZcSelectProductCallback callback = new ZcSelectProductCallback(orderPresenter);
        ((ActivityService) model).fetchActivityInfo(callback);
        ((OrderSubmitPresenter) presenter).loadGoods(customerId, shopId);
        setButtonsEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 1 triggers a reload. Any other code pair is ignored.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        reloadData();
                        break;
                }
                break;
        }
    }

    @Override
    public void onInitConfig() {
        statusBarMode = 8;
        contentBgRes = R.drawable.bg_white_linear;
    }

    @Override
    public String getTitleExtra() {
        return "选择产品";
    }
}
