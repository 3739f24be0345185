/*
 * Static instance slot for a TagCallback implementation with no other members.
 */
package app.activity;

import app.operation.TagCallback;

public class AddressSingleton implements TagCallback {

    public static AddressSingleton instance;
}
