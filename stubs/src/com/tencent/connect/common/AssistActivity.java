// Stand-in for the QQ connect SDK (not served here): the screen QQ sign-in and share run through.
// The app names only the class (in its page-name table).
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
