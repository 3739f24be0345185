/*
 * Renders the shopping-cart body: the item list, a login prompt, a bottom bar with the total and
 * select-all, and a two-tab goods-type indicator. User actions go to the presenter obtained from
 * the hosting ShoppingCartView. init must be called after construction and before other methods,
 * since most methods use mView or mAdapter. The adapter's list and each item's selected flag are
 * the shared state. showData, removeGoods and the select-all tap change that state, then ask the
 * presenter to recompute the total and call setAllSelectedState to resync the checkbox. emptyView
 * records whether the cart is empty, which drives canShowManageBtn, the host's manage button and
 * leaving edit mode.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.kit.rv.LinearItemDecoration;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 */

public class ShoppingCartInnerView extends RelativeLayout implements HomeContract.ShoppingCartViewInner {



	@BindView(R.id.rl_un_login)
	RelativeLayout rl_un_login;

	@BindView(R.id.rl_cart_bottom)
	RelativeLayout rl_cart_bottom;

	@BindView(R.id.rv_shopping_cart)
	RecyclerView rv_shopping_cart;

	@BindView(R.id.sr_refresh)
	SwipeRefreshLayout sr_refresh;

	@BindView(R.id.ll_bottom_price)
	LinearLayout ll_bottom_price;

	@BindView(R.id.tv_total_price)
	PriceView tv_total_price;

	@BindView(R.id.cb_select_all)
	CheckBox cb_select_all;

	@BindView(R.id.bt_settlement)
	Button bt_settlement;

	@BindView(R.id.bt_del)
	Button bt_del;

	@BindView(R.id.view_empty_data)
	EmptyDataView mEmptyDataView;

	@BindView(R.id.rl_shopping_cart)
	RelativeLayout rlShoppingCart;

	@BindView(R.id.layout_indicator)
	SelectThreeView layout_indicator;

	private HomeContract.ShoppingCartView mView;
	private ShoppingCartListAdapter mAdapter;

	/**
	 * Starts true so that canShowManageBtn reports false until emptyView says data exists.
	 */
	private boolean mEmptyDataFlag = true;

	public ShoppingCartInnerView(Context context) {
		this(context, null);
	}

