/*
 * Keeps the fragment's order type in step with the tab bar: the selected tab's position becomes
 * its orderType, and reselecting a tab changes nothing.
 */
package app.my.ui;

import com.zendenor.pelvoto.mcs.my.MyFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class MyFragmentPageListener implements OnTabSelectListener {
  public final MyFragment fragment;

  public MyFragmentPageListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelect(int position) {
    fragment.orderType = position;
  }

  @Override
  public void onTabReselect(int position) {

  }
}
