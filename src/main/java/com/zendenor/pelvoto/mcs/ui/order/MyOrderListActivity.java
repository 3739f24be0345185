/*
 * Shows the user's orders as a paged, pull-to-refresh list filtered by three tabs (all, pending
 * payment, completed). The presenter loads pages and reports back through showData,
 * showLoadMoreData, emptyView, onOrderCanceled and orderHasPaid. Row clicks go through
 * genItemClickListener, which is passed into OrderModule, to open the detail or payment screen or
 * to confirm a cancel. When the application reports ZC mode, the header title becomes a drop-down
 * that switches between the general list container and a container holding a ZcOrderFragment, and
 * tab changes are forwarded to that fragment too. initView depends on the bound views and the
 * injected wrapper being in place.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.jLib.listener.JClickListener;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DensityUtil;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.mvp.base.PageListActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.order.adapter.MyOrderListAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.component.DaggerMyOrderListComponent;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrDefaultHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore.OnLoadMoreListener;
import com.zendenor.pelvoto.mcs.ui.zc.ZcOrderFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Registered under the same path the autowired injector serves, so the "is_zc" and "enum" route
 * extras land in isZc and state.
 */
@SuppressWarnings("unchecked")
@Route(path = "/ui/order/MyOrderListActivity")
public class MyOrderListActivity extends PageListActivity<OrderContract.MyOrderListPresenter, Order> implements OrderContract.MyOrderListView {
    @BindView(R.id.stv)
    SelectThreeView selectThreeView;

