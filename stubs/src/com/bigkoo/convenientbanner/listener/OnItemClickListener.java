// Stand-in for the ConvenientBanner library (not served here): a tap on a banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** position indexes the list given to setPages. */
    void onItemClick(int position);
}
