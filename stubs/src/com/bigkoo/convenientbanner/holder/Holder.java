// Stand-in for the ConvenientBanner library (not served here): one banner page, its view made once
// and filled for the page's position and item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
