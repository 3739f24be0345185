/*
 * "My wishes" screen with two tabs in a ViewPager under a sliding tab strip: one for wishes the
 * user started and one for wishes the user helped, each shown by its own fragment. The toolbar's
 * right-hand text opens the launch-wish route through a DebouncedClickListener.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.TabPagerAdapter;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;

/**
 * 描述：我的愿望
 */
@Route(path = "/favour/welfare/wish_wy")
public class MyWishActivity extends BaseActivity {

  @BindView(R.id.tabLayout)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.viewPager)
  public ViewPager viewPager;

  public ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public String getTitleExtra() {
    return "我的愿望";
  }

  @Override
  public void onToolbarReady(Toolbar toolbar) {
    setRightText("发起愿望", new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        ARouter.getInstance().build("/favour/welfare/launch_wish").navigation();
      }
    });
    // Colours the right-hand text view after setRightText has set it up.
    rightTextView.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_wish);
    // Titles and fragments pair up by index: tab 0 is MyWishFragment and tab 1 is MyHelpFragment.
    // Adding or reordering entries in one list means changing the other.
    String[] titles = {"我发起的", "我助力的"};
    // Clearing first keeps the list at exactly two fragments if this runs again on the same
    // instance.
    fragments.clear();
    fragments.add(MyWishFragment.newInstance());
    fragments.add(MyHelpFragment.newInstance());
    viewPager.setAdapter(new TabPagerAdapter<>(getSupportFragmentManager(), fragments, titles));
    // Comes after setAdapter because the tab strip builds its tabs from the pager's adapter, and
    // it throws if the adapter is missing.
    tabLayout.setViewPager(viewPager);
  }
}
