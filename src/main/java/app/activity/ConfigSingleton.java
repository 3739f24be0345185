/*
 * Shared WishViewBinder instance, created by getInstance on first use and returned unchanged
 * afterwards.
 */
package app.activity;

import app.wish.contract.WishViewBinder;

public class ConfigSingleton implements WishViewBinder {
    public static ConfigSingleton instance;

    public static ConfigSingleton getInstance() {
        if (instance == null) {
            instance = new ConfigSingleton();
        }
        return instance;
    }
}