	public ShoppingCartInnerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShoppingCartInnerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_inner, this, true);
		ButterKnife.bind(this, this);
	}

	public void init(final HomeContract.ShoppingCartView mView, ShoppingCartListAdapter mAdapter) {
		this.mView = mView;
		this.mAdapter = mAdapter;
		rv_shopping_cart.addItemDecoration(new LinearItemDecoration(getContext(),
				LinearItemDecoration.Where.EVERY, getResources().getDimensionPixelOffset(R.dimen.view_divider_0d8)
				, getResources().getColor(R.color.app_divider_gray)));
		rv_shopping_cart.setAdapter(this.mAdapter);
	}

	@Override
	public void initViewState(boolean logined, User user) {
		// The login state switches between the login prompt and the cart bottom bar, and
		// pull-to-refresh is allowed only while logged in.
		rl_un_login.setVisibility(logined ? GONE : VISIBLE);
		rl_cart_bottom.setVisibility(logined ? VISIBLE : GONE);
		mView.setRefreshEnable(logined);

		// Clears the previous list so items from an earlier state are not shown before the next
		// showData.
		mAdapter.setDataList(null, true);

		// user is read only when logined is true, because of the short-circuit &&, so user may be
		// null in the logged-out case.
		setInnerStaffMode(logined && user.isInnerStaff());
	}

	/** 设置是否婴采采购模式 */
	public void setInnerStaffMode(boolean isInnerStaff){
		// Both branches reset the indicator to the first tab. For non-staff users the listener is
		// also removed while the indicator is hidden.
		if (isInnerStaff) {
			layout_indicator.setVisibility(VISIBLE);
			layout_indicator.setName(
					getResources().getString(R.string.normal_retail_goods),
					getResources().getString(R.string.inner_staff_goods),
					null);
			layout_indicator.setListener(mIndicatorCallback);
			layout_indicator.setSelectIndexOnly(SelectThreeView.SelectIndex.ONE);
		} else {
			layout_indicator.setVisibility(GONE);
			layout_indicator.setListener(null);
			layout_indicator.setSelectIndexOnly(SelectThreeView.SelectIndex.ONE);
		}
	}

	public void showData(ShoppingCartData shoppingCartData){
		mAdapter.setDataList(shoppingCartData.getShoppingCartList(), true);
		// Scrolls back to the top only when the new list has items.
		if (!ConditionUtil.isNullOrZero(mAdapter.getDataList())){
			rv_shopping_cart.scrollToPosition(0);
		}

		// 金额清零
		tv_total_price.setText("0.0");
		((HomeContract.ShoppingCartPresenter) mView.getPresenter()).calcTotalPrice();

		// Must run after the list swap so the checkbox reflects the selected flags of the new
		// items.
		setAllSelectedState();
	}

	@Override
	public void setTotalPrice(String price) {
		if (tv_total_price != null) {
			tv_total_price.setText(price);
		}
	}

	@Override
	public void postModifyGoodsCount(ShoppingCartItem shoppingCartItem) {
		// Refreshes only when the changed item is still in the list, found with indexOf and
		// therefore with ShoppingCartItem.equals; changes to items not in the list are ignored.
		if (mAdapter != null && !ConditionUtil.isNullOrZero(mAdapter.getDataList())) {
			int index = mAdapter.getDataList().indexOf(shoppingCartItem);
			if (index >= 0) {
				mAdapter.notifyDataChanged();
			}
		}
	}

	@Override
	public void removeGoods(List<ShoppingCartItem> shoppingCartItems) {
		// After the local removal, the total and select-all are recomputed. For example, with
		// three items of which one is unselected, removing that one leaves two selected items, so
		// the checkbox turns on.
		mAdapter.simpleRemove(shoppingCartItems);
			
		((HomeContract.ShoppingCartPresenter) mView.getPresenter()).calcTotalPrice();
		setAllSelectedState();
	}

	@Override
	public void onClickEdit() {
		if (mAdapter == null) {
			return;
		}

		// Toggles edit mode. In edit mode the price block and the settlement button give way to
		// the delete button, and leaving edit mode swaps them back.
		mAdapter.setEditModeFlag(!mAdapter.isEditMode());
		if (mAdapter.isEditMode()) {
			ll_bottom_price.setVisibility(GONE);
			bt_del.setVisibility(VISIBLE);
			bt_settlement.setVisibility(GONE);
		} else {
			ll_bottom_price.setVisibility(VISIBLE);
			bt_del.setVisibility(GONE);
			bt_settlement.setVisibility(VISIBLE);
		}
	}

	@Override
	public boolean canShowManageBtn() {
		return !mEmptyDataFlag;
	}

	@Override
	public boolean isEditMode() {
		// Returns false before init, since mAdapter is null until then.
		return mAdapter != null && mAdapter.isEditMode();
	}

	public SwipeRefreshLayout getRefreshLayout() {
		return sr_refresh;
	}

	public RecyclerView getRecyclerView() {
		return rv_shopping_cart;
	}

	@OnClick({R.id.fl_select_all, R.id.bt_settlement, R.id.bt_del, R.id.bt_login})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_login:
				mView.routing("/ui/startup/LoginActivity", null, false);
				break;
			case R.id.fl_select_all:
				// The checkbox, kept in sync by setAllSelectedState, decides the action: when
				// every item is already selected the tap clears them all, and otherwise it selects
				// them all.
				if (cb_select_all.isChecked()) {
					mAdapter.clearAllSelected();
				} else {
					mAdapter.setAllSelected();
				}

				((HomeContract.ShoppingCartPresenter) mView.getPresenter()).calcTotalPrice();

				setAllSelectedState();
				break;
			case R.id.bt_settlement:
				// Settlement goes ahead only with at least one selected item; with none, the tap
				// does nothing and no event is recorded.
				List<ShoppingCartItem> dataList = mAdapter.getSelectData();
				if (ConditionUtil.isNullOrZero(dataList)) {
					return;
				}

				EventStatistic.onEvent(EventStatistic.Event.CLICK_SHOPPING_CART_SETTLEMENT);
				((HomeContract.ShoppingCartPresenter) mView.getPresenter()).settlement(dataList);

				break;
			case R.id.bt_del:
				// Collects the selected items into a separate list that the confirm callback
				// keeps. Deletion is requested from the presenter only after the user confirms,
				// and this method itself never changes the adapter.
				final List<ShoppingCartItem> tmpDataList = new ArrayList<>(mAdapter.getDataList());
				if (ConditionUtil.isNullOrZero(tmpDataList)) {
					return;
				}

				final List<ShoppingCartItem> toDelGoodsList = new ArrayList<>();
				for (ShoppingCartItem shoppingCartItem : tmpDataList) {
					if (shoppingCartItem.isSelected()) {
						toDelGoodsList.add(shoppingCartItem);
					}
				}

				if (toDelGoodsList.size() == 0) {
					// When items exist but none is selected, a toast is shown instead of the
					// dialog.
					mView.showToast(R.string.no_selected_goods);
					return;
				}

				// The message is formatted with the count; for example, two selected items fill
				// confirm_to_delete_fmt_size with 2.
				mView.showDoubleKeyDialog(getResources().getString(R.string.tips),
													getResources().getString(R.string.confirm_to_delete_fmt_size, toDelGoodsList.size()),
													getResources().getString(R.string.confirm),
													getResources().getString(R.string.cancel),
													new SimpleUiDialog.Callback() {
														@Override
														public void clickConfirm(View view, @NonNull DialogCommand dialogCommand) {
															dialogCommand.dismiss();
															((HomeContract.ShoppingCartPresenter) mView.getPresenter()).delGoods(toDelGoodsList);
														}

														@Override
														public void clickCancel(View view, @NonNull DialogCommand dialogCommand) {
															dialogCommand.dismiss();
														}

														@Override
														public void onPostShow(int i, @NonNull DialogCommand dialogCommand) {
														}
								  });
				break;
		}
	}

	public void setAllSelectedState() {
		// An empty or null list leaves select-all unchecked rather than checked.
		if (ConditionUtil.isNullOrZero(mAdapter.getDataList())) {
			cb_select_all.setChecked(false);
			return;
		}

		// Stops at the first unselected item. For example, flags true, false, true uncheck the box
		// at the second item, and only a list that is all true checks it.
		List<ShoppingCartItem> tmpDataList = new ArrayList<>(mAdapter.getDataList());
		for (ShoppingCartItem tmpItem : tmpDataList) {
			if (!tmpItem.isSelected()) {
				cb_select_all.setChecked(false);
				return;
			}
		}

		cb_select_all.setChecked(true);
	}

	public SwipeRefreshLayout.OnRefreshListener createRefreshListener () {
		// A pull-to-refresh goes through the presenter's checkIsInnerStaff.
		return new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				((HomeContract.ShoppingCartPresenter) mView.getPresenter()).checkIsInnerStaff();
			}
		};
	}

	public void emptyView(boolean isEmpty){
		this.mEmptyDataFlag = isEmpty;

		// The manage button belongs to MainActivity, so it is updated only when this view is
		// hosted as a fragment and getMainActivity returns an activity.
		if (mView.isFragment()) {
			MainActivity mainActivity = getMainActivity();
			if (mainActivity != null) {
				mainActivity.showShoppingCartManageBtn(!mEmptyDataFlag);
			}
		}

		// An emptied cart leaves edit mode by toggling through onClickEdit, which brings back the
		// price and settlement controls.
		if (mEmptyDataFlag && isEditMode()) {
			onClickEdit();
		}

		// The empty view is handled only while it is attached to a parent. The flag and the manage
		// button above are updated either way.
		if(mEmptyDataView != null && mEmptyDataView.getParent() != null){
			if (isEmpty){
				mEmptyDataView.setVisibility(View.VISIBLE);
				// The button's target depends on the tab selected at the moment of the tap: ONE
				// opens MainActivity at the card index, TWO opens the staff buy area, and no
				// selection does nothing.
				mEmptyDataView.setBtVisit(getResources().getString(R.string.to_buchong), new EmptyDataView.ClickListener(){
					@Override
					public void clickBt() {
						if(layout_indicator.getSelectType() == null){
							return;
						}
						switch (layout_indicator.getSelectType()){
							case ONE:
								mView.routing("/ui/home/MainActivity", new Intent().putExtra("key_show_index", HomeContract.M_CARD_INDEX), false);
								break;
							case TWO:
								
								mView.routing("/ui/goods/StaffBuyAreaActivity", null, false);
								break;
						}
					}
				});
				mEmptyDataView.setText(getResources().getString(R.string.empty_shopping_cart));
				// Clears the list and the total so nothing stale shows behind the empty view.
				mAdapter.setDataList(null, true);
				tv_total_price.setText("0.0");
			} else {
				mEmptyDataView.setVisibility(View.GONE);
			}
		}
	}

	public MainActivity getMainActivity() {
		BaseActivity baseActivity = mView.getBaseActivity();
		// Returns null unless the host activity passes AppUtil's state check and is a
		// MainActivity.
		if (AppUtil.checkActivityState(baseActivity) && baseActivity instanceof MainActivity) {
			return (MainActivity)baseActivity;
		}

		return null;
	}

	public void setRlShoppingCartPadding(int left, int top, int right, int bottom) {
		rlShoppingCart.setPadding(left, top, right, bottom);
	}

	/**
	 * Attached by setInnerStaffMode. Tab one asks the presenter for normal retail cart data, tab
	 * two asks for inner-staff data, and the third tab has no action.
	 */
	private SelectThreeView.CallBack mIndicatorCallback = new SelectThreeView.CallBack() {
		@Override
		public void clickOne() {
			((HomeContract.ShoppingCartPresenter)mView.getPresenter()).changeCartDataType(Goods.DataType.NORMAL_RETAILER);
		}

		@Override
		public void clickTwo() {
			((HomeContract.ShoppingCartPresenter)mView.getPresenter()).changeCartDataType(Goods.DataType.INNER_STAFF);
		}

		@Override
		public void clickThree() {
		}
	};

	public void onLoadingState(boolean isLoading) {
		// Tab switching is turned off for as long as a load runs; the null check covers calls made
		// before the fields are bound.
		if (layout_indicator == null) {
			return;
		}
		layout_indicator.setEnabled(!isLoading);
	}

}
