/*
 * Debounced click handler for the like button in the home dialog. A logged-out user only gets the
 * dialog dismissed, and a user who has already liked gets a toast. Otherwise the button is
 * disabled and a POST to /nmm/like goes out, with the result routed through TrueCallback to the
 * presenter's visibility callback.
 */
package app.home.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ModuleHolder;
import app.activity.TrueCallback;
import app.home.presell.HomeAboutPresenter;
import app.home.presell.HomeTabVisibleCallback;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.ui.debounce.DebouncedClickListener;

public class HomeLikeClickListener extends DebouncedClickListener {

    public final HomeFragment fragment;

    public HomeLikeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (CommonUtils.isLoggedIn(fragment.context)) {
            // The liked flag on the fragment decides between the toast and a new request.
            if (fragment.liked) {
                CommonUtils.showToast(fragment.context, "今天已经比过心啦，明天再来吧~");

            } else {
                // The button is disabled before the request, so further taps on it do nothing
                // while it stays disabled.
                fragment.dialogLikeTv.setEnabled(false);
                // The presenter must be a HomeAboutPresenter, or this cast throws.
                HomeAboutPresenter presenter = (HomeAboutPresenter) fragment.presenter;
                ModuleHolder repository = presenter.model;
                HomeTabVisibleCallback callback = new HomeTabVisibleCallback(presenter);
                // A null model makes this line throw a NullPointerException before any request is
                // sent.
                if (repository == null) throw null;
                // The request body is null, and the model plus the visibility callback are wrapped
                // in TrueCallback.
                ApiClient.getInstance().post("/nmm/like", null, new TrueCallback(repository, callback));
            }
        } else {
            this.fragment.dialog.dismiss();
        }
    }
}
