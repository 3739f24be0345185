// Stand-in for the MagicIndicator library (not served here): the mark drawn under the selected tab
// title (the app only builds one, see LinePagerIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's interface takes page events and position data.
 */
public interface IPagerIndicator {
}
