/*
 * Keyed implementation that carries only a public static instance field.
 */
package app.activity;

import app.shared.contract.Keyed;

public class ServiceHolder implements Keyed {
    public static ServiceHolder instance;
}
