/*
 * Implements ListWheelView.WheelCallback with no members, and its constructor ignores the config.
 */
package app.dialog;

import com.pelvoto.baselibrary.ui.ListWheelView;

public class WheelCallbackAdapter implements ListWheelView.WheelCallback {

    public WheelCallbackAdapter(DialogConfig config){

    }
}
