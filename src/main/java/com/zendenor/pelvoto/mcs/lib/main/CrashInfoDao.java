/*
 * greenDAO data-access object that maps CrashInfo to the CRASH_INFO table, with columns _id, TIME
 * and CONTENT at positions 0 to 2. Writes go through bindValues, which binds non-null fields by
 * position. Reads go through readKey and readEntity, which take columns from a cursor offset in
 * the same order. After an insert, updateKeyAfterInsert copies the row id into the entity, so
 * getKey and hasKey can then identify it for updates and deletes.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendenor.pelvoto.mcs.lib.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CRASH_INFO": crash records waiting to be reported.
 */
public class CrashInfoDao extends AbstractDao<CrashInfo, Long> {

    public static final String TABLENAME = "CRASH_INFO";

    /**
     * Properties of entity CrashInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must match the order used in
         * createTable, bindValues and readEntity; the fourth marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public CrashInfoDao(DaoConfig config) {
        super(config);
    }

    public CrashInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE fails if the table already exists, so that form suits
        // only a new database, as in DataBaseCommand's onCreate.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CRASH_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TIME\" TEXT," + // 1: time
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRASH_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CrashInfo entity) {
        // Bindings are cleared first, so a reused statement keeps no value from the previous
        // entity where the current field is null; skipped parameters stay NULL. Indexes here are
        // 1-based, one above the property ordinals.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 unbound, so the AUTOINCREMENT column gets a new id on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CrashInfo entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this table's columns start later in a wider cursor; with offset 3, _id is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CrashInfo readEntity(Cursor cursor, int offset) {
        return new CrashInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
    }

    @Override
    public void readEntity(Cursor cursor, CrashInfo entity, int offset) {
        // Fills an existing entity in place, using the same column order as the constructor path
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CrashInfo entity, long rowId) {
        // rowId is SQLite's rowid, which equals _id for an INTEGER PRIMARY KEY column.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CrashInfo entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(CrashInfo entity) {
        // entity must not be null here, unlike in getKey, which returns null for it.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
