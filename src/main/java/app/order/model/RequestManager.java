/*
 * Gives a single shared RequestManager, created on the first getInstance call and returned on
 * later calls.
 */
package app.order.model;

import app.core.component.MessageModelContract;

public class RequestManager implements MessageModelContract {

    /**
     * The field is public and mutable; if it is set to null, the next getInstance call builds a
     * new instance.
     */
    public static RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null)
            instance = new RequestManager();
        return instance;
    }

}
