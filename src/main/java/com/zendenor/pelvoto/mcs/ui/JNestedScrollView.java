/*
 * Animates the home header between expanded and collapsed states as the vertical scroll offset
 * reaches or leaves zero, but only while a scroll callback is set. onScrollChanged casts the
 * callback to HomeScrollCallback to reach its HomeFragment. It then builds one AnimatorSet per
 * direction on first use and stores it on the fragment, so later transitions reuse it. Each set
 * scales the header layout, fades the points or greeting text, and drives two pixel values whose
 * updates are passed to fragment handlers. The ScrollCallback interface is empty, so a callback
 * set here must really be a HomeScrollCallback or the cast throws.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.net.CommonUtils;
import app.home.listener.HomeFadeOutListener;
import app.home.listener.HomeScrollCallback;
import app.home.listener.HomeFadeInListener;

public class JNestedScrollView extends NestedScrollView {

  /**
   * Null turns off all header animation; when non-null it must be a HomeScrollCallback, because
   * onScrollChanged casts it.
   */
  public ScrollCallback scrollCallback;

  public void setScrollCallback(ScrollCallback scrollCallback) {
    this.scrollCallback = scrollCallback;
  }

  public JNestedScrollView(Context context) {
    super(context);
  }

  public JNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public JNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
  }

  /**
   * Work happens only when the offset crosses the top edge: from positive to 0 expands, from 0 to
   * positive collapses. For example oldt=30, t=0 expands; oldt=0, t=12 collapses; oldt=30, t=12
   * does nothing.
   */
  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollCallback != null) {
      if (oldt > 0 && t == 0) {
        // back at the top: expand the header
        HomeFragment fragment = ((HomeScrollCallback) scrollCallback).fragment;
        // While the fragment wants a refresh or is on its first load, the header keeps its current
        // size.
        if (!fragment.wantsRefresh && !fragment.firstLoad) {
          // Built once and cached on the fragment; each later return to the top restarts the same
          // set, with the same listeners and the same captured text view.
          if (fragment.topAnimatorSet == null) {
            TextView pointTv;
            // A non-empty stored token picks the points text, otherwise the greeting text is
            // faded; the choice is fixed when the set is first built.
            if (CommonUtils.isNotEmpty(CommonUtils.getToken(fragment.context))) {
              pointTv = fragment.pointTv;
            } else {
              pointTv = fragment.helloTv;
            }
            // Scale runs from 72% to full, with height 142→178 and size 40→56 converted by toPx;
            // the collapse branch uses the same numbers reversed, so both branches must be changed
            // together.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fragment.headerLayout, "scaleX",
                new float[]{0.72F, 1.0F});
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fragment.headerLayout, "scaleY",
                new float[]{0.72F, 1.0F});
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pointTv, "alpha", new float[]{0.0F, 1.0F});
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(fragment.toPx(142.0F), fragment.toPx(178.0F));
            ValueAnimator sizeAnimator = ValueAnimator.ofFloat(fragment.toPx(40.0F), fragment.toPx(56.0F));
            (fragment.topAnimatorSet = new AnimatorSet()).play(scaleXAnimator).with(scaleYAnimator)
                .with(alphaAnimator).with(heightAnimator).with(sizeAnimator);
            fragment.topAnimatorSet.setDuration(fragment.animDuration);
            fragment.topAnimatorSet.addListener(new HomeFadeInListener(fragment, pointTv));
            // These ValueAnimators animate no property themselves; the fragment's update handlers
            // read the current value and apply it.
            heightAnimator.addUpdateListener(animation -> fragment.onTopBgAnimationUpdate(animation));
            sizeAnimator.addUpdateListener(animation -> fragment.onPlaceholderAnimationUpdate(animation));
          }
          fragment.topAnimatorSet.start();
        }
      } else if (oldt == 0 && t > 0) {
        // left the top: collapse the header
        HomeFragment fragment = ((HomeScrollCallback) scrollCallback).fragment;
        // Collapse is skipped while a refresh is wanted or while fragment.loggedIn is true, a
        // different guard from the expand branch.
        if (!fragment.wantsRefresh && !fragment.loggedIn) {
          // Cached in a separate field from the expand set, so the two directions never share
          // animators.
          if (fragment.placeholderAnimatorSet == null) {
            TextView pointTv;
            if (CommonUtils.isNotEmpty(CommonUtils.getToken(fragment.context))) {
              pointTv = fragment.pointTv;
            } else {
              pointTv = fragment.helloTv;
            }
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fragment.headerLayout, "scaleX",
                new float[]{1.0F, 0.72F});
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fragment.headerLayout, "scaleY",
                new float[]{1.0F, 0.72F});
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pointTv, "alpha", new float[]{1.0F, 0.0F});
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(fragment.toPx(178.0F), fragment.toPx(142.0F));
            ValueAnimator sizeAnimator = ValueAnimator.ofFloat(fragment.toPx(56.0F), fragment.toPx(40.0F));
            (fragment.placeholderAnimatorSet = new AnimatorSet()).play(scaleXAnimator).with(scaleYAnimator)
                .with(alphaAnimator).with(heightAnimator).with(sizeAnimator);
            fragment.placeholderAnimatorSet.setDuration(fragment.animDuration);
            fragment.placeholderAnimatorSet.addListener(new HomeFadeOutListener(fragment, pointTv));
            heightAnimator.addUpdateListener(animation -> fragment.onTopBgHeightUpdate(animation));
            sizeAnimator.addUpdateListener(animation -> fragment.onPlaceholderHeightUpdate(animation));
          }
          fragment.placeholderAnimatorSet.start();
        }
      }
    }
  }

  /**
   * Declares no methods; it only types the field that onScrollChanged casts to HomeScrollCallback.
   */
  public interface ScrollCallback {
  }
}
