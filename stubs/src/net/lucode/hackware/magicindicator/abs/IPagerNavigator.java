// Stand-in for the MagicIndicator library (not served here): what a MagicIndicator hosts; it gets
// the pager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