    @BindView(R.id.pcfl)
    PtrClassicFrameLayout ptr_order_list;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.edv)
    EmptyDataView emptyDataView;

    /**
     * Set from the "is_zc" extra, but initView overwrites it with the application-wide flag, so
     * the value after initView comes from BaseApplication.
     */
    @Autowired(name = "is_zc")
    boolean isZc;

    @Inject
    MyOrderListAdapter mAdapter;
    @Inject
    HeaderAndFooterWrapper mWrapper;
    /**
     * Initial filter from the "enum" extra, null when the extra is absent; it is read only when
     * forwarding to zcFragment in initListener.
     */
    @Autowired(name = "enum")
    Order.State state;

    /**
     * Built lazily on the first title tap and reused afterwards, so its item listeners are wired
     * only once.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.general_root)
    ViewGroup generalLayout;
    @BindView(R.id.zc_root)
    FrameLayout zcLayout;

    /**
     * Non-null only in ZC mode after settingZcOrder has run; every forwarding call checks it for
     * null first.
     */
    private ZcOrderFragment zcFragment;

    /**
     * Runs the base setup first, then builds the order component, which fills mPresenter, mAdapter
     * and mWrapper. The click listener handed to OrderModule is an instance field, so it is
     * already initialised when this method is called on a constructed activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerMyOrderListComponent.builder()
                .provideAppComponent(appComponent)
                .provideView(this)
                .module(new OrderModule(genItemClickListener))
                .build()
                .inject(this);
    }

    private GenItemClickListener<Order> genItemClickListener = new GenItemClickListener<Order>() {
        @Override
        public void onItemClick(View view, final Order order, int position, Object... extraData) {
            // Dispatches on the id of the clicked child view, so one listener serves the whole
            // row, the pay button and the cancel button; any other id is ignored.
            switch (view.getId()) {
                case R.id.glv: {
                    routing("/ui/order/OrderDetailActivity", new Intent().putExtra("key_order_id", order.getId()), false);
                    break;
                }
                case R.id.bt_pay: {
                    routing("/ui/order/PayOrderActivity", new Intent().putExtra("key_order_id", order.getId()), false);
                    break;
                }
                case R.id.bt_cancel: {
                    // Cancelling needs confirmation: only clickConfirm reaches the presenter, and
                    // the result comes back through onOrderCanceled.
                    showDoubleKeyDialog(getString(R.string.tips), getString(R.string.confirm_cancel_order), getString(R.string.confirm),
                            getString(R.string.cancel), new SimpleUiDialog.Callback() {
                                @Override
                                public void clickConfirm(View view, @NonNull DialogCommand command) {
                                    command.dismiss();
                                    mPresenter.cancelOrder(order);
                                }

                                @Override
                                public void clickCancel(View view, @NonNull DialogCommand command) {
                                    command.dismiss();
                                }

                                @Override
                                public void onPostShow(int position, @NonNull DialogCommand command) {

                                }
                            });
                    break;
                }
            }
        }
    };

    @Override
    public UIHeader onCreateHeader(RelativeLayout headerLayout) {
        return new UIHeader.Builder(this, headerLayout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.my_order))
                .leftBackWhite()
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_list, null);
    }

    @Override
    public void initView() {
        super.initView();
        // Vertical, non-reversed layout; the divider below assumes a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration;

        // Context.getColor(int) exists only from API 23, so older devices resolve the same colour
        // through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemDecoration = DividerItemDecoration.createVertical(this, getColor(R.color.app_pink), ScreenUtil.dp2px(8.0F));
        } else {
            itemDecoration = DividerItemDecoration.createVertical(this, ContextCompat.getColor(this, R.color.app_pink), ScreenUtil.dp2px(8.0F));
        }

        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is shown through the header/footer wrapper rather than directly, so data
        // changes must be made on mAdapter, which the wrapper presents.
        recyclerView.setAdapter(mWrapper);

        selectThreeView.setName(getString(R.string.all), getString(R.string.pending_pay), getString(R.string.completed));

        emptyDataView.setRefreshListener(null);

        initListener();

        // Replaces the route value with the application flag before zcPull and settingZcOrder read
        // it, so both follow the global mode.
        isZc = BaseApplication.getInstance().isZc();

        // zcPull must run after the header exists because it looks up the title widget;
        // settingZcOrder then creates the fragment that the tab listeners forward to.
        zcPull();

        settingZcOrder();
    }

    private void initListener() {
        // On the initView path this runs before settingZcOrder, so zcFragment is still null here
        // and the tab listeners below check it again when they are clicked.
        if (zcFragment != null) {
            zcFragment.responseSwitch(state);
        }

        selectThreeView.setListener(new SelectThreeView.CallBack() {
            @Override
            public void clickOne() {
                // Each tab first changes the presenter's list type, which drives reloading of the
                // general list, then mirrors the same state into the ZC fragment if present.
                mPresenter.changeListType(Order.State.ALL);

                if (zcFragment != null) {
                    zcFragment.responseSwitch(Order.State.ALL);
                }
            }

            @Override
            public void clickTwo() {
                mPresenter.changeListType(Order.State.UN_PAID);

                if (zcFragment != null) {
                    zcFragment.responseSwitch(Order.State.UN_PAID);
                }
            }

            @Override
            public void clickThree() {
                mPresenter.changeListType(Order.State.FINISHED);

                if (zcFragment != null) {
                    zcFragment.responseSwitch(Order.State.FINISHED);
                }
            }
        });
    }

    private void zcPull() {
        // Does nothing outside ZC mode, and also skips setup if the header has no title widget.
        if (isZc) {
            UIHeaderWidget uiHeaderWidget;

            uiHeaderWidget = mUIHeader.getView(UIHeaderWidget.Name.HW_TITLE);

            if (uiHeaderWidget != null) {
                final TextView title_tv = uiHeaderWidget.getTv_text();

                title_tv.setText("中超订单");

                // Flag 1 draws the down arrow, meaning the drop-down is closed; clicks switch it
                // to the up arrow and the dismiss listener restores it.
                showArrows(title_tv, 1);

                title_tv.setOnClickListener(new JClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        showArrows(title_tv, 2);

                        // The first tap inflates, configures and shows the popup; later taps only
                        // toggle it between shown and dismissed.
                        if (popupWindow == null) {
                            View contentView = getLayoutInflater().inflate(R.layout.pop_order_sel, null);

                            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            // Focusable plus outside-touchable with a background lets a touch
                            // outside the window dismiss it, which then restores the down arrow.
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.setFocusable(true);
                            popupWindow.setOutsideTouchable(true);

                            popupWindow.showAsDropDown(mUIHeader.getHeaderRootView());

                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    showArrows(title_tv, 1);
                                }
                            });

                            final TextView general_tv = contentView.findViewById(R.id.general_itv);
                            final TextView zc_tv = contentView.findViewById(R.id.zc_itv);
                            View alpha_view = contentView.findViewById(R.id.alpha_view);

                            final int color_black = ContextCompat.getColor(MyOrderListActivity.this, R.color.text_black);
                            final int color_green = ContextCompat.getColor(MyOrderListActivity.this, R.color.text_green);

                            // One listener serves both menu items. It dismisses the popup, updates
                            // the title and highlights the chosen item in green with the other in
                            // black, then swaps the visible container.
                            JClickListener jClickListener = new JClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    popupWindow.dismiss();

                                    switch (view.getId()) {
                                        case R.id.general_itv: {
                                            title_tv.setText("普通订单");
                                            general_tv.setTextColor(color_green);
                                            zc_tv.setTextColor(color_black);

                                            switchOrder(false);

                                            break;
                                        }
                                        case R.id.zc_itv: {
                                            title_tv.setText("中超订单");
                                            general_tv.setTextColor(color_black);
                                            zc_tv.setTextColor(color_green);

                                            switchOrder(true);

                                            break;
                                        }
                                    }
                                }
                            };

                            general_tv.setOnClickListener(jClickListener);
                            zc_tv.setOnClickListener(jClickListener);

                            // The translucent area under the menu only closes the popup without
                            // changing the selection.
                            alpha_view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                        } else {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            } else {
                                popupWindow.showAsDropDown(mUIHeader.getHeaderRootView());
                            }
                        }
                    }
                });
            }
        }
    }

    private void settingZcOrder() {
        // Adds a fresh ZcOrderFragment into zc_root and makes that container visible. It is called
        // once from initView, so repeated calls would stack another fragment.
        if (isZc) {
            switchOrder(true);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            zcFragment = ZcOrderFragment.newInstance();

            transaction.add(R.id.zc_root, zcFragment);

            transaction.commit();
        }
    }

    /**
     * Keeps exactly one container visible: true shows zc_root and hides the general list, false
     * does the reverse. The parameter shadows the field, so the isZc field is not changed.
     */
    private void switchOrder(boolean isZc) {
        generalLayout.setVisibility(isZc ? View.GONE : View.VISIBLE);
        zcLayout.setVisibility(isZc ? View.VISIBLE : View.GONE);
    }

    /**
     * Any flag other than 1 selects the up arrow. A null TextView or a missing drawable leaves the
     * text unchanged.
     */
    private void showArrows(TextView tv, int flag) {
        if (tv != null) {
            Drawable draw_arrow;

            if (flag == 1) {
                draw_arrow = getDrawable(R.mipmap.ic_down_white);
            } else {
                draw_arrow = getDrawable(R.mipmap.ic_up_white);
            }

            if (draw_arrow != null) {
                int dimen = DensityUtil.dp2pxInt(this, 24.0F);

                // setCompoundDrawablesRelative draws with the bounds already set on the drawable,
                // so a 24dp square is set first; placing it at the end follows the layout
                // direction.
                draw_arrow.setBounds(0, 0, dimen, dimen);

                tv.setCompoundDrawablesRelative(null, null, draw_arrow, null);
            }
        }
    }

    @Override
    public void showData(List<Order> dataList, boolean hasMore) {
        // A first or refreshed page goes through the two-argument setDataList. Load-more is
        // enabled only while the presenter reports further pages, which stops the footer from
        // requesting past the last page.
        mAdapter.setDataList(dataList, true);

        ptr_order_list.setLoadMoreEnable(hasMore);
    }

    @Override
    public void showLoadMoreData(List<Order> dataList) {
        // Later pages use the single-argument setDataList and leave the load-more flag unchanged.
        mAdapter.setDataList(dataList);
    }

    /**
     * The base PageListActivity gets the pull-to-refresh frame and list through these two getters.
     */
    @Override
    public PtrClassicFrameLayout getPtr() {
        return ptr_order_list;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void emptyView(boolean isEmpty) {
        // Exactly one of the list frame and the empty placeholder is visible at a time.
        if (isEmpty) {
            ptr_order_list.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        } else {
            ptr_order_list.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public PtrHandler createPtrHandler() {
        return new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.pageRefresh();
            }
        };
    }

    @Override
    public OnLoadMoreListener createLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.pageLoadMore();
            }
        };
    }

    @Override
    public void initSelectView(SelectThreeView.SelectIndex selectIndex) {
        selectThreeView.setSelectIndex(selectIndex);
    }

    @Override
    public void onOrderCanceled(boolean canceledSuccess, Order order) {
        // A failed cancel leaves the list untouched. On success the order is removed by equals,
        // the empty placeholder is shown if nothing remains, and the adapter is refreshed in
        // either case.
        if (canceledSuccess) {
            mAdapter.getDataList().remove(order);

            if (ConditionUtil.isNullOrZero(mAdapter.getDataList())) {
                emptyView(true);
            }

            mAdapter.notifyDataChanged();
        }
    }

    @Override
    public void orderHasPaid(String orderId) {
        // Linear scan by id that updates only the first matching order in place, setting it to
        // finished and paid, then refreshes. orderId must be non-null because equals is called on
        // it, and an empty or null list does nothing.
        if (mAdapter != null && !ConditionUtil.isNullOrZero(mAdapter.getDataList())) {
            for (Order order : mAdapter.getDataList()) {
                if (orderId.equals(order.getId())) {
                    order.setOrderState(Order.State.FINISHED.getValue());
                    order.setPayState(Order.PayState.PAID.getValue());

                    mAdapter.notifyDataChanged();

                    break;
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
