/*
 * Shows the shopping cart as a routed screen, handing almost all list, price and edit-mode display
 * to ShoppingCartInnerView and pull-to-refresh to RefreshActivity through the inner view's layout
 * and list. The header gets a custom edit button whose click toggles edit mode and relabels it.
 * Item events from the injected adapter come back through mCartItemCallback, which HomeModule
 * receives before the component is built, and become presenter calls for totals and counts; the
 * presenter answers through view methods such as showData, setTotalPrice and postModifyGoodsCount.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshActivity;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerShoppingCartComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.view.ShoppingCartInnerView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundButton;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/ui/home/ShoppingCartActivity")
public class ShoppingCartActivity
        extends RefreshActivity<HomeContract.ShoppingCartPresenter, ShoppingCartData>
        implements HomeContract.ShoppingCartView {


    @BindView(R.id.root_view_cart)
    ShoppingCartInnerView mInnerView;

    @Inject
    ShoppingCartListAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The callback is set on the module before build(), so the component is created with it.
        HomeModule cartModule = new HomeModule();
        cartModule.setCartItemClickListener(mCartItemCallback);
        DaggerShoppingCartComponent
                .builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideModule(cartModule)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rl_base_header) {
        final WhiteRoundButton btnEdit = new WhiteRoundButton(this);
        // Width is 2.666666 times the 23dp height; for example, if dp2px(23) gives 69 px, the
        // width is (int) 183.99995 = 183 px, since the cast truncates.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int) (ScreenUtil.dp2px(23.0F) * 2.666666F), ScreenUtil.dp2px(23.0F));
        // Only a right margin is set, taken from the double padding dimension.
        lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_double), 0);
        btnEdit.setLayoutParams(lp);
        btnEdit.setText(getString(R.string.edit));
        return new UIHeader.Builder(this, rl_base_header)
                .leftBackWhite()
                .normalTitle(getString(R.string.shopping_cart))
                .right1(UIHeaderWidget.ViewType.CUSTOM, btnEdit)
                .build();
    }

    @Override
    public boolean onHeaderEvent(UIHeader.Event event, UIHeaderWidget.Name widgetName, UIHeaderWidget.ViewType viewType, View view, String title) {
        // Only a click on the right1 slot is consumed and returns true; every other event falls
        // through to the base handler.
        if (widgetName == UIHeaderWidget.Name.HW_RIGHT1 && event == UIHeader.Event.CLICK) {
            onClickEdit();
            return true;
        }
        return super.onHeaderEvent(event, widgetName, viewType, view, title);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.b_fragment_shopping_cart, null);
    }

    @Override
    public void initView() {
        super.initView();
        mInnerView.init(this, mAdapter);
        mInnerView.setRlShoppingCartPadding(0, 0, 0, 0);
    }

    @Override
    public void initViewState(boolean isLogin, User user) {
        mInnerView.initViewState(isLogin, user);
    }

    @Override
    public void emptyView(boolean isNull, String msg) {
        // INVISIBLE rather than GONE keeps the button's space in the header while the cart is
        // empty.
        mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).setVisibility(isNull ? View.INVISIBLE : View.VISIBLE);
        mInnerView.emptyView(isNull);
    }

    @Override
    public void onClickEdit() {
        // The toggle runs before setManageBtn because the label is chosen from isEditMode() after
        // the change.
        if (mInnerView != null) {
            mInnerView.onClickEdit();
            setManageBtn();
        }
    }

    private void setManageBtn() {
        // Relabels only when the right1 custom view is a TextView: complete while editing, edit
        // otherwise.
        if (mInnerView != null && mUIHeader != null && mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).getCustomView() instanceof TextView) {
            ((TextView) mUIHeader.getView(UIHeaderWidget.Name.HW_RIGHT1).getCustomView())
                    .setText(getString(isEditMode() ? R.string.complete : R.string.edit));
        }
    }

    @Override
    public boolean isEditMode() {
        // False when the inner view is not bound.
        return mInnerView != null && mInnerView.isEditMode();
    }

    @Override
    public void showData(ShoppingCartData shoppingCartData) {
        mInnerView.showData(shoppingCartData);
    }

    /**
     * Receives item events from the list adapter through HomeModule; it never edits the item
     * itself and leaves the work to the presenter.
     */
    private ShoppingCartListAdapter.CartItemCallback mCartItemCallback = new ShoppingCartListAdapter.CartItemCallback() {
        @Override
        public void onCheckedChange(View v, int position, ShoppingCartItem item, boolean checked) {
            // The total is recalculated before the select-all control is synced to the new checked
            // states.
            mPresenter.calcTotalPrice();
            mInnerView.setAllSelectedState();
        }

        @Override
        public void onClickMin(View v, int position, ShoppingCartItem item) {
            // A count of 1 is the floor: minus does nothing there, so an item cannot drop to 0
            // this way.
            if (item.getGoodsCountAsInt() == 1) return;
            // The tapped control is disabled before the request so repeat taps send no further
            // changes; this class never enables it again.
            v.setEnabled(false);
            mPresenter.modifyGoodsCount(item, false);
        }

        @Override
        public void onClickPlus(View v, int position, ShoppingCartItem item) {
            v.setEnabled(false);
            mPresenter.modifyGoodsCount(item, true);
        }
    };

    /**
     * These three overrides give the base class its refresh layout, content view and listener from
     * the inner view, so mInnerView must be bound before they are asked for.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mInnerView.getRefreshLayout();
    }

    @Override
    public View getRefreshContentView() {
        return mInnerView.getRecyclerView();
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return mInnerView.createRefreshListener();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void removeGoods(List<ShoppingCartItem> removeItems) {
        mInnerView.removeGoods(removeItems);
    }

    @Override
    public boolean canShowManageBtn() {
        return mInnerView != null && mInnerView.canShowManageBtn();
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        mInnerView.setTotalPrice(totalPrice);
    }

    @Override
    public void postModifyGoodsCount(ShoppingCartItem item) {
        mInnerView.postModifyGoodsCount(item);
    }

    @Override
    public void resetEditMode() {
        // Leaves edit mode by reusing onClickEdit's toggle, which also restores the edit label;
        // does nothing when not editing.
        if (mInnerView != null && mInnerView.isEditMode()) {
            onClickEdit();
        }
    }

    @Override
    public void setInnerStaffMode(boolean isInnerStaff) {
        if (mInnerView != null) {
            mInnerView.setInnerStaffMode(isInnerStaff);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Both loading paths update the base state first and then mirror it on the inner view.
        super.setRefreshing(refreshing);
        mInnerView.onLoadingState(refreshing);
    }

    @Override
    public void loadingView(boolean isShow, String msg) {
        super.loadingView(isShow, msg);
        mInnerView.onLoadingState(isShow);
    }
}
