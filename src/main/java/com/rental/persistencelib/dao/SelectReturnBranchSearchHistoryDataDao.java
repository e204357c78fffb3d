/*
 * Maps SelectReturnBranchSearchHistoryData entities to and from rows of one SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues methods
 * fill insert and update statements, and readKey and readEntity rebuild keys and entities from a
 * cursor. Every part shares one column order: the Properties ordinals 0 to 7, the CREATE TABLE
 * column list, the bind indexes 1 to 8 and the cursor offsets +0 to +7. Adding or moving a column
 * means changing all of them together. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.SelectReturnBranchSearchHistoryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SELECT_RETURN_BRANCH_SEARCH_HISTORY_DATA".
*/
public class SelectReturnBranchSearchHistoryDataDao extends AbstractDao<SelectReturnBranchSearchHistoryData, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "SELECT_RETURN_BRANCH_SEARCH_HISTORY_DATA";

    /**
     * Properties of entity SelectReturnBranchSearchHistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Id sets it. Id is a boxed Long so
         * that a new entity can carry null and take its value from AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhoneNumber = new Property(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property PoiName = new Property(2, String.class, "poiName", false, "POI_NAME");
        public final static Property PoiAddress = new Property(3, String.class, "poiAddress", false, "POI_ADDRESS");
        /**
         * PoiLat, PoiLng and Temp are primitives because their columns are NOT NULL. The binders
         * and readers therefore handle them without null checks.
         */
        public final static Property PoiLat = new Property(4, double.class, "poiLat", false, "POI_LAT");
        public final static Property PoiLng = new Property(5, double.class, "poiLng", false, "POI_LNG");
        public final static Property TypeDes = new Property(6, String.class, "typeDes", false, "TYPE_DES");
        public final static Property Temp = new Property(7, long.class, "temp", false, "TEMP");
    }


    /**
     * Constructor for use without a DaoSession.
     */
    public SelectReturnBranchSearchHistoryDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that ties this DAO to the session that created it.
     */
    public SelectReturnBranchSearchHistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the clause sit directly before the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's property ordinal. That ordinal plus one is its
        // bind index, and the ordinal is its cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "\"SELECT_RETURN_BRANCH_SEARCH_HISTORY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"PHONE_NUMBER\" TEXT," + // 1: phoneNumber
                "\"POI_NAME\" TEXT," + // 2: poiName
                "\"POI_ADDRESS\" TEXT," + // 3: poiAddress
                "\"POI_LAT\" REAL NOT NULL," + // 4: poiLat
                "\"POI_LNG\" REAL NOT NULL," + // 5: poiLng
                "\"TYPE_DES\" TEXT," + // 6: typeDes
                "\"TEMP\" INTEGER NOT NULL);"); // 7: temp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECT_RETURN_BRANCH_SEARCH_HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelectReturnBranchSearchHistoryData entity) {
        // Statements are reused, and a null field below skips its bind. Clearing first resets
        // every slot to NULL, so a skipped field stores NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves _id unbound, and SQLite then assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
 
        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(3, poiName);
        }
 
        String poiAddress = entity.getPoiAddress();
        if (poiAddress != null) {
            stmt.bindString(4, poiAddress);
        }
        // The coordinates are always bound, matching their NOT NULL columns.
        stmt.bindDouble(5, entity.getPoiLat());
        stmt.bindDouble(6, entity.getPoiLng());
 
        String typeDes = entity.getTypeDes();
        if (typeDes != null) {
            stmt.bindString(7, typeDes);
        }
        // Slot 8 is the last column, and its index must equal the column count.
        stmt.bindLong(8, entity.getTemp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelectReturnBranchSearchHistoryData entity) {
        // Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement.
        // Any change to the columns must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
 
        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(3, poiName);
        }
 
        String poiAddress = entity.getPoiAddress();
        if (poiAddress != null) {
            stmt.bindString(4, poiAddress);
        }
        stmt.bindDouble(5, entity.getPoiLat());
        stmt.bindDouble(6, entity.getPoiLng());
 
        String typeDes = entity.getTypeDes();
        if (typeDes != null) {
            stmt.bindString(7, typeDes);
        }
        stmt.bindLong(8, entity.getTemp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SelectReturnBranchSearchHistoryData readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which is the column order.
        // For example, offset 3 reads id from column 3 and temp from column 10.
        SelectReturnBranchSearchHistoryData entity = new SelectReturnBranchSearchHistoryData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phoneNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // poiName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // poiAddress
            cursor.getDouble(offset + 4), // poiLat
            cursor.getDouble(offset + 5), // poiLng
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // typeDes
            cursor.getLong(offset + 7) // temp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelectReturnBranchSearchHistoryData entity, int offset) {
        // Refreshes an existing entity in place from the same columns that the constructor path
        // above reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoiName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoiAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoiLat(cursor.getDouble(offset + 4));
        entity.setPoiLng(cursor.getDouble(offset + 5));
        entity.setTypeDes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemp(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelectReturnBranchSearchHistoryData entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id equals the id column, and storing it
        // makes later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelectReturnBranchSearchHistoryData entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelectReturnBranchSearchHistoryData entity) {
        // True once an id exists, whether the caller set it or updateKeyAfterInsert stored it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update rows of this entity in place.
        return true;
    }
    
}
