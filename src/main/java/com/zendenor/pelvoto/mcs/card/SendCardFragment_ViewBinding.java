/*
 * Binds SendCardFragment's view fields and routes clicks from five views to its single onClick.
 * The electronicCard, entityCard, cart_button and two help-button views are each kept in a field.
 * unbind nulls the fragment's fields and detaches every stored listener.
 */
package com.zendenor.pelvoto.mcs.card;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class SendCardFragment_ViewBinding implements Unbinder {
  public SendCardFragment target;

  /**
   * The five view fields hold the click-wired views so unbind can remove their listeners. Clearing
   * only the fragment's fields would leave the listeners, and the target they capture, attached.
   */
  public View view2131231020;

  public View view2131231046;

  public View view2131231569;

  public View view2131231026;

  public View view2131231052;

  public SendCardFragment_ViewBinding(final SendCardFragment target, View source) {
    this.target = target;

    View view;
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.cardLayout = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
    // electronicCard and entityCard are looked up only to attach the click listener; unlike
    // placeholder and cardLayout, they are not assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.electronicCard, "field 'electronicCard' and method 'onClick'");
    view2131231020 = view;
    // Each listener is a DebouncingOnClickListener forwarding to target.onClick, so a click passes
    // this debounce and then the fragment's own tryAcquireClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entityCard, "field 'entityCard' and method 'onClick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // For cart_button and the help buttons, the error description mentions only the method,
    // because the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.cart_button, "method 'onClick'");
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicHelpButton, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entityHelpButton, "method 'onClick'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendCardFragment target = this.target;
    // Clearing target first means a repeated unbind throws at this check instead of dereferencing
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.cardLayout = null;
    target.numTv = null;
    target.banner = null;
    target.gridView = null;

    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
  }
}
