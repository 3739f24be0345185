/*
 * Fetches the about/popup content for the home fragment and stores it in popupInfo. If the
 * fragment's dialog is open at that moment, it also fills the dialog's title and HTML content. The
 * ModuleHolder singleton is created lazily on first use and shared by every instance. Failures are
 * ignored without logging.
 */
package app.home.presell;

import android.text.Html;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ModuleHolder;
import app.activity.ResponseForwardCallback;
import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.AboutInfo;
import app.shared.contract.Filterable;
import app.shared.contract.Sortable;

public class HomeAboutPresenter implements Filterable {
    public ModuleHolder model;
    public Sortable view;

    public HomeAboutPresenter(Sortable view) {
        this.view = view;
        if (ModuleHolder.instance == null) {
            ModuleHolder.instance = new ModuleHolder();
        }
        model = ModuleHolder.instance;
    }

    public void loadAboutInfo() {
        // Both error handlers are empty, so a failed request leaves popupInfo and the dialog
        // untouched.
        ResponseCallback2 callback = new ResponseCallback2<AboutInfo>() {
            @Override
            public void onErrorResponse(int code, String message) {

            }

            @Override
            public void onNetErrorResponse(ApiException e) {

            }

            @Override
            public void onSuccessResponse(AboutInfo data) {
                HomeFragment fragment = (HomeFragment) view;
                // popupInfo is overwritten on every success, even with null, before the check for
                // an open dialog.
                fragment.popupInfo = data;
                // The dialog is only updated when data exists and the dialog is showing; each text
                // view is null-checked separately.
                if (data != null && fragment.dialog != null && fragment.dialog.isShowing()) {
                    if (fragment.dialogTitleTv != null) {
                        fragment.dialogTitleTv.setText(data.getTitle());
                    }
                    if (fragment.dialogContentTv != null) {
                        // The content is rendered as HTML, not plain text.
                        fragment.dialogContentTv.setText(Html.fromHtml(data.getContent()));
                    }
                }
            }
        };
        ApiClient.getInstance().request("/about", null, new ResponseForwardCallback(model, callback));
    }
}
