/*
 * Butter Knife binding for FavourFansFragment: the constructor looks up four views by id in source
 * and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.zendenor.pelvoto.mcs.favour;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.R;

public class FavourFansFragment_ViewBinding implements Unbinder {
  public FavourFansFragment target;

  public FavourFansFragment_ViewBinding(FavourFansFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source; the description string names the
    // field in that error.
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder,
        "field 'placeholder'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.promptLayout = Utils.findRequiredViewAsType(source, R.id.promptLayout, "field 'promptLayout'", PromptLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavourFansFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.gridView = null;
    target.promptLayout = null;
    target.recyclerView = null;
  }
}
