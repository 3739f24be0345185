/*
 * Declares only a static instance field of its own type on top of the UserIdHelper base.
 */
package app.activity;

import app.common.UserIdHelper;

public class ShopApi extends UserIdHelper {

    public static ShopApi instance;
}
