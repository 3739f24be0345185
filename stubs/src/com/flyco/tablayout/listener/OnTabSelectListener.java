// Stand-in for the FlycoTabLayout library (not served here): taps on the tabs of a
// SlidingTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** A tap on a tab other than the selected one. */
    void onTabSelect(int position);

    /** A tap on the tab already selected. */
    void onTabReselect(int position);
}
