/*
 * Receives the result of an avatar upload and updates the personal-info header with the new
 * avatar. Both outcomes first dismiss the progress dialog, and a network error is turned into text
 * by ApiClient.parseError and logged. A reply counts as success only when its code is 10000. In
 * that case its data is read as the avatar string and passed to updateHeader with the listener's
 * activity. Any other code is logged through ApiClient.handleErrorCode with the reply's message.
 * The listener field is cast to PersonalInfoActivity.AvatarUploadListener on every path, so any
 * other UploadListener type throws ClassCastException.
 */
package app.net2;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zendenor.pelvoto.mcs.my.setting.PersonalInfoActivity;
import com.zendenor.pelvoto.mcs.my.setting.PersonalInfoActivity.AvatarUploadListener;

import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ApiResponse;
import app.network.ApiClient;

public final class AvatarUploadCallback extends ApiCallback {
    public final FileUploader.UploadListener listener;
    public final String path;
    public final Context context;

    public AvatarUploadCallback(FileUploader.UploadListener listener, String path, Context context) {
        this.listener = listener;
        this.path = path;
        this.context = context;
    }

    @Override
    public void onError(ApiException exception) {
        DebugLog.error(ApiClient.parseError(context, exception));
        DialogHelper.dismissProgress();
        AvatarUploadListener uploadFailListener = (AvatarUploadListener) listener;
        if (uploadFailListener != null) {
        }
    }

    @Override
    public void onSuccess(Object object, ApiResponse apiResponse) {
        // The payload is cast to a different ApiResponse class from the parameter, and the
        // parameter itself is not read.
        app.order.model.ApiResponse uploadResponse = (app.order.model.ApiResponse) object;
        DialogHelper.dismissProgress();
        if (uploadResponse.getCode() == 10000) {
            String avatar = (String) uploadResponse.getData();
            AvatarUploadListener uploadSuccessListener = (AvatarUploadListener) listener;
            if (uploadSuccessListener != null) {
                BitmapFactory.decodeFile(path);
                PersonalInfoActivity.updateHeader(uploadSuccessListener.activity, null, avatar, null, null);
            }
        } else {
            AvatarUploadListener uploadFailListener = (AvatarUploadListener) listener;
            if (uploadFailListener != null) {
            }
            DebugLog.error(ApiClient.handleErrorCode(context, uploadResponse.getCode(), uploadResponse.getMessage()));
        }
    }
}
