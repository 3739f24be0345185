/*
 * Subclass of UserIdHelper that exposes a public static instance field and has no other members.
 */
package app.activity;

import app.common.UserIdHelper;

public class ModuleHolder extends UserIdHelper {
    public static ModuleHolder instance;
}
