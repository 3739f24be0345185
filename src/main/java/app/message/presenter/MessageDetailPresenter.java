/*
 * Loads one message's detail and writes it into the detail activity. loadDetail builds a callback,
 * then posts the id, the detail id and a fixed source of "android" to /message/detail, wrapped
 * with the shared RequestManager. On either kind of failure, the error is logged through ApiClient
 * and the activity switches to its retry state. On success, the refresh indicator closes after 400
 * ms. For a non-null response, a MessageEvent is posted and the type, title, date and HTML body
 * are filled in.
 */
package app.message.presenter;

import android.os.Handler;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.message.MessageDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.activity.ResponseCallback2;
import app.core.component.MessageDeleteView;
import app.core.component.MessageModelContract;
import app.core.component.MessagePresenterContract;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ApiCallback;
import app.order.model.MessageDetailResponse;
import app.order.model.MessageEvent;
import app.order.model.RequestManager;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MessageDetailPresenter implements MessagePresenterContract {

    /**
     * Held as the contract type, but the callbacks cast it to BaseActivity and
     * MessageDetailActivity, so it must be that activity.
     */
    public MessageDeleteView view;
    public MessageModelContract model;

    public MessageDetailPresenter(MessageDeleteView view) {
        this.view = view;
        // Stored as the model contract; loadDetail casts it back to RequestManager to build the
        // ApiCallback.
        model = RequestManager.getInstance();
    }

    public void loadDetail(String id, String detailId) {
        ResponseCallback2<MessageDetailResponse> callback = new ResponseCallback2<MessageDetailResponse>(){
            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMessage));
                ((BaseActivity) view).setLoadErrorRetry();
            }
            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
            }
            @Override
            public void onSuccessResponse(MessageDetailResponse received) {
                // Handler() binds to the current thread's looper, so the refresh closes 400 ms
                // later on the thread delivering the response, even when the response is null.
                new Handler().postDelayed(() -> ((BaseActivity) view).finishRefresh(), 400L);
                MessageDetailActivity activity = (MessageDetailActivity) view;
                if (received != null) {
                    // Posted only when a detail arrives; subscribers receive code 14.
                    EventBus.getDefault().post(new MessageEvent(14));
                    // Type 1 shows a fixed system-message label; any other type shows the category
                    // name from the response.
                    if (received.getType() == 1) {
                        activity.typeTv.setText("系统消息");
                    } else {
                        activity.typeTv.setText(received.getCategory_name());
                    }
                    activity.titleTv.setText(received.getTitle());
                    activity.dateTv.setText(received.getCreated_at());
                    String detail = received.getDetail();
                    // links inside the message body are routed through the app's own scheme
                    String html = (detail == null ? "" : detail).replaceAll("href=\"", "href=\"nmm:");
                    // A null detail is loaded as an empty HTML string rather than skipped.
                    CommonUtils.loadHtml(activity.contentView, html);
                }
            }
        };
        RequestManager requestManager = (RequestManager) model;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("detail_id", detailId);
        map.put("source", "android");
        ApiClient.getInstance().post("/message/detail", map, new ApiCallback(requestManager, callback));
    }
}
