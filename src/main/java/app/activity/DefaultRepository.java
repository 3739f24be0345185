/*
 * Holds a lazily created, publicly reachable shared instance of a CouponListListener
 * implementation that adds no members of its own.
 */
package app.activity;

import app.operation.CouponListListener;

/**
 * Default impl. of {@link CouponListListener}.
 */
public class DefaultRepository implements CouponListListener {

    public static DefaultRepository instance;

    public static DefaultRepository getInstance() {

        if (instance == null) {
            instance = new DefaultRepository();
        }

        return instance;
    }
}
