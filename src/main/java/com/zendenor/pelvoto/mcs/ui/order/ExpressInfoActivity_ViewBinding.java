package com.zendenor.pelvoto.mcs.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressItemView;

public class ExpressInfoActivity_ViewBinding implements Unbinder {
  private ExpressInfoActivity target;

  @UiThread
  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be attached,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted field name is only used in that error message.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tv_tips_title = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tv_tips_title'", TextView.class);
    target.tv_tips_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tv_tips_content'", TextView.class);
    target.expressItemView = Utils.findRequiredViewAsType(source, R.id.eiv, "field 'expressItemView'", ExpressItemView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredViewAsType(source, R.id.edv, "field 'emptyDataView'", EmptyDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressInfoActivity target = this.target;
    // A second unbind call fails fast here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.tvExpressCompany = null;
    target.tvExpressNumber = null;
    target.tv_tips_title = null;
    target.tv_tips_content = null;
    target.expressItemView = null;
    target.recyclerView = null;
    target.emptyDataView = null;
  }
}
