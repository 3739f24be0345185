/*
 * Wraps one public, mutable boolean flag that starts false.
 */
package app.order.model;

public class ToggleState {
    public boolean enabled;
}
