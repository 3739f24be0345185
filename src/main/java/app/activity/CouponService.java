/*
 * Subclass of UserIdHelper that declares no members of its own.
 */
package app.activity;

import app.common.UserIdHelper;

public class CouponService extends UserIdHelper {
}
