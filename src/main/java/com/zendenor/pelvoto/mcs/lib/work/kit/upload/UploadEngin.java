/*
 * Sends one upload request per item and reports the outcome to a callback. upload wraps the item's
 * request body in an UploadRequest whose network listener maps a server success to true with the
 * returned UploadReturnInfo. A server-side rejection or a network failure maps to false with null.
 * Both paths end in handleResult, which forwards to the stored uploadListener, and callers reach
 * the single shared instance through getInstance.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.upload;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.work.kit.mission.UploadMission;

import retrofit2.Call;

public class UploadEngin {

    public static final String TAG = SimpleLogger.getTag(UploadEngin.class);

    private static UploadEngin instance;

    /**
     * Shared by all in-flight requests: each upload call overwrites it, and callbacks read it only
     * when they fire, so every result goes to the listener passed most recently.
     */
    private uploadListener uploadListener;


    private UploadEngin() {
    }


    public static UploadEngin getInstance() {
        synchronized (UploadEngin.class) {
            if (instance == null) {
                instance = new UploadEngin();
            }
            return instance;
        }
    }

    public synchronized void upload(UploadItemInfo model, UploadMission uploadMission, uploadListener uploadListener) {
        UploadRequest uploadRequest;
        this.uploadListener = uploadListener;

        uploadRequest = new UploadRequest(model.getUploadBean(), new ApiNetListener() {
            @Override
            public void onCallSuccess(ApiType type, Call call, ServerResponse result) {
                // A delivered response can still be a rejection; only isSuccess decides whether
                // the result is cast to UploadReturnInfo.
                if (result.isSuccess()) {
                    UploadReturnInfo medial = (UploadReturnInfo) result.getResult();
                    SimpleLogger.d(TAG, "work upload success");
                    handleResult(model, true, uploadMission, medial);
                } else {
                    SimpleLogger.e(TAG, "work upload failed : " + result.getMsg());
                    handleResult(model, false, uploadMission, null);
                }
            }

            @Override
            public void onCallFailure(ApiType type, Call call, NetError result, Object object) {
                SimpleLogger.e(TAG, "work upload failed : " + result.msg());
                handleResult(model, false, uploadMission, null);
            }
        });
        ApiManager.getInstance().sendRequest(uploadRequest);
    }

    private void handleResult(UploadItemInfo model, boolean isSuccees, UploadMission uploadMission, UploadReturnInfo bean) {
        uploadListener.onPostUpload(isSuccees, model, uploadMission, bean);
    }


    public interface uploadListener {
        void onPostUpload(boolean isSuccees, UploadItemInfo model, UploadMission uploadMission, UploadReturnInfo bean);
    }

}
