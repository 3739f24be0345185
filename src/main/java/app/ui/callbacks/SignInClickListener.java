/*
 * Debounced click that, when the network is available, disables the sign view and requests its
 * sign detail; when offline, the click does nothing and the view stays enabled.
 */
package app.ui.callbacks;

import android.view.View;

import com.zendenor.pelvoto.mcs.ui.SignView;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;

public class SignInClickListener extends DebouncedClickListener {
    public final SignView signView;

    public SignInClickListener(SignView signView) {
        this.signView = signView;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!CommonUtils.isNetworkAvailable(signView.getContext())) {
            return;
        }
        signView.setEnabled(false);
        SignView.requestSignDetail(signView);
    }
}
