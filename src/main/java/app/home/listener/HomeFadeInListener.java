/*
 * Animator listener for fading a view in. While the animation runs, it marks the fragment as
 * wanting a refresh and turns pull refresh off. When the animation ends, it shows the view, clears
 * wantsRefresh, sets firstLoad true and loggedIn false, turns refresh back on after a delay, and
 * zeroes the button layout's top margin.
 */
package app.home.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.net.CommonUtils;

public class HomeFadeInListener extends AnimatorListenerAdapter {

    public final HomeFragment fragment;
    public final View view;

    public HomeFadeInListener(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        // Refresh is blocked during the animation when pullRefreshEnabled is set.
        fragment.wantsRefresh = true;
        if (fragment.pullRefreshEnabled) {
            fragment.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // VISIBLE is set only at the end, so the view becomes visible once the animation has
        // finished.
        view.setVisibility(View.VISIBLE);

        // These end-state flags are the opposite of what the fade-out listener sets: firstLoad
        // true and loggedIn false here.
        fragment.wantsRefresh = false;
        fragment.firstLoad = true;
        fragment.loggedIn = false;
        if (fragment.pullRefreshEnabled) {
            // Refresh comes back 300 ms after the end rather than immediately, and only when
            // pullRefreshEnabled is set.
            fragment.refreshLayout.postDelayed(() -> this.fragment.refreshLayout.setEnabled(true), 300);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.buttonLayout.getLayoutParams();
        // Only the params object is changed, so the 0 dp margin takes effect on the next layout
        // pass of the button layout.
        params.topMargin = CommonUtils.dp2px(fragment.context, 0);
    }
}
