/*
 * Binds the fragment's list and count views from its layout and puts a debounced click handler on
 * the iv_page_right view. The handler opens the /shopping/cart route through ARouter, but only
 * when CommonUtils.checkLogin passes for the fragment's context. unbind nulls the views, detaches
 * the handler and may run only once.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.net.CommonUtils;
import com.zendenor.pelvoto.mcs.R;

public class SendEntityCardFragment_ViewBinding implements Unbinder {
  public SendEntityCardFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  public View clickView;

  public SendEntityCardFragment_ViewBinding(final SendEntityCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.iv_page_right, "method 'onClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (CommonUtils.checkLogin(target.context)) {
          ARouter.getInstance().build("/shopping/cart").navigation();
        }
      }
    });
  }

  @Override
  public void unbind() {
    SendEntityCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.numTv = null;

    // Clearing the listener before dropping the reference stops the view from holding on to the
    // handler, which refers to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
