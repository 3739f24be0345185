/*
 * Static helpers that read and write single typed values in the application's default
 * SharedPreferences, keyed by string. init must be called with the Application before any other
 * method, because each method resolves the preferences from the stored context and would throw a
 * NullPointerException while it is still null. Every call looks the preferences up again instead
 * of keeping a reference. Writers finish with apply, which updates the in-memory copy at once and
 * saves to disk in the background, so a later read in the same process sees the new value even
 * before it is on disk.
 */
package com.zendenor.pelvoto.mcs.lib.util.comm;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtil {
    /**
     * Set only by init and shared by every method, which reads it through getApplicationContext.
     */
    public static Application context;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private PreferenceUtil() {
    }

    /**
     * Stores the Application; a second call replaces the one stored before.
     */
    public static void init(Application context) {
        PreferenceUtil.context = context;
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with a non-String type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getPrefString(String key, String defaultValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.getString(key, defaultValue);
    }

    public static void setPrefString(String key, final String value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // A null value removes the key in SharedPreferences, so a later getPrefString returns its
        // default.
        settings.edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * True when a value of any type is stored under key; contains performs the same check.
     */
    public static boolean hasKey(String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.contains(key);
    }

    public static void setPrefBoolean(String key, final boolean value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        settings.edit().putBoolean(key, value).apply();
    }

    public static void setPrefInt(String key, final int value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        settings.edit().putInt(key, value).apply();
    }

    /**
     * The type must match the setter used: a key written by setPrefLong and read here throws
     * ClassCastException rather than being converted.
     */
    public static int getPrefInt(String key, int defaultValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.getInt(key, defaultValue);
    }

    public static void setPrefFloat(String key, final float value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        settings.edit().putFloat(key, value).apply();
    }

    public static float getPrefFloat(String key, float defaultValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.getFloat(key, defaultValue);
    }

    public static void setPrefLong(String key, final long value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        settings.edit().putLong(key, value).apply();
    }

    public static long getPrefLong(String key, long defaultValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.getLong(key, defaultValue);
    }

    public static boolean contains(String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return settings.contains(key);
    }

    /**
     * Removes the key entirely; afterwards every getter returns its default and contains returns
     * false.
     */
    public static void clean(String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        settings.edit().remove(key).apply();
    }
}
