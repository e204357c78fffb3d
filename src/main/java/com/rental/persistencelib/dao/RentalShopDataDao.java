/*
 * Maps RentalShopData objects to rows of the RENTAL_SHOP_DATA SQLite table, keyed by a String id
 * that the caller supplies. Twenty nullable columns hold strings, integers and doubles, and the
 * last three are boolean flags stored as INTEGER NOT NULL, with 1 for true and 0 for false. The
 * Properties ordinals, the createTable column order, the 1-based bind positions and the cursor
 * offsets follow one sequence: column n is bound at parameter n+1 and read at offset+n. bindValues
 * writes rows, readKey and both readEntity forms read them back, and the key methods tell the base
 * DAO which object a row belongs to.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.RentalShopData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RENTAL_SHOP_DATA".
*/
public class RentalShopDataDao extends AbstractDao<RentalShopData, String> {

    /**
     * Table name for raw queries; it matches the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "RENTAL_SHOP_DATA";

    /**
     * Properties of entity RentalShopData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; each ordinal is also the cursor column
         * index.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * RailFlag, ReturnFlag, Status, DelFlag and the other Integer properties are boxed, so a
         * missing value stays null instead of 0.
         */
        public final static Property RailFlag = new Property(1, Integer.class, "railFlag", false, "RAIL_FLAG");
        /**
         * RailList and RentalShopTagList are single TEXT columns; the DAO stores and returns the
         * string unchanged.
         */
        public final static Property RailList = new Property(2, String.class, "railList", false, "RAIL_LIST");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Longitude = new Property(5, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(6, Double.class, "latitude", false, "LATITUDE");
        public final static Property ReturnFlag = new Property(7, Integer.class, "returnFlag", false, "RETURN_FLAG");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property OnlineType = new Property(9, Integer.class, "onlineType", false, "ONLINE_TYPE");
        public final static Property RentalShopNo = new Property(10, String.class, "rentalShopNo", false, "RENTAL_SHOP_NO");
        public final static Property ReturnMode = new Property(11, Integer.class, "returnMode", false, "RETURN_MODE");
        /**
         * CityId is a plain TEXT column; createTable declares no foreign-key constraint to
         * CITY_DATA.
         */
        public final static Property CityId = new Property(12, String.class, "cityId", false, "CITY_ID");
        public final static Property CarportTotalCount = new Property(13, Integer.class, "carportTotalCount", false, "CARPORT_TOTAL_COUNT");
        public final static Property DelFlag = new Property(14, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property HiddenFlag = new Property(15, Integer.class, "hiddenFlag", false, "HIDDEN_FLAG");
        public final static Property BookPicUrl = new Property(16, String.class, "bookPicUrl", false, "BOOK_PIC_URL");
        public final static Property ReturnPicUrl = new Property(17, String.class, "returnPicUrl", false, "RETURN_PIC_URL");
        public final static Property RentalShopTagList = new Property(18, String.class, "rentalShopTagList", false, "RENTAL_SHOP_TAG_LIST");
        public final static Property DispatchFeeTag = new Property(19, String.class, "dispatchFeeTag", false, "DISPATCH_FEE_TAG");
        /**
         * The three Support properties use primitive boolean, so they can never be null and map to
         * NOT NULL columns.
         */
        public final static Property SupportRentalReservation = new Property(20, boolean.class, "supportRentalReservation", false, "SUPPORT_RENTAL_RESERVATION");
        public final static Property SupportTestDriveImmediately = new Property(21, boolean.class, "supportTestDriveImmediately", false, "SUPPORT_TEST_DRIVE_IMMEDIATELY");
        public final static Property SupportTestDriveReservation = new Property(22, boolean.class, "supportTestDriveReservation", false, "SUPPORT_TEST_DRIVE_RESERVATION");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form instead.
     */
    public RentalShopDataDao(DaoConfig config) {
        super(config);
    }
    
    public RentalShopDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat creation into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order fixes the indexes used by bindValues and readEntity; only ID and the
        // three SUPPORT_ columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RENTAL_SHOP_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"RAIL_FLAG\" INTEGER," + // 1: railFlag
                "\"RAIL_LIST\" TEXT," + // 2: railList
                "\"NAME\" TEXT," + // 3: name
                "\"ADDRESS\" TEXT," + // 4: address
                "\"LONGITUDE\" REAL," + // 5: longitude
                "\"LATITUDE\" REAL," + // 6: latitude
                "\"RETURN_FLAG\" INTEGER," + // 7: returnFlag
                "\"STATUS\" INTEGER," + // 8: status
                "\"ONLINE_TYPE\" INTEGER," + // 9: onlineType
                "\"RENTAL_SHOP_NO\" TEXT," + // 10: rentalShopNo
                "\"RETURN_MODE\" INTEGER," + // 11: returnMode
                "\"CITY_ID\" TEXT," + // 12: cityId
                "\"CARPORT_TOTAL_COUNT\" INTEGER," + // 13: carportTotalCount
                "\"DEL_FLAG\" INTEGER," + // 14: delFlag
                "\"HIDDEN_FLAG\" INTEGER," + // 15: hiddenFlag
                "\"BOOK_PIC_URL\" TEXT," + // 16: bookPicUrl
                "\"RETURN_PIC_URL\" TEXT," + // 17: returnPicUrl
                "\"RENTAL_SHOP_TAG_LIST\" TEXT," + // 18: rentalShopTagList
                "\"DISPATCH_FEE_TAG\" TEXT," + // 19: dispatchFeeTag
                "\"SUPPORT_RENTAL_RESERVATION\" INTEGER NOT NULL," + // 20: supportRentalReservation
                "\"SUPPORT_TEST_DRIVE_IMMEDIATELY\" INTEGER NOT NULL," + // 21: supportTestDriveImmediately
                "\"SUPPORT_TEST_DRIVE_RESERVATION\" INTEGER NOT NULL);"); // 22: supportTestDriveReservation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RENTAL_SHOP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RentalShopData entity) {
        // The statement is reused across entities, so it is cleared first; every null field that
        // is skipped then binds as NULL rather than keeping the last entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects.
            stmt.bindString(1, id);
        }
 
