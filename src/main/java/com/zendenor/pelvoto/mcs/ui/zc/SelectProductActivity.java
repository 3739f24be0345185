/*
 * Screen where the user picks product quantities for a RecomInfo and then saves or submits them as
 * an order. initView first builds the list with its summary header, then asks the presenter for
 * the limit card and the product list. setCardData and setListData fill the header and the
 * adapter, and every quantity change recomputes the green total. The save and order buttons pass
 * the adapter's current data to createOrder with type 1 or 2. createFinish then either reloads the
 * screen or opens CommitOrderActivity, using the mLimitInfo that setCardData stored earlier. A
 * result code of 1 from that screen reloads everything through reset.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcLimitInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcProduct;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DialogUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.util.ParseUtil;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.zc.adapter.SelectProductAdapter;
import com.zendenor.pelvoto.mcs.ui.zc.di.component.DaggerSelectProductComponent;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：认筹选择产品
 */
@Route(path = "/zc/activity/sel_product")
public class SelectProductActivity extends ContentActivity<SelectProductContract.Presenter>
        implements SelectProductContract.View {
    /**
     * 保存
     */
    public static final int COMMIT_ORDER = 1;

    /**
     * Created in settingListView. Its current list is what createOrder submits and what every
     * total is computed from.
     */
    private SelectProductAdapter adapter;
    /**
     * Built on the first tap of the service icon and kept, so later taps reshow the same dialog.
     */
    private AlertDialog dialog;

    /**
     * Found inside the list header in settingListView and null before that, so setCardData depends
     * on initView having run it.
     */
    private ImageView headerImage;
    private TextView totalTv, currentTv, yearTv;

    @BindView(R.id.list_view)
    ListView             listView;
    @BindView(R.id.order_number_tv)
    TextView             orderNumberTvTv;
    @BindView(R.id.save_btn)
    Button               saveBtn;
    @BindView(R.id.order_btn)
    Button               orderBtn;
    /**
     * Set from the "bean" extra by the autowired injector. Every presenter call on this screen
     * receives it.
     */
    @SuppressWarnings("NullableProblems")
    @Autowired(name = "bean")
    RecomInfo            recomInfo;  //引荐信息
    /**
     * Assigned only in setCardData. The submit branch of createFinish reads the user name, address
     * and phone from it.
     */
    @SuppressWarnings("NullableProblems")
    ZcLimitInfo          mLimitInfo; //认筹额度信息

    @Override
    public UIHeader onCreateHeader(RelativeLayout layout) {
        return new UIHeader.Builder(this, layout)
                .leftBackWhite()
                .right1(UIHeaderWidget.ViewType.IMAGE_VIEW, R.mipmap.ic_service)
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, "选择产品")
                .build();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_select_product, null);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component gets this activity as its view, and injection supplies the mPresenter that
        // initView, click and reset call.
        DaggerSelectProductComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before the presenter calls, because their results land in the adapter and
        // header views that it creates.
        settingListView();
        mPresenter.getLimitInfo(recomInfo); //获取认筹限额
        mPresenter.getProductInfo(recomInfo);
    }

    @OnClick({R.id.order_btn, R.id.save_btn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // Type 1 (COMMIT_ORDER) means save. createFinish checks this same value to choose
                // between reloading and opening the order screen.
                mPresenter.createOrder(COMMIT_ORDER, recomInfo, adapter.getData());
                break;
            case R.id.order_btn:
                // Type 2 means submit. Any type other than 1 takes the order screen branch in
                // createFinish.
                mPresenter.createOrder(COMMIT_ORDER + 1, recomInfo, adapter.getData());
                break;
        }
    }

    @Override
    public void setCardData(ZcLimitInfo info) {
        mLimitInfo = info;
        ImagePlayer.get().displayImage(RequestAPI.joint(false, info.getImageUrl()),
                headerImage, R.mipmap.bg_zc_sel_pro_header1);
        totalTv.setText(prefixYuan(info.getTotal())); //¥1,000,000
        currentTv.setText(prefixYuan(info.getCurrent()));
        yearTv.setText(prefixYuan(info.getYear()));

    }

    @Override
    public void setListData(List<ZcProduct> list) {
        adapter.setData(list);
        // The total is recomputed from the whole new list, not from a running value.
        orderNumberTvTv.setText(
                conversionOrderTotal(calculateTotal(list)));
    }

    @Override
    public void createFinish(int type, String zcId) {
        // After a save, the limits and products are fetched again and both buttons are re-enabled.
        if (type == COMMIT_ORDER) {
            showToast("保存成功");
            reset();
        } else { //提交订单
            // Receiving details come from the most recent limit info. Request code 1 ties the
            // launch to onActivityResult, which reloads the screen when the result code is 1.
            ReceivingInfo info = new ReceivingInfo(mLimitInfo.getUserName(),
                    mLimitInfo.getAddress(), mLimitInfo.getPhone());
            // /zc/commit_order is version A's ZcCommitOrderActivity in the route table (its bean is
            // an AddressList): this version's screen is opened by its class.
            startActivityForResult(new Intent(this, CommitOrderActivity.class)
                    .putExtra("id", zcId)
                    .putExtra("bean", info), 1);
        }
    }

    /**
     * Shared by the save branch and the return from the order screen. It repeats initView's two
     * fetches and re-enables the buttons.
     */
    private void reset() { //返回页面刷新数据
        mPresenter.getLimitInfo(recomInfo); //获取认筹限额
        mPresenter.getProductInfo(recomInfo);
        btnEnabled(true);
    }

    @Override
    public void btnEnabled(boolean enabled) {
        saveBtn.setEnabled(enabled);
        orderBtn.setEnabled(enabled);
    }

    @Override
    public boolean onHeaderEvent(UIHeader.Event event, UIHeaderWidget.Name name,
                                 UIHeaderWidget.ViewType type, View view, String tag) {
        if (name == UIHeaderWidget.Name.HW_RIGHT1 && event == UIHeader.Event.CLICK) {
            // On the first tap the dialog is inflated and shown at the bottom. On later taps the
            // else branch just shows it again.
            if (dialog == null) {
                View dialogView = getLayoutInflater()
                        .inflate(R.layout.dialog_service_bottom, null);
                TextView callTv = dialogView.findViewById(R.id.call_tv);
                TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
                dialog = DialogUtil
                        .init(this, R.style.DialogStyle)
                        .setView(dialogView)
                        .showBottom();
                View.OnClickListener click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Either button closes the dialog, but only call_tv starts dialing the
                        // customer phone string resource.
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        if (v.getId() == R.id.call_tv) {
                            AppUtil.callDial(SelectProductActivity.this,
                                    getString(R.string.customer_phone));
                        }
                    }
                };
                callTv.setOnClickListener(click);
                cancelTv.setOnClickListener(click);
            } else {
                dialog.show();
            }
        }
        // Runs for every header event, so the base class still handles the other widgets.
        return super.onHeaderEvent(event, name, type, view, tag);
    }

    private void settingListView() {
        View header = getLayoutInflater().inflate(R.layout.header_zc_selelt_product, null);
        // Starts empty so the list can be attached before data arrives. setListData later replaces
        // the data.
        adapter = new SelectProductAdapter(this, new ArrayList<ZcProduct>()); //空集合

        // The header is added before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        headerImage = header.findViewById(R.id.header_image);
        totalTv = header.findViewById(R.id.number_tv);
        currentTv = header.findViewById(R.id.current_number_tv);
        yearTv = header.findViewById(R.id.year_number_tv);
        // This local variable shadows the bound orderBtn field. It is the header's view_order_btn,
        // not the bottom order_btn.
        Button orderBtn = header.findViewById(R.id.view_order_btn);

        // The adapter passes its full list, so the total is always a fresh sum over every product.
        adapter.setOnSelectChangedListener(new SelectProductAdapter.OnSelectChangedListener() {
            @Override
            public void onChanged(List<ZcProduct> list, int position, ZcProduct product) {
                //当数量变化时，重新计算总合
                orderNumberTvTv.setText(
                        conversionOrderTotal(calculateTotal(list)));
            }
        });
        // Opens the order list with is_zc set to true and TYPEDATA set to "3", with no extras for
        // a single order.
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 前往我的订单（全部）
                ARouter.getInstance()
                        .build("/ui/order/MyOrderListActivity")
                        .withBoolean("is_zc", true)
                        .withString("TYPEDATA", "3")
                        .navigation();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the CommitOrderActivity launch. Any other result code leaves the screen as
        // it is.
        if (requestCode == 1 && resultCode == 1) {
            reset();
        }
    }

    /**
     * Formats a yuan amount for the header, with a smaller ¥ in front. For example, "1000000"
     * becomes "1,000,000.00", then "1,000,000", shown as "¥ 1,000,000". "12.5" becomes "12.50" and
     * keeps its decimals.
     */
    private SpannableString prefixYuan(String yuan) {
        // Input that TextUtil.isEmpty reports as empty is shown as "¥ 0".
        yuan = TextUtil.isEmpty(yuan) ? "0" : yuan;
        DecimalFormat df = new DecimalFormat("###,##0.00");
        String yuanTemp = df.format(ParseUtil.parseDouble(yuan)).replace(".00", "").replace(".00", "");
        SpannableString span = new SpannableString("¥ " + yuanTemp);
        RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
        // Range 0 to 1 covers only the ¥ sign, which is drawn at 80% size.
        span.setSpan(rs, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }


    /**
     * Example: total "24.80" gives "总计：¥ 24.80". Indices 0 to 2 (the three label characters) are
     * black, index 3 onward is green, and the ¥ at index 3 is drawn at 80% size.
     */
    private SpannableString conversionOrderTotal(String total) {
        ForegroundColorSpan black = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.app_black));
        ForegroundColorSpan green = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.app_green));
        SpannableString span = new SpannableString("总计：" + "¥ " + total);
        RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
        span.setSpan(black, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(green, 3, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(rs, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * 计算价格
     */
    private String calculateTotal(List<ZcProduct> list) {
        // Sums unit price times quantity in float and passes the sum to TextUtil.format with 2.
        // For example, "9.9"×2 plus "5"×1 gives about 24.8, including float rounding.
        float success = 0;
        for (ZcProduct bean : list) {
            success += ParseUtil.parseFloat(bean.getUnitPrice()) * bean.getNumber();
        }
        return TextUtil.format(success, 2);
    }
}
