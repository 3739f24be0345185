/*
 * Lazily creates a shared Draggable instance on the first getInstance call and returns that same
 * object on later calls.
 */
package app.activity;

import app.shared.contract.Draggable;

public class SharedInstanceProvider implements Draggable{
	public static SharedInstanceProvider instance;

	public static SharedInstanceProvider getInstance() {
		if(instance == null){
			instance = new SharedInstanceProvider();
		}
		return instance;
	}
}
