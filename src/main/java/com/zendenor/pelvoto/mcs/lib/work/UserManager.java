/*
 * Keeps the logged-in User in memory and in the database, and saves its uid in Settings so the
 * user can be reloaded after a restart. init must run before any method that reaches the DAO,
 * because each of those calls goes through the UserDao that init fetches. getLoginUser loads
 * lazily: the first call queries by the stored uid and caches the row it finds. Most methods are
 * synchronized on the singleton, so login, update, lookup and removal do not interleave.
 */
package com.zendenor.pelvoto.mcs.lib.work;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.bean.UserDao;
import com.zendenor.pelvoto.mcs.lib.db.DataBaseCommand;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.util.comm.PreferenceUtil;

import java.util.List;

public class UserManager {
    private static final String TAG = SimpleLogger.getTag(UserManager.class);
    private static UserManager instance;
    private User mLoginUser;
    private UserDao mUserDao;

    private UserManager() {
    }

    public static UserManager get() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }

        return instance;
    }

    public UserManager init(Context context) {
        mUserDao = DataBaseCommand.getInstance().getUserDao();

        return this;
    }

    /**
     * Writes to the database first. Only when insertOrReplace returns a positive value is the user
     * cached and its uid stored in Settings. A null user or a failed write returns false and
     * leaves the current login as it was.
     */
    public synchronized boolean setLoginUser(User user) {

        if (user == null) {
            return false;
        }

        if (mUserDao.insertOrReplace(user) <= 0) {
            return false;
        } else {
            mLoginUser = user;
            Settings.get().setLoginUserId(user.getUid());
            return true;
        }
    }

    public synchronized void updateLoginUser(User newData) {
        if (getLoginUser() == null) return;

        // Merges only when the uids match; newData for another user is ignored. newData and its
        // uid must be non-null, or this line throws.
        if (newData.getUid().equals(mLoginUser.getUid())) {
            mLoginUser.updateInfo(newData);
            mUserDao.update(mLoginUser);
        }
    }

    public synchronized User getLoginUser() {
        if (mLoginUser == null) {
            mLoginUser = getUserFromLocale();
        }

        return mLoginUser;
    }

    private synchronized User getUserFromLocale() {
        User user = null;
        String uid = Settings.get().getLoginUserId();

        if (!StringUtil.isEmpty(uid)) {
            List<User> queryUserList = mUserDao.queryBuilder().where(UserDao.Properties.Uid.eq(uid)).list();
            // If several rows share the uid, the first one returned is used; an empty result
            // leaves user null.
            if (queryUserList.size() > 0) {
                user = queryUserList.get(0);
            }
        }

        return user;
    }

    public synchronized boolean hasLoggedIn() {
        return getLoginUser() != null;
    }

    public synchronized void removeLoginUser() {
        if (mLoginUser != null) {
            mUserDao.delete(mLoginUser);
        }
        // The stored uid and the saved "sp_is_inner_staff" flag are cleared even when no user was
        // cached, so no earlier login remains in Settings or preferences.
        Settings.get().setLoginUserId(null);
        PreferenceUtil.clean("sp_is_inner_staff");
        mLoginUser = null;
    }

    public void setLoginUserInnerStaff(Boolean isInnerStaff) {
        if (getLoginUser() == null || isInnerStaff == null) {
            return;
        }

        // The flag changes on the cached object only; no DAO call follows here.
        if (mLoginUser.isInnerStaff() != isInnerStaff) {
            mLoginUser.setIsInnerStaff(isInnerStaff);
        }
    }
}
