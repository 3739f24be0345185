// Stand-in for the Weibo SDK (not served here): the web sign-in and share screen. The app names
// only the class (in its page-name table).
package com.sina.weibo.sdk.web;

import android.app.Activity;

public class WeiboSdkWebActivity extends Activity {
}
