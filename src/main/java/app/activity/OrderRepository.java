package app.activity;

import app.common.UserIdHelper;
import app.operation.NoticeDetailCallback;

/**
 * An empty UserIdHelper subclass implementing NoticeDetailCallback that adds no members of its
 * own.
 */
public class OrderRepository extends UserIdHelper implements NoticeDetailCallback {

}
