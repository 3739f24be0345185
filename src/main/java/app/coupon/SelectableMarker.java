/*
 * Empty marker interface that declares no members.
 */
package app.coupon;

public interface SelectableMarker {
}
