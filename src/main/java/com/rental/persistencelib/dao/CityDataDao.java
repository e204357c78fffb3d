/*
 * Maps CityData objects to rows of the CITY_DATA SQLite table for greenDAO, keyed by a String id
 * that the caller supplies. The Properties ordinals, the column order in createTable, the 1-based
 * bind positions and the cursor offsets in readEntity all follow one sequence: column n is bound
 * at parameter n+1 and read at offset+n. Changing any one of these means changing all four. Rows
 * are written through bindValues and read back through readKey and the two readEntity forms, and
 * the key methods tell the base DAO which object a row belongs to. Every column except ID stores a
 * Java null as SQL NULL and returns it as null.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.CityData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_DATA".
*/
public class CityDataDao extends AbstractDao<CityData, String> {

    /**
     * Table name for raw queries; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CITY_DATA";

    /**
     * Properties of entity CityData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; the ordinal is also the cursor column index, and Id is the only property
         * flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property PictureUrl = new Property(3, String.class, "pictureUrl", false, "PICTURE_URL");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
        public final static Property ServiceTel = new Property(5, String.class, "serviceTel", false, "SERVICE_TEL");
        /**
         * AutoValidationFlag and Sort are Integer objects stored as INTEGER, so a missing value
         * stays null instead of becoming 0.
         */
        public final static Property AutoValidationFlag = new Property(6, Integer.class, "autoValidationFlag", false, "AUTO_VALIDATION_FLAG");
        /**
         * Longitude and Latitude are stored as REAL and read back with getDouble.
         */
        public final static Property Longitude = new Property(7, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(8, Double.class, "latitude", false, "LATITUDE");
        public final static Property Sort = new Property(9, Integer.class, "sort", false, "SORT");
        public final static Property UpdateTime = new Property(10, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property RentalShopUpdateTime = new Property(11, String.class, "rentalShopUpdateTime", false, "RENTAL_SHOP_UPDATE_TIME");
        public final static Property AdvertiseUpdateTime = new Property(12, String.class, "advertiseUpdateTime", false, "ADVERTISE_UPDATE_TIME");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form instead.
     */
    public CityDataDao(DaoConfig config) {
        super(config);
    }
    
    public CityDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call does
        // nothing instead of failing on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the indexes used by bindValues and readEntity; ID is TEXT
        // PRIMARY KEY NOT NULL, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"PICTURE_URL\" TEXT," + // 3: pictureUrl
                "\"REMARKS\" TEXT," + // 4: remarks
                "\"SERVICE_TEL\" TEXT," + // 5: serviceTel
                "\"AUTO_VALIDATION_FLAG\" INTEGER," + // 6: autoValidationFlag
                "\"LONGITUDE\" REAL," + // 7: longitude
                "\"LATITUDE\" REAL," + // 8: latitude
                "\"SORT\" INTEGER," + // 9: sort
                "\"UPDATE_TIME\" TEXT," + // 10: updateTime
                "\"RENTAL_SHOP_UPDATE_TIME\" TEXT," + // 11: rentalShopUpdateTime
                "\"ADVERTISE_UPDATE_TIME\" TEXT);"); // 12: advertiseUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; DaoMaster's
        // upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityData entity) {
        // The statement is reused across entities, so it is cleared first. A null field then skips
        // its bind and leaves NULL at that position, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the Property ordinal, so id (ordinal 0)
            // binds at 1. A null id leaves parameter 1 NULL, which the NOT NULL primary key
            // rejects.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(4, pictureUrl);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
 
        String serviceTel = entity.getServiceTel();
        if (serviceTel != null) {
            stmt.bindString(6, serviceTel);
        }
 
        Integer autoValidationFlag = entity.getAutoValidationFlag();
        if (autoValidationFlag != null) {
            // The Integer unboxes and widens to long for bindLong; a flag of 1 is stored as
            // INTEGER 1 at parameter 7.
            stmt.bindLong(7, autoValidationFlag);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            // Longitude (ordinal 7) binds at parameter 8 as a REAL, and latitude follows at 9.
            stmt.bindDouble(8, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(9, latitude);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(10, sort);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        String rentalShopUpdateTime = entity.getRentalShopUpdateTime();
        if (rentalShopUpdateTime != null) {
            stmt.bindString(12, rentalShopUpdateTime);
        }
 
        String advertiseUpdateTime = entity.getAdvertiseUpdateTime();
        if (advertiseUpdateTime != null) {
            stmt.bindString(13, advertiseUpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityData entity) {
        // This overload binds the platform SQLiteStatement in the same way as the
        // DatabaseStatement overload above; the two must keep identical indexes and null handling.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(4, pictureUrl);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
 
        String serviceTel = entity.getServiceTel();
        if (serviceTel != null) {
            stmt.bindString(6, serviceTel);
        }
 
        Integer autoValidationFlag = entity.getAutoValidationFlag();
        if (autoValidationFlag != null) {
            stmt.bindLong(7, autoValidationFlag);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(8, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(9, latitude);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(10, sort);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        String rentalShopUpdateTime = entity.getRentalShopUpdateTime();
        if (rentalShopUpdateTime != null) {
            stmt.bindString(12, rentalShopUpdateTime);
        }
 
        String advertiseUpdateTime = entity.getAdvertiseUpdateTime();
        if (advertiseUpdateTime != null) {
            stmt.bindString(13, advertiseUpdateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns. The offset lets those columns start later
        // in the cursor; with offset 5 the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CityData readEntity(Cursor cursor, int offset) {
        // Builds a new instance through the all-args constructor, whose argument order must match
        // the column order. Each column is checked with isNull first, so SQL NULL becomes Java
        // null rather than a number.
        CityData entity = new CityData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pictureUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // serviceTel
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // autoValidationFlag
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // longitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // latitude
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rentalShopUpdateTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // advertiseUpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityData entity, int offset) {
        // Overwrites every field of an existing instance in place, including the id, using the
        // same offsets and null checks as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPictureUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setServiceTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The isNull check sets the flag to null when the column is NULL, so null and 0 stay
        // distinct.
        entity.setAutoValidationFlag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLatitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setSort(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRentalShopUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAdvertiseUpdateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CityData entity, long rowId) {
        // The key is the caller-set String id, so the SQLite rowId is ignored and the id is
        // returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(CityData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityData entity) {
        // Unlike getKey, this reads the id directly, so it expects a non-null entity; an entity
        // with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run updates on these entities.
        return true;
    }
    
}
