/*
 * Gives a UserIdHelper subclass that implements Sharable a public static instance slot.
 */
package app.activity;

import app.common.UserIdHelper;
import app.shared.contract.Sharable;

public class InstanceHolder2 extends UserIdHelper implements Sharable{
	public static InstanceHolder2 instance;
}
