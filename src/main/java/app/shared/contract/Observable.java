/*
 * Empty marker interface in this package; it declares no methods.
 */
package app.shared.contract;

public interface Observable {}
