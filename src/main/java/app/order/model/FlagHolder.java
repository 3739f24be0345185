/*
 * Mutable holder for one boolean, which stays false until set.
 */
package app.order.model;

public class FlagHolder {
    public boolean enabled;
}
