package app.home.listener;

import android.app.Dialog;
import android.view.View;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.ui.debounce.DebouncedClickListener;

/**
 * Closes the home dialog if one exists; a null dialog means the click does nothing.
 */
public class HomeDismissDialogListener extends DebouncedClickListener {

    public final HomeFragment fragment;

    public HomeDismissDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
