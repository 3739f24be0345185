/*
 * greenDAO session that owns one DAO for User and one for CrashInfo, both over the single Database
 * passed in. The constructor clones each DAO's config from the shared map, so this session gets
 * its own identity scope. It then registers each DAO under its entity class, which lets the base
 * session route generic entity calls to it. clear() empties both identity scopes.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.zendenor.pelvoto.mcs.lib.main.CrashInfo;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig crashInfoDaoConfig;

    private final UserDao userDao;
    private final CrashInfoDao crashInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope separate from the shared config.
        // initIdentityScope applies the requested IdentityScopeType to it, and the same two steps
        // follow for CrashInfoDao.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        crashInfoDaoConfig = daoConfigMap.get(CrashInfoDao.class).clone();
        crashInfoDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        crashInfoDao = new CrashInfoDao(crashInfoDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(CrashInfo.class, crashInfoDao);
    }

    public void clear() {
        userDaoConfig.clearIdentityScope();
        crashInfoDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CrashInfoDao getCrashInfoDao() {
        return crashInfoDao;
    }

}
