// Stand-in for a class of the bhmonitor analytics agent that the tree lacks (only monitor/Agent is
// there): the agent's log, to android.util.Log.
package com.dalsalix.bhmonitor.c;

import android.util.Log;

public class a {

    public static void a(String message) {
        Log.w("bhmonitor", message);
    }
}
