package app.activity;

import app.common.UserIdHelper;
import app.network.ApiClient;
import app.operation.GroupBuyCallback;

/**
 * Shared instance field; nothing in this class sets it.
 */
public class OrderServiceHolder extends UserIdHelper implements GroupBuyCallback {
    public static OrderServiceHolder instance;

    /** Asks for the staff purchase info once the member opens the area; the answer is not read. */
    public void requestPurchase() {
        ApiClient.getInstance().request("/purchase/info", null, new IgnoreResponseCallback(this));
    }
}
