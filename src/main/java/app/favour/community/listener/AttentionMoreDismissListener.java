/*
 * Handles clicks inside a popup on the followed-shops list screen. A click on the anchor view
 * first asks for the fine location permission, and the popup is then dismissed whatever view was
 * clicked.
 */
package app.favour.community.listener;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;

public class AttentionMoreDismissListener extends DebouncedClickListener {

    public final CommunityAttentionMoreActivity activity;
    public final View anchorView;
    public final PopupWindow popupWindow;

    public AttentionMoreDismissListener(
            CommunityAttentionMoreActivity activity,
            View anchorView,
            PopupWindow popupWindow
    ) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == anchorView) {
            // The value 100 is the request code given to CommonUtils.checkPermission, so a
            // permission result handler would be matched on it.
            CommonUtils.checkPermission(CommunityAttentionMoreActivity.accessActivity(activity), 100, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Runs for every click that reaches this listener, including the anchor click, so the
        // popup always closes.
        popupWindow.dismiss();
    }
}
