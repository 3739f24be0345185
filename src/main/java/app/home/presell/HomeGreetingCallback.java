/*
 * Puts server greeting text into the home fragment's hello label. Failures are logged through the
 * toast-variant ApiClient handlers, with false passed as their last argument.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.network.ApiClient;

public class HomeGreetingCallback extends ResponseCallback2<String> {
    public final HomeAboutPresenter presenter;

    public HomeGreetingCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view, errCode, errMsg, false));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, exception, false));
    }

    @Override
    public void onSuccessResponse(String text) {
        HomeFragment fragment = (HomeFragment) presenter.view;
        // Null or textless replies keep the label's current text instead of clearing it.
        if (CommonUtils.hasText(text)) {
            fragment.helloTv.setText(text);
        }
    }
}
