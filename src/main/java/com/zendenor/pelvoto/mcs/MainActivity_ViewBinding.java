/*
 * Finds the main screen's four RadioButtons, their RadioGroup and the ViewPager under the source
 * view and stores them in MainActivity's fields. unbind later clears those same fields, so a
 * binding works for one bind and one unbind.
 */
package com.zendenor.pelvoto.mcs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when a view is missing or
    // has the wrong type, so every id here must exist in the inflated layout.
    target.homeRb = Utils.findRequiredViewAsType(source, R.id.home_rb, "field 'homeRb'", RadioButton.class);
    target.favourRb = Utils.findRequiredViewAsType(source, R.id.favour_fans_rb, "field 'favourRb'", RadioButton.class);
    target.sendCardRb = Utils.findRequiredViewAsType(source, R.id.send_card_rb, "field 'sendCardRb'", RadioButton.class);
    target.myRb = Utils.findRequiredViewAsType(source, R.id.my_rb, "field 'myRb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call lands here and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRb = null;
    target.favourRb = null;
    target.sendCardRb = null;
    target.myRb = null;
    target.radioGroup = null;
    target.viewPager = null;
  }
}
