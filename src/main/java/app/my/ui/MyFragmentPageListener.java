package app.my.ui;

import com.zendenor.pelvoto.mcs.my.MyFragment;

import d.f.a.d.b_2;

/**
 * Page-change listener for MyFragment; the selected page index is stored directly as the
 * fragment's order type.
 */
public class MyFragmentPageListener implements b_2 {
  public final MyFragment fragment;

  public MyFragmentPageListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void b(int position) {
    fragment.orderType = position;
  }

  @Override
  public void a(int position) {

  }
}