        Integer railFlag = entity.getRailFlag();
        if (railFlag != null) {
            // Integer values widen to long; railFlag (ordinal 1) lands at parameter 2.
            stmt.bindLong(2, railFlag);
        }
 
        String railList = entity.getRailList();
        if (railList != null) {
            stmt.bindString(3, railList);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            // The coordinates bind as REAL at parameters 6 and 7, one above their ordinals 5 and
            // 6.
            stmt.bindDouble(6, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(7, latitude);
        }
 
        Integer returnFlag = entity.getReturnFlag();
        if (returnFlag != null) {
            stmt.bindLong(8, returnFlag);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Integer onlineType = entity.getOnlineType();
        if (onlineType != null) {
            stmt.bindLong(10, onlineType);
        }
 
        String rentalShopNo = entity.getRentalShopNo();
        if (rentalShopNo != null) {
            stmt.bindString(11, rentalShopNo);
        }
 
        Integer returnMode = entity.getReturnMode();
        if (returnMode != null) {
            stmt.bindLong(12, returnMode);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            // cityId (ordinal 12) binds at parameter 13.
            stmt.bindString(13, cityId);
        }
 
        Integer carportTotalCount = entity.getCarportTotalCount();
        if (carportTotalCount != null) {
            stmt.bindLong(14, carportTotalCount);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(15, delFlag);
        }
 
        Integer hiddenFlag = entity.getHiddenFlag();
        if (hiddenFlag != null) {
            stmt.bindLong(16, hiddenFlag);
        }
 
        String bookPicUrl = entity.getBookPicUrl();
        if (bookPicUrl != null) {
            // bookPicUrl and returnPicUrl (ordinals 16 and 17) bind at parameters 17 and 18.
            stmt.bindString(17, bookPicUrl);
        }
 
        String returnPicUrl = entity.getReturnPicUrl();
        if (returnPicUrl != null) {
            stmt.bindString(18, returnPicUrl);
        }
 
        String rentalShopTagList = entity.getRentalShopTagList();
        if (rentalShopTagList != null) {
            stmt.bindString(19, rentalShopTagList);
        }
 
        String dispatchFeeTag = entity.getDispatchFeeTag();
        if (dispatchFeeTag != null) {
            stmt.bindString(20, dispatchFeeTag);
        }
        // The boolean flags are always bound, never skipped: true becomes 1 and false becomes 0.
        // So supportRentalReservation set to true stores 1 at parameter 21, which satisfies the
        // NOT NULL column.
        stmt.bindLong(21, entity.getSupportRentalReservation() ? 1L: 0L);
        stmt.bindLong(22, entity.getSupportTestDriveImmediately() ? 1L: 0L);
        stmt.bindLong(23, entity.getSupportTestDriveReservation() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RentalShopData entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; indexes, null
        // skipping and the 1/0 flag encoding must stay identical in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Integer railFlag = entity.getRailFlag();
        if (railFlag != null) {
            stmt.bindLong(2, railFlag);
        }
 
        String railList = entity.getRailList();
        if (railList != null) {
            stmt.bindString(3, railList);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(7, latitude);
        }
 
        Integer returnFlag = entity.getReturnFlag();
        if (returnFlag != null) {
            stmt.bindLong(8, returnFlag);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Integer onlineType = entity.getOnlineType();
        if (onlineType != null) {
            stmt.bindLong(10, onlineType);
        }
 
        String rentalShopNo = entity.getRentalShopNo();
        if (rentalShopNo != null) {
            stmt.bindString(11, rentalShopNo);
        }
 
        Integer returnMode = entity.getReturnMode();
        if (returnMode != null) {
            stmt.bindLong(12, returnMode);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(13, cityId);
        }
 
        Integer carportTotalCount = entity.getCarportTotalCount();
        if (carportTotalCount != null) {
            stmt.bindLong(14, carportTotalCount);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(15, delFlag);
        }
 
        Integer hiddenFlag = entity.getHiddenFlag();
        if (hiddenFlag != null) {
            stmt.bindLong(16, hiddenFlag);
        }
 
        String bookPicUrl = entity.getBookPicUrl();
        if (bookPicUrl != null) {
            stmt.bindString(17, bookPicUrl);
        }
 
        String returnPicUrl = entity.getReturnPicUrl();
        if (returnPicUrl != null) {
            stmt.bindString(18, returnPicUrl);
        }
 
        String rentalShopTagList = entity.getRentalShopTagList();
        if (rentalShopTagList != null) {
            stmt.bindString(19, rentalShopTagList);
        }
 
        String dispatchFeeTag = entity.getDispatchFeeTag();
        if (dispatchFeeTag != null) {
            stmt.bindString(20, dispatchFeeTag);
        }
        // Uses the same 1/0 encoding as the other overload; the order of the calls does not
        // matter, only the index of each.
        stmt.bindLong(21, entity.getSupportRentalReservation() ? 1L: 0L);
        stmt.bindLong(22, entity.getSupportTestDriveImmediately() ? 1L: 0L);
        stmt.bindLong(23, entity.getSupportTestDriveReservation() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns. The offset shifts every read when these
        // columns start later in the cursor; with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RentalShopData readEntity(Cursor cursor, int offset) {
        // The constructor's argument order must match the column order. Nullable columns are
        // checked with isNull so that SQL NULL becomes Java null. The three flags are read with
        // getShort, and any non-zero value counts as true: a stored 1 gives true and a stored 0
        // gives false.
        RentalShopData entity = new RentalShopData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // railFlag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // railList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // latitude
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // returnFlag
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // onlineType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rentalShopNo
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // returnMode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cityId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // carportTotalCount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // delFlag
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // hiddenFlag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bookPicUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // returnPicUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rentalShopTagList
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dispatchFeeTag
            cursor.getShort(offset + 20) != 0, // supportRentalReservation
            cursor.getShort(offset + 21) != 0, // supportTestDriveImmediately
            cursor.getShort(offset + 22) != 0 // supportTestDriveReservation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RentalShopData entity, int offset) {
        // Refreshes an existing instance in place with the same offsets and conversions as the
        // constructor form, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRailFlag(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRailList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setReturnFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOnlineType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRentalShopNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReturnMode(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCityId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // carportTotalCount keeps a NULL column as null, apart from a real count of 0.
        entity.setCarportTotalCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDelFlag(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHiddenFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setBookPicUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReturnPicUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRentalShopTagList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDispatchFeeTag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The flags skip the isNull check because their columns are NOT NULL.
        entity.setSupportRentalReservation(cursor.getShort(offset + 20) != 0);
        entity.setSupportTestDriveImmediately(cursor.getShort(offset + 21) != 0);
        entity.setSupportTestDriveReservation(cursor.getShort(offset + 22) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(RentalShopData entity, long rowId) {
        // The primary key is the caller-set id, so rowId is unused and the id is returned as-is.
        return entity.getId();
    }
    
    @Override
    public String getKey(RentalShopData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RentalShopData entity) {
        // Reads the id directly, so the entity must be non-null; a null id means the entity has no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO issue updates for these entities.
        return true;
    }
    
}
