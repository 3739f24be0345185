// Stand-in for the ConvenientBanner library (not served here): makes the Holder of each banner
// page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    /** Returns a {@link Holder}; the banner asks once per page it builds. */
    T createHolder();
}
