/*
 * Moves the side padding of a nearby row's ViewPager when a new page is selected, so that
 * neighbouring pages can be seen on one side. It compares the new position with the last one
 * stored on the item and then stores the new position. The scroll callbacks do nothing.
 */
package app.favour.community.listener.adapter;

import androidx.viewpager.widget.ViewPager;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityNearbyAdapter;

import app.order.model.NearbyItem;

public class NearbyPageChangeListener implements ViewPager.OnPageChangeListener {

    public final NearbyItem community;
    public final int pageCount;
    public final CommunityNearbyAdapter.ViewHolder holder;
    public final int padding;

    public NearbyPageChangeListener(
            CommunityNearbyAdapter adapter, NearbyItem community,
            int pageCount, CommunityNearbyAdapter.ViewHolder holder,
            int padding
    ) {
        this.community = community;
        this.pageCount = pageCount;
        this.holder = holder;
        this.padding = padding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The condition is read as (position != 0 and position <= preIndex) or position == pageCount -
     * 1; the first page never takes the left padding unless it is also the last page.
     */
    @Override
    public void onPageSelected(int position) {
        // Move the peek padding to the side the user is paging towards
        if (position != 0 && position <= community.getPreIndex() || position == (pageCount - 1)) {
            // Example with pageCount 3: selecting 2 is the last page and takes the left padding;
            // going back to 1 with preIndex 2 also takes the left padding; moving from 0 to 1
            // takes the right padding.
            holder.viewPager.setPadding(padding, 0, 0, 0);
        } else {
            holder.viewPager.setPadding(0, 0, padding, 0);
        }
        // Stored on the item and not in the listener, so the previous index belongs to the data
        // item and is kept when the row is bound again.
        community.setPreIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
