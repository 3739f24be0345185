/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.order.model;

public class ResultCallback {
}
