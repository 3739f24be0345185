/*
 * Links the five view fields of a FlashCardActivity to the views with matching ids in a source
 * view, and nulls them again on unbind. The constructor fails if any id is missing or has the
 * wrong view type.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class FlashCardActivity_ViewBinding implements Unbinder {
  public FlashCardActivity target;

  public FlashCardActivity_ViewBinding(FlashCardActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong type throws here instead of leaving the
    // field null.
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'topBgIv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'preIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'nextIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashCardActivity target = this.target;
    // unbind works once. It clears its target reference first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgIv = null;
    target.banner = null;
    target.recyclerView = null;
    target.preIv = null;
    target.nextIv = null;
  }
}
