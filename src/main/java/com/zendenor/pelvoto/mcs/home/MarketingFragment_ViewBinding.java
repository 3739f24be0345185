/*
 * Connects MarketingFragment to its layout: the constructor finds the banner view by id in source
 * and stores it on the fragment, and unbind clears it again. findRequiredViewAsType fails when the
 * id is missing or the view is not a ConvenientBanner, and a second unbind throws.
 */
package com.zendenor.pelvoto.mcs.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

/**
 * Binds MarketingFragment's banner.
 */
public class MarketingFragment_ViewBinding implements Unbinder {
    public MarketingFragment target;

    public MarketingFragment_ViewBinding(final MarketingFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MarketingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.banner = null;
    }
}

