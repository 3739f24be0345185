/*
 * Shopping cart screen built as a refreshable fragment that hands nearly all display work to one
 * inner view bound from the layout. Dagger injection in setupActivityComponent passes the
 * fragment's own row callback into the module, so checkbox and quantity events from cart rows come
 * back here and are forwarded to the presenter. The presenter in turn calls the view-contract
 * methods, most of which delegate straight to the inner view. Only some methods check the inner
 * view for null; the others assume view binding has already run.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshFragment;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerShoppingCartComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.view.ShoppingCartInnerView;

import java.util.List;

import javax.inject.Inject;

public class ShoppingCartFragment extends RefreshFragment<HomeContract.ShoppingCartPresenter, ShoppingCartData> implements HomeContract.ShoppingCartView
{
    @BindView(R.id.root_view_cart)
    ShoppingCartInnerView mInnerView;

    @Inject
    ShoppingCartListAdapter mAdapter;

    /**
     * Row callback handed to the adapter through the module; field initialisation guarantees it
     * exists before setupActivityComponent reads it.
     */
    private ShoppingCartListAdapter.CartItemCallback mCartItemCallback = new ShoppingCartListAdapter.CartItemCallback() {
        @Override
        public void onCheckedChange(View view, int position, ShoppingCartItem itemData, boolean isChecked) {
            // Any checkbox change recalculates the total first, then updates the inner view's
            // select-all state.
            mPresenter.calcTotalPrice();
            mInnerView.setAllSelectedState();
        }

        @Override
        public void onClickMin(View view, int position, ShoppingCartItem itemData) {
            // A count of 1 is the floor: tapping minus then does nothing and the button is left
            // enabled.
            if (itemData.getGoodsCountAsInt() == 1)
            {
                return;
            }
            // The tapped view is disabled before the presenter call so further taps on it are
            // ignored; this callback never re-enables it.
            view.setEnabled(false);
            mPresenter.modifyGoodsCount(itemData, false);
        }

        @Override
        public void onClickPlus(View view, int position, ShoppingCartItem itemData) {
            // 999 is the ceiling: at that count the tap only shows a toast and sends no change,
            // while a count of 998 still passes this check.
            if (itemData.getGoodsCountAsInt() == 999)
            {
                showToast(R.string.goods_selected_max);
                return;
            }
            view.setEnabled(false);
            mPresenter.modifyGoodsCount(itemData, true);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets the callback before the component is built, so the adapter it provides
        // is wired to this fragment; inject then fills mPresenter and mAdapter, which initView
        // relies on.
        HomeModule homeModule = new HomeModule();
        homeModule.setCartItemClickListener(mCartItemCallback);
        DaggerShoppingCartComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideModule(homeModule)
                .build().inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.b_fragment_shopping_cart, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Visibility changes are passed on to the presenter after the base class has handled them.
        mPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base setup and hands this fragment and the injected adapter to the inner
        // view, so injection must already have happened.
        mInnerView.init(this, mAdapter);
    }

    @Override
    public void initViewState(boolean invalidate, User user) {
        mInnerView.initViewState(invalidate, user);
    }

    @Override
    public void emptyView(boolean showFlag, String msg) {
        mInnerView.emptyView(showFlag);
    }

    @Override
    public void onClickEdit() {
        if (null != mInnerView)
        {
            mInnerView.onClickEdit();
            // Edit mode has just toggled, so the activity's manage button is refreshed to match.
            setManageBtn();
        }
    }

    private void setManageBtn()
    {
        if (null == mInnerView)
        {
            return;
        }
        // The activity is reached through the inner view; if it returns null the button update is
        // skipped.
        MainActivity activity = mInnerView.getMainActivity();
        if (null != activity)
        {
            activity.setShoppingCartManageBtn();
        }
    }

    @Override
    public boolean isEditMode() {
        // Without a bound inner view the screen counts as not being in edit mode.
        return (null != mInnerView && mInnerView.isEditMode());
    }

    @Override
    public void showData(ShoppingCartData shoppingCartData) {
        mInnerView.showData(shoppingCartData);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // The base refresh fragment takes its swipe layout, content view and listener from the
        // inner view, so these calls need binding to be done.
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
    public void removeGoods(List<ShoppingCartItem> list) {
        mInnerView.removeGoods(list);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean canShowManageBtn() {
        return (null != mInnerView && mInnerView.canShowManageBtn());
    }

    @Override
    public void setTotalPrice(String goodsCount) {
        mInnerView.setTotalPrice(goodsCount);
    }

    @Override
    public void postModifyGoodsCount(ShoppingCartItem shoppingCartItem) {
        mInnerView.postModifyGoodsCount(shoppingCartItem);
    }

    @Override
    public void resetEditMode() {
        // Leaves edit mode by reusing onClickEdit's toggle, which also refreshes the manage
        // button; nothing happens when not editing.
        if (null != mInnerView && mInnerView.isEditMode())
        {
            onClickEdit();
        }
    }

    @Override
    public void setInnerStaffMode(boolean staffMode) {
        if (null != mInnerView)
        {
            mInnerView.setInnerStaffMode(staffMode);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Both the refresh spinner and the loading overlay also drive the inner view's loading
        // state, after the base class has updated its own.
        super.setRefreshing(refreshing);
        mInnerView.onLoadingState(refreshing);
    }

    @Override
    public void loadingView(boolean showFlag, String msg) {
        super.loadingView(showFlag, msg);
        mInnerView.onLoadingState(showFlag);
    }
}
