/*
 * After a successful commit reply, shows a full-width success dialog over ZcCommitOrderActivity.
 * The dialog's confirm button gets a CommitOrderDismissListener holding the activity and the
 * dialog. The String body is not read. Errors only go through ApiClient with the presenter's view
 * and are logged.
 */
package app.mall.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.zc.ZcCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.my.zc.ui.CommitOrderDismissListener;
import app.net.ApiException;
import app.network.ApiClient;

public class ShowDialogCallback extends ResponseCallback2<String> {

    public final CommitOrderPresenter presenter;

    public ShowDialogCallback(CommitOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(String news) {
        ZcCommitOrderActivity view = (ZcCommitOrderActivity) presenter.view;
        // Inflating with a null parent drops the root's layout params, so the dialog's width and
        // height are set on the params below instead.
        View customView = view.getLayoutInflater().inflate(R.layout.zc_dialog_commit_success, null);
        Button confirm = customView.findViewById(R.id.bt_little_button);
        DialogHelper tDialogHelper = DialogHelper.createWithTheme(view, R.style.HomeDialog);
        // builder is a static field reached through the DialogHelper class rather than
        // tDialogHelper. The custom view is set on it between createWithTheme and show.
        DialogHelper.builder.setView(customView);
        DialogHelper.DialogParams params = tDialogHelper.createParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Writes the sized params back into their owner so the owner holds the MATCH_PARENT width
        // and WRAP_CONTENT height.
        params.owner.params = params;
        AlertDialog dialog = tDialogHelper.show();
        // Touches outside do not dismiss the dialog. The confirm listener receives the dialog so
        // it can close it.
        dialog.setCanceledOnTouchOutside(false);
        confirm.setOnClickListener(new CommitOrderDismissListener(view,dialog));
    }
}
