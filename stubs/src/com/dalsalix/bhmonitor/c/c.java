// Stand-in for a class of the bhmonitor analytics agent that the tree lacks (only monitor/Agent is
// there): the device's MAC address, which apps cannot read any more; it answers "" (none).
package com.dalsalix.bhmonitor.c;

import android.content.Context;

public class c {

    public static String a(Context context) {
        return "";
    }
}
