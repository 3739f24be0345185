/*
 * Shows an order's shipping details: carrier, tracking number, address, a tip line and one text
 * row per tracking step. initView picks the source. A Logistics passed in as "bean" is shown at
 * once; otherwise the presenter is asked with orderId and answers through setLogisticsInfo, the
 * same method that renders the passed-in value. Rendering clears earlier step rows first, so a
 * later call replaces the list instead of adding to it.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.Logistics;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.zc.di.component.DaggerLogisticsComponent;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;

/**
 * 功能描述：物流信息。带着物流信息（bean）打开时直接显示，只带订单号（id）时向服务器查询
 */
@Route(path = "/zc/logistics_info")
public class LogisticsActivity extends ContentActivity<LogisticsContract.Presenter>
        implements LogisticsContract.View {

    @SuppressWarnings("NullableProblems")
    @Autowired(name = "id")
    String orderId;
    @SuppressWarnings("NullableProblems")
    @Autowired(name = "bean")
    Logistics logistics;

    @BindView(R.id.company_tv)
    TextView     companyTv;    //快递公司
    @BindView(R.id.express_num_tv)
    TextView     expressNumTv; //快递单号
    @BindView(R.id.site_tv)
    TextView     siteTv;       //收货地址
    @BindView(R.id.tip_tv)
    TextView     tipTv;        //提示
    @BindView(R.id.steps_ll)
    LinearLayout stepsLl;      //物流跟踪
    @BindView(R.id.empty_tv)
    TextView     emptyTv;      //暂无物流

    @Override
    public UIHeader onCreateHeader(RelativeLayout layout) {
        return new UIHeader.Builder(this, layout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, "物流信息")
                .build();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_zc_logistics, null);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerLogisticsComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // With no bean and no id, setLogisticsInfo(null) shows only the empty text; with only an
        // id, the presenter query runs. An empty id never reaches the presenter.
        if (logistics != null || TextUtil.isEmpty(orderId)) {
            setLogisticsInfo(logistics);
        } else {
            mPresenter.getLogisticsInfo(orderId);
        }
    }

    @Override
    public void setLogisticsInfo(Logistics logistics) {
        this.logistics = logistics;
        // Cleared before the null check, so a null answer also removes step rows left from an
        // earlier call.
        stepsLl.removeAllViews();
        // In the null case the carrier, number, address and tip views keep whatever text they
        // already had.
        if (logistics == null) {
            // 未发货时没有物流信息
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        // The empty text also shows when shipment details exist but have no steps; the header
        // fields are still filled in that case.
        emptyTv.setVisibility(logistics.getSteps() == null || logistics.getSteps().isEmpty() ? View.VISIBLE : View.GONE);
        companyTv.setText(logistics.getCompany());
        expressNumTv.setText(logistics.getExpressNumber());
        siteTv.setText(logistics.getAddress());
        tipTv.setText(logistics.getTip());
        if (logistics.getSteps() != null) {
            for (Logistics.Step step : logistics.getSteps()) {
                // Inflated with stepsLl as parent so it gets that parent's layout params, but not
                // attached, because addView attaches it below.
                TextView stepTv = (TextView) getLayoutInflater().inflate(R.layout.item_zc_logistics_step, stepsLl, false);
                // Each row holds the step's time on the first line and its text on the second.
                stepTv.setText(step.getTime() + "\n" + step.getContext());
                stepsLl.addView(stepTv);
            }
        }
    }
}
