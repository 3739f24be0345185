/*
 * Shows shipment tracking details for an order: the carrier name and tracking code, optional tips,
 * an address header and a list of tracking entries. setupActivityComponent injects the presenter
 * and the list adapter through Dagger, and initView attaches that adapter to a RecyclerView that
 * does not scroll by itself. showData and emptyView are the view-contract callbacks that fill the
 * screen or switch to the empty state. initView and showData use expressInfoAdapter, so injection
 * has to happen before either runs.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.order.adapter.ExpressInfoAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.component.DaggerExpressInfoComponent;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressItemView;

import javax.inject.Inject;

@Route(path = "/ui/order/ExpressInfoActivity")
public class ExpressInfoActivity extends ContentActivity<OrderContract.ExpressInfoPresenter> implements OrderContract.ExpressInfoView {

    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.tv_tips_title)
    TextView tv_tips_title;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;
    @BindView(R.id.eiv)
    ExpressItemView expressItemView;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @Inject
    ExpressInfoAdapter expressInfoAdapter;
    @BindView(R.id.edv)
    EmptyDataView emptyDataView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerExpressInfoComponent.builder()
                .provideAppComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout relativeLayout) {
        // Header with a white back button on the left and a plain text title taken from
        // R.string.express_info.
        return new UIHeader.Builder(this, relativeLayout).leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.express_info)).leftBackWhite().build();
    }

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so no layout params are generated for the root of
        // activity_express_info at this point.
        return layoutInflater.inflate(R.layout.activity_express_info, null);
    }

    @Override
    public void initView() {
        super.initView();
        // Overriding canScrollVertically to return false means the RecyclerView never scrolls
        // vertically itself; any scrolling of a long tracking list has to come from the
        // surrounding layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ExpressInfoActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(expressInfoAdapter);
    }

    @Override
    public void emptyView(boolean empty) {
        // The icon and text are set again each time the empty state is shown; hiding only changes
        // visibility and leaves them as they were.
        if (empty) {
            emptyDataView.setIcon(R.mipmap.ic_express_no_data);
            emptyDataView.setText(getString(R.string.no_express_data));
            emptyDataView.setVisibility(View.VISIBLE);
        } else {
            emptyDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(ExpressInfo expressInfo) {
        // A null result counts as no data: the empty view is shown and every other view keeps its
        // current state.
        if (expressInfo == null) {
            emptyView(true);
            return;
        }
        llView.setVisibility(View.VISIBLE);
        tvExpressCompany.setText(expressInfo.getCompany());
        tvExpressNumber.setText(expressInfo.getExpressCode());
        // Each tips line is shown only when isNullOrZero returns false for its text; otherwise it
        // is set to GONE so it takes no space in the layout.
        if (!ConditionUtil.isNullOrZero(expressInfo.getTipsTitle())) {
            tv_tips_title.setVisibility(View.VISIBLE);
            tv_tips_title.setText(expressInfo.getTipsTitle());
        } else {
            tv_tips_title.setVisibility(View.GONE);
        }
        if (!ConditionUtil.isNullOrZero(expressInfo.getTipsContent())) {
            tv_tips_content.setVisibility(View.VISIBLE);
            tv_tips_content.setText(expressInfo.getTipsContent());
        } else {
            tv_tips_content.setVisibility(View.GONE);
        }
        // The flag passed with the address is the negation of isNullOrZero on the item list, so
        // ExpressItemView is told whether any tracking entries are present.
        expressItemView.setAddressHome(expressInfo.getAddress(), !ConditionUtil.isNullOrZero(expressInfo.getExpressItemList()));
        expressInfoAdapter.setDataList(expressInfo.getExpressItemList(), true);
    }
}
