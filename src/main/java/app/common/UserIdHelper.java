/*
 * Returns the current user's id from the profile that CommonUtils reads through the application
 * instance, or an empty string when that profile is null.
 */
package app.common;

import com.zendenor.pelvoto.mcs.core.MyApplication;

import app.net.CommonUtils;
import app.order.model.UserProfile;

public class UserIdHelper {
    public static String getUserId() {
        UserProfile profile = CommonUtils.getUserProfile(MyApplication.instance);

        if (profile == null) {
            return "";
        }
        return profile.getId();
    }
}
