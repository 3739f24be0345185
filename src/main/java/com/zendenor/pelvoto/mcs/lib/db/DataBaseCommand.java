/*
 * Lazily created singleton that opens the SQLite file through greenDAO and hands out the user and
 * crash DAOs from one shared session. init must run before any getter: it builds the database
 * helper, creates both tables on first open, and registers each DAO with its config. Until then
 * mDaoSession is null, and getUserDao or getCrashInfoDao throw NullPointerException.
 */
package com.zendenor.pelvoto.mcs.lib.db;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.DaoSession;
import com.zendenor.pelvoto.mcs.lib.bean.UserDao;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfoDao;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地数据库入口：打开（首次时建表）库文件并提供各表的 DAO
 */
public class DataBaseCommand {

    private static final String DB_NAME = "mcs_lib.db";
    private static final int DB_VERSION = 1;

    private static DataBaseCommand instance;

    private DaoSession mDaoSession;

    private DataBaseCommand() {
    }

    public static DataBaseCommand getInstance() {
        if (instance == null) {
            synchronized (DataBaseCommand.class) {
                if (instance == null) {
                    instance = new DataBaseCommand();
                }
            }
        }
        return instance;
    }

    /**
     * 只有第一次调用生效
     */
    public synchronized void init(Context context) {
        // Later calls return here, even with another context, so the session opened first stays
        // the only one.
        if (mDaoSession != null) {
            return;
        }
        Database db = new DatabaseOpenHelper(context.getApplicationContext(), DB_NAME, DB_VERSION) {
            // onCreate runs only when the database file is new. That is why createTable is called
            // with ifNotExists false: the tables cannot exist yet.
            @Override
            public void onCreate(Database db) {
                UserDao.createTable(db, false);
                CrashInfoDao.createTable(db, false);
            }
        }.getWritableDb();

        // DaoSession takes its DAO configs from this map, so every DAO class needs an entry here.
        // IdentityScopeType.Session makes the same row load as the same object while the session
        // lives.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(UserDao.class, new DaoConfig(db, UserDao.class));
        daoConfigMap.put(CrashInfoDao.class, new DaoConfig(db, CrashInfoDao.class));
        mDaoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public UserDao getUserDao() {
        return mDaoSession.getUserDao();
    }

    public CrashInfoDao getCrashInfoDao() {
        return mDaoSession.getCrashInfoDao();
    }
}
