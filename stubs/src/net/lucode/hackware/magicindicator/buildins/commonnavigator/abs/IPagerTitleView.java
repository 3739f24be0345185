// Stand-in for the MagicIndicator library (not served here): a tab title that shows whether its
// page is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks the library's onEnter and onLeave, which report scroll progress.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
