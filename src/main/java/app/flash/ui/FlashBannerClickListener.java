/*
 * Handles debounced taps on the arrows beside the flash-sale banner: the down arrow moves the
 * pager one page forward, the up arrow one page back, both counted from the current item.
 */
package app.flash.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;

import app.ui.debounce.DebouncedClickListener;

public class FlashBannerClickListener extends DebouncedClickListener {
    public final FlashCardActivity activity;

    public FlashBannerClickListener(FlashCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Pause auto-scrolling while the arrows move the pager, then resume it
        this.activity.banner.stopTurning();
        int currentItem = this.activity.banner.getViewPager().getCurrentItem();
        int id = v.getId();
        if (id == R.id.ivDown) {
            this.activity.banner.getViewPager().setCurrentItem(currentItem + 1);
        } else if (id == R.id.ivUp) {
            this.activity.banner.getViewPager().setCurrentItem(currentItem - 1);
        }
        // Turning restarts for every view id, so a tap on any other view still resumes turning
        // every 3000 ms.
        this.activity.banner.startTurning(3000);
    }
}
