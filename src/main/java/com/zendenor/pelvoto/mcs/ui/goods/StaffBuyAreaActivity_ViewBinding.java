/*
 * Connects a StaffBuyAreaActivity to its layout. The constructor finds each required view by id
 * and fills the activity's eight view fields. It then attaches debouncing listeners to the two
 * text links and the two promotional images, all of which forward to the activity's onClick.
 * unbind reverses this once: it sets the activity fields to null, removes the four listeners, and
 * throws if called again.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.StaffBuyAreaGoodsBlockLayout;
import com.zendenor.pelvoto.mcs.ui.kit.AutoAdaptionImageView;

public class StaffBuyAreaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. Its null state marks the binding as finished.
   */
  private StaffBuyAreaActivity target;

  /**
   * These four fields hold the clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131231377;

  private View view2131231373;

  private View view2131230929;

  private View view2131230963;

  @UiThread
  public StaffBuyAreaActivity_ViewBinding(StaffBuyAreaActivity target) {
    // The decor view is the search root, so the content layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffBuyAreaActivity_ViewBinding(final StaffBuyAreaActivity target, View source) {
    this.target = target;

    View view;
    // A view with both a field and a click method is found once as a View, then cast. A missing id
    // or wrong type makes the library throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_promotion_introduce, "field 'tv_promotion_introduce' and method 'onClick'");
    target.tv_promotion_introduce = Utils.castView(view, R.id.tv_promotion_introduce, "field 'tv_promotion_introduce'", TextView.class);
    view2131231377 = view;
    // Debouncing drops quick repeat taps, so one tap on a link routes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prize_member_list, "field 'tv_prize_member_list' and method 'onClick'");
    target.tv_prize_member_list = Utils.castView(view, R.id.tv_prize_member_list, "field 'tv_prize_member_list'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_top_recom = Utils.findRequiredViewAsType(source, R.id.fl_top_recom, "field 'fl_top_recom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_recom, "field 'iv_top_recom' and method 'onClick'");
    target.iv_top_recom = Utils.castView(view, R.id.iv_top_recom, "field 'iv_top_recom'", AutoAdaptionImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The block and container views take no clicks here. The blocks report taps through the
    // callback set in the activity's initView.
    target.layout_real_card = Utils.findRequiredViewAsType(source, R.id.layout_real_card, "field 'layout_real_card'", StaffBuyAreaGoodsBlockLayout.class);
    target.layout_virtual_card = Utils.findRequiredViewAsType(source, R.id.layout_virtual_card, "field 'layout_virtual_card'", StaffBuyAreaGoodsBlockLayout.class);
    target.fl_bottom_recom = Utils.findRequiredViewAsType(source, R.id.fl_bottom_recom, "field 'fl_bottom_recom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_recom, "field 'iv_bottom_recom' and method 'onClick'");
    target.iv_bottom_recom = Utils.castView(view, R.id.iv_bottom_recom, "field 'iv_bottom_recom'", AutoAdaptionImageView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffBuyAreaActivity target = this.target;
    // Stops a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_promotion_introduce = null;
    target.tv_prize_member_list = null;
    target.fl_top_recom = null;
    target.iv_top_recom = null;
    target.layout_real_card = null;
    target.layout_virtual_card = null;
    target.fl_bottom_recom = null;
    target.iv_bottom_recom = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous listeners.
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
