/*
 * Scroll callback implementation for the nested scroll view that only holds a reference to the
 * home fragment.
 */
package app.home.listener;

import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.ui.JNestedScrollView;

public class HomeScrollCallback implements JNestedScrollView.ScrollCallback {

    public final HomeFragment fragment;

    public HomeScrollCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
