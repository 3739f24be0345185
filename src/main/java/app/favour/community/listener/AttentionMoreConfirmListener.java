/*
 * Handles the two buttons of the filter dialog in the followed-shops list screen. Cancel resets
 * the tag selection and the pending filter but leaves the dialog open. Confirm copies the pending
 * filter and the selected tags into the activity, restyles the wheel2 header to show whether a
 * filter is active, reloads the list and closes the dialog. Any other view reaching this listener
 * does nothing.
 */
package app.favour.community.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.ui.tag.TagFlowLayout;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;

import app.net.CommonUtils;
import app.tag.TagAdapter;
import app.ui.debounce.DebouncedClickListener;

import java.util.HashSet;

public class AttentionMoreConfirmListener extends DebouncedClickListener {

    public final CommunityAttentionMoreActivity activity;
    public final View cancelView;
    public final TagAdapter selectorAdapter;
    public final View confirmView;
    public final TagFlowLayout tagLayout;
    public final AlertDialog dialog;

    public AttentionMoreConfirmListener(
            CommunityAttentionMoreActivity activity,
            View cancelView, TagAdapter selectorAdapter,
            View confirmView, TagFlowLayout tagLayout,
            AlertDialog dialog
    ) {
        this.activity = activity;
        this.cancelView = cancelView;
        this.selectorAdapter = selectorAdapter;
        this.confirmView = confirmView;
        this.tagLayout = tagLayout;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == cancelView) {
            // Clears every selected tag in the adapter; the activity's applied selectedTags stay
            // as they are until confirm is pressed.
            selectorAdapter.setSelectedList(new HashSet());
            // Only the pending tempFilter is cleared here; selectedFilter keeps its applied value,
            // so cancel followed by closing the dialog changes nothing already shown.
            CommunityAttentionMoreActivity.setTempFilter(activity, null);
        } else if (v == confirmView) {
            // Apply the pending choice and update the filter header's look
            activity.selectedFilter = activity.tempFilter;
            // Tags are read from the layout at confirm time, so tags picked after a cancel are
            // kept.
            activity.selectedTags = tagLayout.getSelectedList();
            // An empty filter gets the red text and the plain down arrow; any non-empty filter
            // gets the gray text and the selected arrow icon.
            if (CommonUtils.isEmpty(activity.selectedFilter)) {
                activity.wheel2.setTextColor(ContextCompat.getColor(activity, R.color.my7_text_red));
                activity.wheel2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.favour_ic_filter_down, 0);
            } else {
                activity.wheel2.setTextColor(ContextCompat.getColor(activity, R.color.home_text_gray));
                activity.wheel2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.favour_ic_filter_down_selected, 0);
            }
            // Reload runs after both fields are updated, so it sees the new filter and tags; the
            // dialog is dismissed only after that.
            activity.onReload();
            dialog.dismiss();
        }
    }
}
