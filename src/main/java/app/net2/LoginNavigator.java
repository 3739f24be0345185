/*
 * Opens the login screen through the ARouter path "/login/login".
 */
package app.net2;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginNavigator {
    /**
     * 跳转到登录页
     */
    public static void navigateToLogin() {
        ARouter.getInstance().build("/login/login").navigation();
    }
}
