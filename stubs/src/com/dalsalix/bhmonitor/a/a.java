// Stand-in for a class of the bhmonitor analytics agent that the tree lacks (only monitor/Agent is
// there): the agent's set-up for the application. There is no monitoring server here, so there is
// nothing to set up.
package com.dalsalix.bhmonitor.a;

import android.app.Application;

public class a {

    public static void a(Application application) {
    }
}
