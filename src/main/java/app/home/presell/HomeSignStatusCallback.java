/*
 * Decides whether the home fragment shows the signed-in icon, based on the sign progress in a task
 * summary. Any failure, a null summary or a null sign block sets the icon to false. Only a
 * complete sign progress sets it to true.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.TaskProgressSummary;
import app.network.ApiClient;

public class HomeSignStatusCallback extends ResponseCallback2<TaskProgressSummary> {
    public final HomeAboutPresenter presenter;

    public HomeSignStatusCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view, errCode, errMsg, false));
        ((HomeFragment) presenter.view).setSignIcon(false);
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, exception, false));
        ((HomeFragment) presenter.view).setSignIcon(false);
    }

    @Override
    public void onSuccessResponse(TaskProgressSummary task) {
        if (task == null) {
            ((HomeFragment) presenter.view).setSignIcon(false);
            return;
        }

        TaskProgressSummary.SignProgress sign = task.getSign();
        if (sign == null) {
            ((HomeFragment) presenter.view).setSignIcon(false);
            return;
        }

        // The two counts are compared for equality only. With 3 of 7 the icon is false; with 7 of
        // 7 it is true; 0 of 0 also counts as complete and gives true.
        int completed = sign.getCompleted();
        int all = sign.getAll();

        ((HomeFragment) presenter.view).setSignIcon(completed == all);
    }
}
