/*
 * Handles debounced clicks on one message row. A tap on the row layout forwards the position and
 * both message ids to the adapter's item listener, if one is set. A tap on the delete label posts
 * a delete request to /message/del. Its Boolean result then removes the row through
 * MessageDeleteCallback.
 */
package app.message.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.message.adapter.MessageAdapter;

import app.network.ApiClient;
import app.order.model.BooleanResponseHandler;
import app.order.model.MessageInfo;
import app.order.model.RequestManager;
import app.ui.debounce.DebouncedClickListener;

import java.util.HashMap;

public class MessageItemClickListener extends DebouncedClickListener {

    public final MessageAdapter adapter;
    public final MessageInfo message;
    public final MessageAdapter.ViewHolder holder;
    public final int position;

    public MessageItemClickListener(MessageAdapter adapter, MessageAdapter.ViewHolder holder, int position, MessageInfo message) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Views are matched by identity against the holder's layout and delete label; clicks on
        // any other view do nothing.
        if (view == holder.layout) {
            if (adapter.itemListener != null) {
                adapter.itemListener.onItemAction(position, message.getId(), message.getDetail_id());
            }
        } else if (view == holder.deleteTv) {
            String id = message.getId();
            String detailId = message.getDetail_id();
            RequestManager requestManager = RequestManager.getInstance();
            MessageDeleteCallback callback = new MessageDeleteCallback(adapter, position);
            // The request body carries the message id and its detail id, the same pair the row-tap
            // path forwards.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("detail_id", detailId);
            ApiClient.getInstance().post("/message/del", map, new BooleanResponseHandler(requestManager, callback));
        }
    }
}
