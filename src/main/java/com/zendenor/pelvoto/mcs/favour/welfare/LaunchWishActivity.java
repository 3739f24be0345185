/*
 * Screen for starting a new wish, opened through the "/favour/welfare/launch_wish" route. onCreate
 * sets the layout, gives the bound prompt layout to the base activity and shows loading. It then
 * creates a WishClassPresenter with this activity as its callback and asks it to load wish
 * classes. onReload runs the same load again.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.R;

import app.wish.contract.WishBinder;
import app.wish.contract.WishRefreshListener;
import app.favour.presenter.WishClassPresenter;

/**
 * 描述：发起愿望
 */
@Route(path = "/favour/welfare/launch_wish")
public class LaunchWishActivity extends BaseActivity implements WishRefreshListener {

  @BindView(R.id.promptLayout)
  public PromptLayout promptLayout;
  @BindView(R.id.tabLayout)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.viewPager)
  public ViewPager viewPager;

  /**
   * Typed as WishBinder, so each loadClasses call casts it back to WishClassPresenter.
   */
  public WishBinder presenter;

  @Override
  public String getTitleExtra() {
    return "发起愿望";
  }

  @Override
  public void onInitConfig() {
    promptEnabled = true;
    promptSuppressed = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch_wish);
    // Uses the bound promptLayout field, so it comes after setContentView.
    setPromptLayout(promptLayout);
    showLoading();
    presenter = new WishClassPresenter(this);
    ((WishClassPresenter) presenter).loadClasses();
  }

  /**
   * Reuses the presenter created in onCreate, so it can only run after onCreate.
   */
  @Override
  public void onReload() {
    ((WishClassPresenter) presenter).loadClasses();
  }
}
