/*
 * Drives the profile tab: a pull-to-refresh layout wraps a header view and a content view, and
 * each click on them either routes to another screen or opens a dialog. Dependencies come from
 * DaggerMineComponent in setupActivityComponent, and initView then wires the click callbacks and
 * the refresh listener. Most clicks first ask mPresenter.maybeLogin() and act only when it returns
 * false. Results come back from the presenter through setData, which switches the header between
 * logged-in and logged-out forms, and through loadingView, which drives the refresh spinner; a
 * swipe calls refreshUserInfo on the presenter.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerMineComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.view.MineContentItemsView;
import com.zendenor.pelvoto.mcs.ui.home.view.MineContentOrderStateView;
import com.zendenor.pelvoto.mcs.ui.home.view.MineContentView;
import com.zendenor.pelvoto.mcs.ui.home.view.MineHeaderView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import io.reactivex.functions.Consumer;

/**
 * Implements both the presenter's view contract and the swipe listener, so the same instance is
 * passed to provideView and to sl_refresh.
 */
public class MinePageFragment extends BaseFragment<HomeContract.MinePresenter>
        implements HomeContract.MineView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout sl_refresh;

    @BindView(R.id.mhv)
    MineHeaderView mineHeaderView;
    @BindView(R.id.mcv)
    MineContentView mineContentView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter and mUiThreadObs; the callbacks below use mPresenter without null
        // checks, so this must run before any click or refresh arrives.
        DaggerMineComponent.builder().appComponent(appComponent).provideView(this).build().inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with a null root, so the view is not attached here and its root layout params
        // are not resolved against a parent.
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void initView() {
        super.initView();
        // The listeners dereference the @BindView fields, so they assume binding has already
        // filled them.
        initListener();
        sl_refresh.setOnRefreshListener(this);
    }

    private void initListener() {
        mineHeaderView.setListener(new MineHeaderView.CallBack() {
            @Override
            public void clickItem() {
                // Each guarded click opens its screen only when maybeLogin() returns false;
                // otherwise nothing more happens here.
                if (!mPresenter.maybeLogin()) {
                    routing("/ui/user/UserInfoActivity", null, false);
                }
            }

            @Override
            public void clickCustomer() {
                // Confirming dismisses the dialog and then dials the customer phone number from
                // resources; cancelling only dismisses it.
                new SimpleUiDialog(getBaseActivity(), getChildFragmentManager())
                        .setTitle(getString(R.string.remind))
                        .setContent(getResources().getString(R.string.customer_remind), 1)
                        .setPositiveBtn(getResources().getString(R.string.sure))
                        .setCancelable(true)
                        .setCallback(new SimpleUiDialog.Callback() {
                            @Override
                            public void onPostShow(int dialogId, @NonNull DialogCommand dialog) {

                            }

                            @Override
                            public void clickConfirm(View v, @NonNull DialogCommand dialog) {
                                dialog.dismiss();
                                AppUtil.callDial(getContext(), getResources().getString(R.string.customer_phone));
                            }

                            @Override
                            public void clickCancel(View v, @NonNull DialogCommand dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeBtn(getResources().getString(R.string.cancel))
                        .show();
            }

        });

        // All three order shortcuts route to the same order list screen and differ only in the
        // extras: "1" with FINISHED, "2" with UN_PAID, "3" with ALL.
        mineContentView.getMineContentOrderStateView().setListener(new MineContentOrderStateView.CallBack() {
            @Override
            public void clickCompleted() {
                if (!mPresenter.maybeLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEDATA", "1");
                    intent.putExtra("enum", Order.State.FINISHED);
                    routing("/ui/order/MyOrderListActivity", intent, false);
                }
            }

            @Override
            public void clickPendingPay() {
                if (!mPresenter.maybeLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEDATA", "2");
                    intent.putExtra("enum", Order.State.UN_PAID);
                    routing("/ui/order/MyOrderListActivity", intent, false);
                }
            }

            @Override
            public void clickMyOrder() {
                if (!mPresenter.maybeLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEDATA", "3");
                    intent.putExtra("enum", Order.State.ALL);
                    routing("/ui/order/MyOrderListActivity", intent, false);
                }
            }
        });

        mineContentView.getMineContentItemsView().setListener(new MineContentItemsView.CallBack() {


            @Override
            public void clickMilkChange() {
                if (!mPresenter.maybeLogin()) {
                    routing("/guidance.html", null, false);
                }
            }

            @Override
            public void clickMyGift() {
                if (!mPresenter.maybeLogin()) {
                    routing("/ui/goods/GiftListActivity", null, false);

                }
            }

            @Override
            public void clickStaffBuyArea() {
                // Because of the short-circuit, getLoginUser() is only called after maybeLogin()
                // returned false, and a user who is not inner staff gets no navigation at all.
                if (!mPresenter.maybeLogin() && mPresenter.getLoginUser().isInnerStaff()) {
                    routing("/ui/goods/StaffBuyAreaActivity", null, false);
                }

            }

            @Override
            public void clickAddreeManager() {
                if (!mPresenter.maybeLogin()) {
                    routing("/ui/user/AddressListActivity", null, false);
                }
            }

            // The version check and the about page are not login guarded, unlike the other items.
            @Override
            public void clickCheckVersion() {
                mPresenter.checkVersion();
            }

            @Override
            public void clickAboutApp() {
                routing("/ui/user/AboutAppActivity", null, false);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadingView(final boolean isShow, String msg) {
        // Returns early if the activity is gone or sl_refresh is null, which the view binding's
        // unbind sets it to.
        if (getBaseActivity() == null || sl_refresh == null) return;
        // The spinner change runs inside a subscription to mUiThreadObs rather than directly, with
        // isShow final so the callback can capture it. The returned Disposable is discarded, which
        // is what the CheckResult suppression covers.
        mUiThreadObs.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                sl_refresh.setRefreshing(isShow);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards visibility changes to the presenter after the framework's own handling.
        mPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void setData(boolean isLogin, @Nullable User user) {
        // Logging out disables pull-to-refresh, so onRefresh can only fire in the logged-in state.
        if (isLogin) {
            mineHeaderView.setLogined(user);
            sl_refresh.setEnabled(true);
        } else {
            mineHeaderView.setNologin();
            sl_refresh.setEnabled(false);
        }

        // The staff area shows only for a logged-in inner staff user; because of &&,
        // getLoginUser() is not called when isLogin is false. It reads the presenter's user, not
        // the user argument.
        mineContentView.setInnerStaffBuyAreaShow((isLogin && mPresenter.getLoginUser().isInnerStaff()));

    }


    @Override
    public void onRefresh() {
        mPresenter.refreshUserInfo();
    }

    @Override
    public boolean useEventBus() {
        // Tells the base class that this fragment uses the event bus.
        return true;
    }
}
