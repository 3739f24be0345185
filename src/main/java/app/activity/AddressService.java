/*
 * Subclass of UserIdHelper that adds only a public static instance field.
 */
package app.activity;

import app.common.UserIdHelper;

public class AddressService extends UserIdHelper {
    public static AddressService instance;
}
