/*
 * Declares a public static instance slot on a UserIdHelper subclass; nothing in this class assigns
 * it.
 */
package app.activity;

import app.common.UserIdHelper;

public class SingletonHolder extends UserIdHelper {

    public static SingletonHolder instance;
}
