/*
 * Binds the banner, recyclerView and wayTv views of the list activity. A debounced click on wayTv
 * opens the "what is a cycle purchase" dialog, with a bold title and a single confirm button. The
 * dialog opens only once shareData is set. Its width is the screen minus 40dp and its height wraps
 * the content. unbind clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.DialogHelper;
import app.net.CommonUtils;

public class PeriodListActivity_ViewBinding implements Unbinder {
  public PeriodListActivity target;

  public View view2131231729;

  public PeriodListActivity_ViewBinding(final PeriodListActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wayTv, "field 'wayTv' and method 'onClick'");
    target.wayTv = Utils.castView(view, R.id.wayTv, "field 'wayTv'", TextView.class);
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // explains what a cycle purchase is
        if (target.shareData != null) {
          DialogHelper dialogHelper = DialogHelper.createWithTheme(target, R.style.HomeDialog);
          DialogHelper.DialogParams params =
              dialogHelper.buildCustomDialog("什么是周期购？", null, "确定", "",
                  PeriodListActivity::boldDialogTitle, PeriodListActivity::ignoreDialogClick)
                  .createParams();
          // For example, a 1080px screen at density 3 gives 1080 − 120 = 960px.
          params.width = CommonUtils.getScreenWidth(target.activity) - CommonUtils.dp2px(target, 40.0F);
          params.height = WindowManager.LayoutParams.WRAP_CONTENT;
          DialogHelper owner = params.owner;
          // The owner is given the adjusted width and height before show, so it uses them.
          owner.params = params;
          owner.show();
        }
      }
    });
  }

  @Override public void unbind() {
    PeriodListActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.wayTv = null;

    // Removing the listener stops its closure from holding the activity after unbind.
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
  }
}
