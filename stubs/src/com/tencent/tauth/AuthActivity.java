// Stand-in for the QQ connect SDK (not served here): the screen QQ sign-in returns to. The app
// names only the class (in its page-name table).
package com.tencent.tauth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
