// Stand-in for the Umeng share SDK (not served here): the screen the Weibo share returns to. The
// app names only the class (in its page-name table).
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
