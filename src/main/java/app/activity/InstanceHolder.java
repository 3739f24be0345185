/*
 * Holds a single public, writable static instance field and nothing else.
 */
package app.activity;

public class InstanceHolder {
	public static InstanceHolder instance;
}
