/*
 * Handles the result of a cancel-collect request for one list row. Both kinds of error are turned
 * into a message by ApiClient, using the adapter's context, and logged. A true result shows a
 * toast and removes the row at the stored position.
 */
package app.collect.item;

import com.zendenor.pelvoto.mcs.my.collect.adapter.CollectListAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

/**
 * 删除收藏回调
 */
public class DeleteCollectCallback extends ResponseCallback2<Boolean> {

    /**
     * 收藏列表适配器
     */
    public final CollectListAdapter adapter;

    /**
     * 当前行号
     */
    public final int position;


    public DeleteCollectCallback(CollectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onErrorResponse(final int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(adapter.context, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(adapter.context, e));
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        // A false result leaves the list as it is and shows no message.
        if (data) {
            CommonUtils.showToast(adapter.context, "取消收藏成功");
            adapter.removeItem(position);
        }
    }
}
