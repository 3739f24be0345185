package app.net2;

import android.content.Context;

import app.dialog.DialogHelper;
import app.network.ApiClient;
import app.network.ApiUrls;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传头像
 */
public class FileUploader {

    /**
     * Nothing is called on it here; it is only passed on to AvatarUploadCallback.
     */
    public interface UploadListener {}

    /**
     * Sends the image at path as the form field "file"; the answer (the new avatar URL) goes to
     * AvatarUploadCallback, which closes the progress dialog opened here.
     */
    public static void uploadAvatar(Context context, String path, UploadListener listener) {
        DialogHelper.showProgress(context, "正在上传，请稍候...");
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiClient client = ApiClient.getInstance();
        // Copied, so the signature entries do not land in the client's shared header map.
        Map<String, String> headers = new HashMap<>(client.commonHeaders);
        // The signature is built from no parameters and sent as headers beside the common ones.
        headers.putAll(ApiClient.signRequestParams(null));
        client.sendRequest(client.api.uploadMultipart(ApiUrls.getApiUrl("/member/updateMemAva"), headers,
                Collections.singletonList(part)), new AvatarUploadCallback(listener, path, context));
    }
}
