/*
 * Starts accelerating one card. startAccelerator posts the card id to the accelerator endpoint. On
 * a true result it shows a toast, reloads the AcceleratorCardActivity it holds as view and posts
 * event 10 on the default EventBus so other subscribers can react. A false result does nothing,
 * and errors are only logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.point.AcceleratorCardActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.operation.BannerListCallback;
import app.operation.CouponListListener;
import app.operation.TagListCallback;
import app.activity.BooleanResultCallback;
import app.activity.DefaultRepository;
import app.activity.ResponseCallback2;
import app.network.ApiClient;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AcceleratorPresenter implements TagListCallback {

    /**
     * Cast to AcceleratorCardActivity on success, so it must be that activity.
     */
    public BannerListCallback view;
    /**
     * Built as a DefaultRepository in the constructor, and startAccelerator casts it back, so
     * assigning another type would fail there.
     */
    public CouponListListener model;

    public AcceleratorPresenter(BannerListCallback listener) {
        this.view = listener;
        this.model = new DefaultRepository();
    }

    public void startAccelerator(String id) {
        ResponseCallback2<Boolean> callback = new ResponseCallback2<Boolean>() {
            @Override
            public void onSuccessResponse(Boolean flag) {
                // The Boolean is unboxed here, so a null flag would throw.
                if (flag) {
                    AcceleratorCardActivity activity = (AcceleratorCardActivity) view;
                    CommonUtils.showToast(activity, "加速开始");
                    activity.onReload();
                    EventPoster.postEvent(10, EventBus.getDefault());
                }
            }

            @Override
            public void onErrorResponse(int resultCode, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, resultCode, message));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }
        };
        DefaultRepository repository = (DefaultRepository) model;
        HashMap map = EventPoster.mapOf("id", id);
        // The response is handled by a BooleanResultCallback built from the repository and the
        // callback above.
        ApiClient.getInstance().post("/use/accelerator", map, new BooleanResultCallback(repository, callback));
    }
}
