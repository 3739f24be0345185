/*
 * Shows a screen at its ARouter path, made of a header with only builder defaults and the
 * activity_buy_m_card layout, and gets its presenter through Dagger. The three overrides are hooks
 * of ContentActivity. setupActivityComponent injects the presenter and hands this activity in as
 * the BuyMCardView. onCreateHeader and onCreateContentView supply the page parts.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.component.DaggerBuyMCardComponent;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;

@Route(path = "/ui/goods/BuyMCardActivity")
public class BuyMCardActivity extends ContentActivity<GoodsContract.BuyMCardPresenter> implements
		GoodsContract.BuyMCardView {

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		// Builds the screen's component on top of the app-wide one and injects the fields listed
		// in BuyMCardActivity_MembersInjector.
		DaggerBuyMCardComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.provideView(this)
				.build()
				.inject(this);
	}

	@Override
	public UIHeader onCreateHeader(RelativeLayout header) {
		return new UIHeader.Builder(this, header).build();
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater) {
		// A null parent means layout params declared on the XML root are not applied until the
		// view is added to a parent.
		return inflater.inflate(R.layout.activity_buy_m_card, null);
	}

	@OnClick({})
	public void onClick(View view) {
		switch (view.getId()){

		}
	}

}
