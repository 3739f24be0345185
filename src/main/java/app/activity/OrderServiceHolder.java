package app.activity;

import app.common.UserIdHelper;
import app.operation.GroupBuyCallback;

/**
 * Shared instance field; nothing in this class sets it.
 */
public class OrderServiceHolder extends UserIdHelper implements GroupBuyCallback {
    public static OrderServiceHolder instance;
}
