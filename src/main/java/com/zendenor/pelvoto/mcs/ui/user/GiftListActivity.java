/*
 * Shows the user's gifts in a paged list with pull-to-refresh and load-more, and opens a gift's
 * detail screen on tap. Dagger fills the presenter, adapter and header/footer wrapper in
 * setupActivityComponent, and the item-click listener is handed to UserModule there. initView then
 * attaches the wrapper to the RecyclerView. Refresh and load-more gestures call the presenter's
 * pageRefresh and pageLoadMore. The presenter answers through showData for a fresh list and
 * showLoadMoreData for further pages, and both write into mAdapter.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.content.Intent;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.mvp.base.PageListActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.user.adapter.GiftListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerGiftListComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrDefaultHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore.OnLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/ui/goods/GiftListActivity")
public class GiftListActivity extends PageListActivity<UserContract.GiftListPresenter, Gift>
		implements UserContract.GiftListView {

	@BindView(R.id.pcfl)
	PtrClassicFrameLayout ptr_gift_list;
	@BindView(R.id.rv)
	RecyclerView recyclerView;

	/**
	 * Receives the list data in showData and showLoadMoreData, but it is not the adapter set on
	 * the RecyclerView: initView attaches mWrapper instead.
	 */
	@Inject
	GiftListAdapter mAdapter;
	@Inject
	HeaderAndFooterWrapper mWrapper;

	@OnClick ({})
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	/**
	 * Built by a field initializer, so it already exists when setupActivityComponent passes it
	 * into UserModule. A tap routes to the detail screen with the gift id as an extra, then logs
	 * one statistic for the SELF or OTHER give type; any other type logs nothing.
	 */
	private GenItemClickListener<Gift> genItemClickListener = new GenItemClickListener<Gift>() {
		@Override
		public void onItemClick(View view, Gift data, int position, Object... extras) {
			Intent intent = new Intent();
			intent.putExtra("1001", data.getId());
			routing("/ui/goods/GiftDetailActivity", intent, false);
			switch (data.getGiveType()) {
				case SELF:
					EventStatistic.onEvent(EventStatistic.Event.CLICK_MYGIFT_SEND_MINE);
					break;
				case OTHER:
					EventStatistic.onEvent(EventStatistic.Event.CLICK_MYGIFT_SEND_FRIEND);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		// The base setup runs first, then the component injects this activity's fields. mAdapter
		// and mWrapper stay null until this has run, and initView reads mWrapper.
		super.setupActivityComponent(appComponent);
		DaggerGiftListComponent.builder()
				.appComponent(appComponent)
				.provideView(this)
				.provideModule(new UserModule(genItemClickListener))
				.build().inject(this);
	}

	@Override
	public UIHeader onCreateHeader(RelativeLayout layout) {
		return new UIHeader.Builder(GiftListActivity.this, layout)
				.leftBackWhite()
				.title(UIHeaderWidget.ViewType.TEXT_VIEW, getResources().getString(R.string.my_gift))
				.build();
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_gift_list, null);
	}

	@Override
	public void initView() {
		super.initView();
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		DividerItemDecoration mDecoration = null;
		// Context.getColor exists only from API 23 (M), so older devices resolve the same pink
		// color through ContextCompat. Both paths build an 8dp divider, converted to pixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mDecoration = DividerItemDecoration.createVertical(this, this.getColor(R.color.app_pink), ScreenUtil.dp2px(8));
		} else {
			mDecoration = DividerItemDecoration.createVertical(this, ContextCompat.getColor(this, R.color.app_pink), ScreenUtil.dp2px(8));
		}
		recyclerView.addItemDecoration(mDecoration);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(mWrapper);
	}

	@Override
	public void showData(List<Gift> data, boolean hasLoadMore) {
		// Passes true, unlike the single-argument call in showLoadMoreData. When hasLoadMore is
		// false, load-more is switched off on the refresh layout.
		mAdapter.setDataList(data, true);
		ptr_gift_list.setLoadMoreEnable(hasLoadMore);
	}

	@Override
	public void showLoadMoreData(List<Gift> data) {
		mAdapter.setDataList(data);
	}

	@Override
	public PtrClassicFrameLayout getPtr() {
		return ptr_gift_list;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	public PtrHandler createPtrHandler() {
		return new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-to-refresh only asks the presenter to refresh; the new list comes back
				// through the view callbacks.
				mPresenter.pageRefresh();
			}
		};
	}

	@Override
	public OnLoadMoreListener createLoadMoreListener() {
		return (OnLoadMoreListener) () -> mPresenter.pageLoadMore();
	}
}
