// Stand-in for the Alipay SDK (not served here): the screen Alipay returns to. The app names only
// the class (in its page-name table).
package com.alipay.sdk.app;

import android.app.Activity;

public class AlipayResultActivity extends Activity {
}
