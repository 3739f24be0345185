// Stand-in for a class of the bhmonitor analytics agent that the tree lacks (only monitor/Agent is
// there): the recorder of events and page views. There is no monitoring server here, so nothing is
// recorded or sent.
package com.dalsalix.bhmonitor.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class c {

    /** Set-up for the application. */
    public static void a(Application application) {
    }

    /** An event. */
    public static void a(Context context, String eventId) {
    }

    /** An activity comes to the front. */
    public static void a(Activity activity) {
    }

    /** A named page comes to the front. */
    public static void b(Context context, String pageId) {
    }

    /** An activity leaves the front. */
    public static void b(Activity activity) {
    }

    /** A named page leaves the front. */
    public static void c(Context context, String pageId) {
    }
}
