// Stand-in for the Weibo SDK (not served here): the screen a share passes through to the Weibo app.
// The app names only the class (in its page-name table).
package com.sina.weibo.sdk.share;

import android.app.Activity;

public class WbShareTransActivity extends Activity {
}
