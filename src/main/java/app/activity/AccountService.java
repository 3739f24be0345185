/*
 * Declares no members and only adds the OrderDetailCallback interface to UserIdHelper.
 */
package app.activity;

import app.common.UserIdHelper;
import app.operation.OrderDetailCallback;

public class AccountService extends UserIdHelper implements OrderDetailCallback {
}
