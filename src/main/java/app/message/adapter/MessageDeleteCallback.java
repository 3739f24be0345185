/*
 * Receives the result of a message delete request. When the server answers true, it removes the
 * row at the stored position from the adapter. Both error callbacks do nothing.
 */
package app.message.adapter;

import com.zendenor.pelvoto.mcs.my.message.adapter.MessageAdapter;

import app.activity.ResponseCallback2;
import app.net.ApiException;

public class MessageDeleteCallback extends ResponseCallback2<Boolean> {

    public final MessageAdapter adapter;
    /**
     * Adapter index captured when the click listener was built. The row removed is whatever sits
     * at that index when the response arrives.
     */
    public final int position;

    public MessageDeleteCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccessResponse(Boolean received) {
        if (received) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }
}
