/*
 * Shows one order's details and lets the user pay while it is pending. initView asks the presenter
 * for the order behind orderId. setOrderDetail stores the result, maps its pay status to a label
 * and pay button visibility, fills the text fields and green total, and sets a goods adapter. The
 * pay button opens CommitOrderActivity with the stored name, address and phone. A result code of 1
 * from that screen reloads the order. Pressing back sets result code 3 for whoever opened this
 * screen.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.OrderDetail;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.zc.adapter.ZcGoodsAdapter;
import com.zendenor.pelvoto.mcs.ui.zc.di.component.DaggerOrderDetailComponent;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;

import java.util.Locale;

/**
 * 功能描述：众筹订单详情
 */
@Route(path = "/zc/commit_order_detail")
public class ZcOrderDetailActivity extends ContentActivity<OrderDetailContract.Presenter>
        implements OrderDetailContract.View {
    /**
     * 支付页面返回
     */
    public static final int COMMIT_ORDER = 1;

    /**
     * Set from the "id" extra by the autowired injector. It is used both to load the order and as
     * the id passed on to the payment screen.
     */
    @SuppressWarnings("NullableProblems")
    @Autowired(name = "id")
    String orderId;

    @BindView(R.id.name_tv)
    TextView        nameTv;       //姓名
    @BindView(R.id.phone_tv)
    TextView        phoneTv;      //电话
    @BindView(R.id.site_tv)
    TextView        siteTv;       //地址
    @BindView(R.id.order_num_tv)
    TextView        orderNumTv;      //订单号
    @BindView(R.id.order_type_tv)
    TextView        orderTypeTv;     //订单类型
    @BindView(R.id.create_time_tv)
    TextView        createTimeTv;    //下单时间
    @BindView(R.id.pay_time_tv)
    TextView        payTimeTv;       //支付时间
    @BindView(R.id.goods_tv)
    TextView        goodsTv;         //几件商品
    @BindView(R.id.list_view)
    ListView        listView;        //列表
    @BindView(R.id.total_tv)
    TextView        totalTv;         //总计
    @BindView(R.id.pay_btn)
    Button          payBtn;       //支付按钮
    @BindView(R.id.statues_tv)
    TextView        statuesTv;    //订单状态
    /**
     * Null until setOrderDetail runs. onClick checks it so that taps before loading do nothing.
     */
    @SuppressWarnings("NullableProblems")
    private OrderDetail orderDetail;    //订单详情信息

    @Override
    public UIHeader onCreateHeader(RelativeLayout layout) {
        return new UIHeader.Builder(this, layout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, "订单详情")
                .leftBackWhite()
                .build();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_zc_order_detail, null);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter.getOrderDetail(orderId);
    }

    @OnClick(R.id.pay_btn)
    void onClick(View v) {
        if (v.getId() == R.id.pay_btn) {
            // Ignores taps made before the first detail response.
            if (orderDetail == null) return;
            ReceivingInfo info = new ReceivingInfo(
                    orderDetail.getName(),
                    orderDetail.getAddress(),
                    orderDetail.getPhone());
            // /zc/commit_order is version A's screen in the route table: this version's by its class.
            startActivityForResult(new Intent(this, CommitOrderActivity.class)
                    .putExtra("id", orderId)
                    .putExtra("bean", info), 1);
        }
    }

    @Override
    public void setOrderDetail(OrderDetail bean) {
        this.orderDetail = bean;
        // Only statuses 1 to 4 are handled, and only 1 shows the pay button. Any other value
        // leaves the label and button as they already were.
        switch (bean.getPayStatues()) {
            case 1:
                statuesTv.setText("待支付");
                payBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                statuesTv.setText("待发货");
                payBtn.setVisibility(View.INVISIBLE);
                break;
            case 3:
                statuesTv.setText("已发货");
                payBtn.setVisibility(View.INVISIBLE);
                break;
            case 4:
                statuesTv.setText("已完成");
                payBtn.setVisibility(View.INVISIBLE);
                break;
        }
        nameTv.setText(bean.getName());
        phoneTv.setText(bean.getPhone());
        siteTv.setText(bean.getAddress());
        orderNumTv.setText(bean.getOrderNum());
        orderTypeTv.setText(bean.getOrderType());
        createTimeTv.setText(bean.getcTime());
        payTimeTv.setText(bean.getpTime());
        // Example: a goods count of 3 is shown as "共3件商品".
        goodsTv.setText(String.format(Locale.getDefault(), "共%d件商品", bean.getGoodsCount()));
        // Example: money "99.00" gives "总计：¥ 99.00". The color and the 1.3× font run from index 3,
        // right after the three label characters, to the end.
        String moneyFormat = String.format(Locale.getDefault(), "总计：¥ %s", bean.getMoney());
        SpannableString span = TextUtil.spanBuilder(moneyFormat)
                .color(ContextCompat.getColor(this, R.color.text_green), 3, moneyFormat.length())
                .font(1.3f, 3, moneyFormat.length())
                .builder();
        totalTv.setText(span);

        // A new adapter on each load replaces the goods list rather than adding to it.
        ZcGoodsAdapter adapter = new ZcGoodsAdapter(this, bean.getGoodsList(), R.layout.item_zc_order_goods);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // Runs after the payment screen returns result code 1, so the status and pay button
            // are refreshed.
            mPresenter.getOrderDetail(orderId);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives code 3 on a
        // back press.
        setResult(3);
        super.onBackPressed();
    }
}
