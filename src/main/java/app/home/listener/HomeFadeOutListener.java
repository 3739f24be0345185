/*
 * Animator listener for fading a view out. While the animation runs, it marks the fragment as
 * wanting a refresh and turns pull refresh off. When the animation ends, it hides the view with
 * GONE, clears wantsRefresh, sets firstLoad false and loggedIn true, turns refresh back on after
 * 300 ms, and sets the button layout's top margin to 8 dp.
 */
package app.home.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.net.CommonUtils;

public class HomeFadeOutListener extends AnimatorListenerAdapter {

    public final HomeFragment fragment;
    public final View view;

    public HomeFadeOutListener(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        fragment.wantsRefresh = true;
        // pullRefreshEnabled gates both disabling here and re-enabling at the end, so refresh is only
        // toggled when it was in use.
        if (fragment.pullRefreshEnabled) {
            fragment.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE also takes the view out of layout, not just out of sight.
        view.setVisibility(View.GONE);
        fragment.wantsRefresh = false;
        // These flags mirror the fade-in listener with the values swapped.
        fragment.firstLoad = false;
        fragment.loggedIn = true;
        if (fragment.pullRefreshEnabled) {
            fragment.refreshLayout.postDelayed(() -> this.fragment.refreshLayout.setEnabled(true), 300);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.buttonLayout.getLayoutParams();
        // The 8 dp are converted to pixels through the fragment's context. The change is made on
        // the existing params object and shows on the next layout pass.
        params.topMargin = CommonUtils.dp2px(fragment.context, 8);
    }
}
