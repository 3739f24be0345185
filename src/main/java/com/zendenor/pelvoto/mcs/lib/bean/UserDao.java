/*
 * greenDAO mapping of User objects to the USER table, which has an auto-increment _id key and six
 * text columns. Column order is used in four places: the Properties ordinals, the createTable SQL,
 * the 1-based bind indexes, and the 0-based cursor offsets. Adding or moving a column means
 * changing all four together. On insert, greenDAO passes the new row id to updateKeyAfterInsert,
 * which writes it back into the entity.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER": one row per stored login user, keyed by the local row id.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 match both the column order and the cursor offsets. The true flag marks
         * _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property MobileNo = new Property(4, String.class, "mobileNo", false, "MOBILE_NO");
        public final static Property LoginTypeValue = new Property(5, String.class, "loginTypeValue", false, "LOGIN_TYPE_VALUE");
        public final static Property AddressListJsonStr = new Property(6, String.class, "addressListJsonStr", false, "ADDRESS_LIST_JSON_STR");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists=true produces CREATE TABLE IF NOT EXISTS "USER" (...), which
        // does nothing if the table already exists instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"MOBILE_NO\" TEXT," + // 4: mobileNo
                "\"LOGIN_TYPE_VALUE\" TEXT," + // 5: loginTypeValue
                "\"ADDRESS_LIST_JSON_STR\" TEXT);"); // 6: addressListJsonStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists=true makes dropping a missing table harmless; with false, SQLite reports an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first stops a reused statement from keeping values from the previous entity.
        // Null fields are then left unbound, which SQLite treats as NULL. A null _id therefore
        // lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bind indexes are 1-based, one above the property ordinal: uid has ordinal 1 and binds at
        // 2, and addressListJsonStr at 7.
        bindString(stmt, 2, entity.getUid());
        bindString(stmt, 3, entity.getNickName());
        bindString(stmt, 4, entity.getAvatar());
        bindString(stmt, 5, entity.getMobileNo());
        bindString(stmt, 6, entity.getLoginTypeValue());
        bindString(stmt, 7, entity.getAddressListJsonStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same mapping as the DatabaseStatement overload, using a loop where index i binds at i+2.
        // For example, i=0 puts uid at 2 and i=5 puts addressListJsonStr at 7. Null entries are
        // skipped and stay NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String[] values = {entity.getUid(), entity.getNickName(), entity.getAvatar(), entity.getMobileNo(),
                entity.getLoginTypeValue(), entity.getAddressListJsonStr()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /**
     * Skipping null relies on the clearBindings call made earlier, so the parameter ends up NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is always its
        // first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order, because each one reads the
        // offset matching its ordinal.
        return new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobileNo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loginTypeValue
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // addressListJsonStr
        );
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing entity in place, including setting fields to null
        // for NULL columns.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobileNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginTypeValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddressListJsonStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The row id SQLite assigned becomes the entity's _id, so an entity inserted with a null
        // _id holds its key afterward.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key here.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO's update calls write changes to existing User rows.
        return true;
    }

}
