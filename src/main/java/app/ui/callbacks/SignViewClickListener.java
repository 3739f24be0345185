/*
 * Debounced click handler for the sign dialog: the close icon dismisses it, and the sign button
 * sends a sign-in request that SignResponseCallback answers.
 */
package app.ui.callbacks;

import android.view.View;

import com.zendenor.pelvoto.mcs.ui.SignView;

import app.activity.SignService;
import app.ui.debounce.DebouncedClickListener;

public class SignViewClickListener extends DebouncedClickListener {
    public final SignView signView;

    public SignViewClickListener(SignView signView) {
        this.signView = signView;
    }

    @Override
    public void onDebouncedClick(View v) {
        SignView.ViewHolder holder = signView.holder;
        if (v == holder.closeIv) {
            signView.dialog.dismiss();
        } else if (v == holder.signBtn) {
            // Disabled first so further taps can't send a second request while one is in flight;
            // the error callbacks re-enable it.
            holder.signBtn.setEnabled(false);
            SignService.getInstance().sign(new SignResponseCallback(signView, holder));
        }
    }
}
