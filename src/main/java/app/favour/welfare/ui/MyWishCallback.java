/*
 * Tab-select listener that forwards each newly selected tab index, unchanged, to the wish
 * fragment. Reselecting the current tab does nothing.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.MyWishFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class MyWishCallback implements OnTabSelectListener {

    public final MyWishFragment fragment;

    public MyWishCallback(MyWishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int index) {}

    @Override
    public void onTabSelect(int index) {
        // The index is passed through as given by the tab layout.
        MyWishFragment.selectTab(fragment, index);
    }
}
