/*
 * Stores and loads FutureSwitchData objects in a SQLite table through greenDAO, with one
 * autoincrement Long key, one text city id and eighteen nullable integer columns. On writes,
 * AbstractDao calls a bindValues overload to fill a prepared statement from the entity's getters.
 * After an insert, updateKeyAfterInsert copies the new row id back into the entity. On reads,
 * readKey and both readEntity forms pull values from a Cursor, starting at a caller-supplied
 * offset. The Properties ordinals, the column order in createTable, the bind indices (ordinal plus
 * one) and the cursor offsets (ordinal) must all stay aligned, or values land in the wrong fields.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.FutureSwitchData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FUTURE_SWITCH_DATA".
*/
public class FutureSwitchDataDao extends AbstractDao<FutureSwitchData, Long> {

    /**
     * This must equal the quoted table name used in the createTable and dropTable SQL below, since
     * both hard-code the name instead of reading this constant.
     */
    public static final String TABLENAME = "FUTURE_SWITCH_DATA";

    /**
     * Properties of entity FutureSwitchData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column relative to offset, and the bind index is the
         * ordinal plus one. Id is the only property flagged as the primary key, and it maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        /**
         * This and every later integer property are boxed Integer, so a missing value stays null
         * through binding and reading instead of turning into 0.
         */
        public final static Property RentalSwitch = new Property(2, Integer.class, "rentalSwitch", false, "RENTAL_SWITCH");
        public final static Property ProvisionalPassSwitch = new Property(3, Integer.class, "provisionalPassSwitch", false, "PROVISIONAL_PASS_SWITCH");
        public final static Property ReservationSwitch = new Property(4, Integer.class, "reservationSwitch", false, "RESERVATION_SWITCH");
        public final static Property NewReservationSwitch = new Property(5, Integer.class, "newReservationSwitch", false, "NEW_RESERVATION_SWITCH");
        public final static Property CarSale = new Property(6, Integer.class, "carSale", false, "CAR_SALE");
        public final static Property TestDrive = new Property(7, Integer.class, "testDrive", false, "TEST_DRIVE");
        public final static Property ChargeSwitch = new Property(8, Integer.class, "chargeSwitch", false, "CHARGE_SWITCH");
        public final static Property SesameCredit = new Property(9, Integer.class, "sesameCredit", false, "SESAME_CREDIT");
        public final static Property RentalPreLicensing = new Property(10, Integer.class, "rentalPreLicensing", false, "RENTAL_PRE_LICENSING");
        public final static Property BookPreLicensing = new Property(11, Integer.class, "bookPreLicensing", false, "BOOK_PRE_LICENSING");
        public final static Property Refund = new Property(12, Integer.class, "refund", false, "REFUND");
        public final static Property ValuationPackage = new Property(13, Integer.class, "valuationPackage", false, "VALUATION_PACKAGE");
        public final static Property CarReminder = new Property(14, Integer.class, "carReminder", false, "CAR_REMINDER");
        public final static Property MaxKm = new Property(15, Integer.class, "maxKm", false, "MAX_KM");
        public final static Property Disinfection = new Property(16, Integer.class, "disinfection", false, "DISINFECTION");
        public final static Property OperationGuide = new Property(17, Integer.class, "operationGuide", false, "OPERATION_GUIDE");
        public final static Property DiscountPrepose = new Property(18, Integer.class, "discountPrepose", false, "DISCOUNT_PREPOSE");
        /**
         * The last ordinal is 19, giving twenty columns. A new column would need ordinal 20, a
         * matching createTable entry, bind index 21 in both bindValues overloads, and offset 20 in
         * both readEntity methods.
         */
        public final static Property ShareCarSwitch = new Property(19, Integer.class, "shareCarSwitch", false, "SHARE_CAR_SWITCH");
    }


    public FutureSwitchDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands the session object to AbstractDao. The single-argument form above
     * passes only the config.
     */
    public FutureSwitchDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "FUTURE_SWITCH_DATA" (...) and does nothing if the table exists. With false, SQLite
        // raises an error when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, it aliases SQLite's rowid, and AUTOINCREMENT keeps
        // assigned ids from being reused. No other column has a NOT NULL constraint, so any field
        // can be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FUTURE_SWITCH_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"RENTAL_SWITCH\" INTEGER," + // 2: rentalSwitch
                "\"PROVISIONAL_PASS_SWITCH\" INTEGER," + // 3: provisionalPassSwitch
                "\"RESERVATION_SWITCH\" INTEGER," + // 4: reservationSwitch
                "\"NEW_RESERVATION_SWITCH\" INTEGER," + // 5: newReservationSwitch
                "\"CAR_SALE\" INTEGER," + // 6: carSale
                "\"TEST_DRIVE\" INTEGER," + // 7: testDrive
                "\"CHARGE_SWITCH\" INTEGER," + // 8: chargeSwitch
                "\"SESAME_CREDIT\" INTEGER," + // 9: sesameCredit
                "\"RENTAL_PRE_LICENSING\" INTEGER," + // 10: rentalPreLicensing
                "\"BOOK_PRE_LICENSING\" INTEGER," + // 11: bookPreLicensing
                "\"REFUND\" INTEGER," + // 12: refund
                "\"VALUATION_PACKAGE\" INTEGER," + // 13: valuationPackage
                "\"CAR_REMINDER\" INTEGER," + // 14: carReminder
                "\"MAX_KM\" INTEGER," + // 15: maxKm
                "\"DISINFECTION\" INTEGER," + // 16: disinfection
                "\"OPERATION_GUIDE\" INTEGER," + // 17: operationGuide
                "\"DISCOUNT_PREPOSE\" INTEGER," + // 18: discountPrepose
                "\"SHARE_CAR_SWITCH\" INTEGER);"); // 19: shareCarSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false yields DROP TABLE "FUTURE_SWITCH_DATA", which fails if the
        // table is absent. Either way, every stored row is deleted with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUTURE_SWITCH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FutureSwitchData entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL. Without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL. On insert, SQLite then picks the next
        // autoincrement row id, which updateKeyAfterInsert writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            // cityId is the only text column, so it is the only field bound with bindString.
            stmt.bindString(2, cityId);
        }
 
        Integer rentalSwitch = entity.getRentalSwitch();
        if (rentalSwitch != null) {
            // The Integer is unboxed and widened to long for bindLong. The index is the Property
            // ordinal plus one; for example, RentalSwitch has ordinal 2, so it binds at 3.
            stmt.bindLong(3, rentalSwitch);
        }
 
        Integer provisionalPassSwitch = entity.getProvisionalPassSwitch();
        if (provisionalPassSwitch != null) {
            stmt.bindLong(4, provisionalPassSwitch);
        }
 
        Integer reservationSwitch = entity.getReservationSwitch();
        if (reservationSwitch != null) {
            stmt.bindLong(5, reservationSwitch);
        }
 
        Integer newReservationSwitch = entity.getNewReservationSwitch();
        if (newReservationSwitch != null) {
            stmt.bindLong(6, newReservationSwitch);
        }
 
        Integer carSale = entity.getCarSale();
        if (carSale != null) {
            stmt.bindLong(7, carSale);
        }
 
        Integer testDrive = entity.getTestDrive();
        if (testDrive != null) {
            stmt.bindLong(8, testDrive);
        }
 
        Integer chargeSwitch = entity.getChargeSwitch();
        if (chargeSwitch != null) {
            stmt.bindLong(9, chargeSwitch);
        }
 
        Integer sesameCredit = entity.getSesameCredit();
        if (sesameCredit != null) {
            stmt.bindLong(10, sesameCredit);
        }
 
        Integer rentalPreLicensing = entity.getRentalPreLicensing();
        if (rentalPreLicensing != null) {
            stmt.bindLong(11, rentalPreLicensing);
        }
 
        Integer bookPreLicensing = entity.getBookPreLicensing();
        if (bookPreLicensing != null) {
            stmt.bindLong(12, bookPreLicensing);
        }
 
        Integer refund = entity.getRefund();
        if (refund != null) {
            stmt.bindLong(13, refund);
        }
 
        Integer valuationPackage = entity.getValuationPackage();
        if (valuationPackage != null) {
            stmt.bindLong(14, valuationPackage);
        }
 
        Integer carReminder = entity.getCarReminder();
        if (carReminder != null) {
            stmt.bindLong(15, carReminder);
        }
 
        Integer maxKm = entity.getMaxKm();
        if (maxKm != null) {
            stmt.bindLong(16, maxKm);
        }
 
        Integer disinfection = entity.getDisinfection();
        if (disinfection != null) {
            stmt.bindLong(17, disinfection);
        }
 
        Integer operationGuide = entity.getOperationGuide();
        if (operationGuide != null) {
            stmt.bindLong(18, operationGuide);
        }
 
        Integer discountPrepose = entity.getDiscountPrepose();
        if (discountPrepose != null) {
            stmt.bindLong(19, discountPrepose);
        }
 
        Integer shareCarSwitch = entity.getShareCarSwitch();
        if (shareCarSwitch != null) {
            // Index 20 is the final parameter, matching the twenty columns created by createTable.
            stmt.bindLong(20, shareCarSwitch);
        }
    }

    /**
     * This overload takes the Android SQLiteStatement instead of greenDAO's DatabaseStatement but
     * binds identical indices. Any column change must be made in both overloads to keep them
     * consistent.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FutureSwitchData entity) {
        // Cleared for the same reason as the other overload: skipped null fields must end up as
        // NULL, not as leftovers from the last bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        Integer rentalSwitch = entity.getRentalSwitch();
        if (rentalSwitch != null) {
            stmt.bindLong(3, rentalSwitch);
        }
 
        Integer provisionalPassSwitch = entity.getProvisionalPassSwitch();
        if (provisionalPassSwitch != null) {
            stmt.bindLong(4, provisionalPassSwitch);
        }
 
        Integer reservationSwitch = entity.getReservationSwitch();
        if (reservationSwitch != null) {
            stmt.bindLong(5, reservationSwitch);
        }
 
        Integer newReservationSwitch = entity.getNewReservationSwitch();
        if (newReservationSwitch != null) {
            stmt.bindLong(6, newReservationSwitch);
        }
 
        Integer carSale = entity.getCarSale();
        if (carSale != null) {
            stmt.bindLong(7, carSale);
        }
 
        Integer testDrive = entity.getTestDrive();
        if (testDrive != null) {
            stmt.bindLong(8, testDrive);
        }
 
        Integer chargeSwitch = entity.getChargeSwitch();
        if (chargeSwitch != null) {
            stmt.bindLong(9, chargeSwitch);
        }
 
        Integer sesameCredit = entity.getSesameCredit();
        if (sesameCredit != null) {
            stmt.bindLong(10, sesameCredit);
        }
 
        Integer rentalPreLicensing = entity.getRentalPreLicensing();
        if (rentalPreLicensing != null) {
            stmt.bindLong(11, rentalPreLicensing);
        }
 
        Integer bookPreLicensing = entity.getBookPreLicensing();
        if (bookPreLicensing != null) {
            stmt.bindLong(12, bookPreLicensing);
        }
 
        Integer refund = entity.getRefund();
        if (refund != null) {
            stmt.bindLong(13, refund);
        }
 
        Integer valuationPackage = entity.getValuationPackage();
        if (valuationPackage != null) {
            stmt.bindLong(14, valuationPackage);
        }
 
        Integer carReminder = entity.getCarReminder();
        if (carReminder != null) {
            stmt.bindLong(15, carReminder);
        }
 
        Integer maxKm = entity.getMaxKm();
        if (maxKm != null) {
            stmt.bindLong(16, maxKm);
        }
 
        Integer disinfection = entity.getDisinfection();
        if (disinfection != null) {
            stmt.bindLong(17, disinfection);
        }
 
        Integer operationGuide = entity.getOperationGuide();
        if (operationGuide != null) {
            stmt.bindLong(18, operationGuide);
        }
 
        Integer discountPrepose = entity.getDiscountPrepose();
        if (discountPrepose != null) {
            stmt.bindLong(19, discountPrepose);
        }
 
        Integer shareCarSwitch = entity.getShareCarSwitch();
        if (shareCarSwitch != null) {
            stmt.bindLong(20, shareCarSwitch);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns. offset lets them start mid-row, so
        // with offset 4 the id is read from cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FutureSwitchData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getInt and getLong would
        // return 0 for NULL and lose the difference between unset and zero. With offset 3, for
        // example, rentalSwitch (ordinal 2) comes from cursor column 5. The arguments follow the
        // constructor's parameter order, which must match the ordinals.
        FutureSwitchData entity = new FutureSwitchData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // rentalSwitch
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // provisionalPassSwitch
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // reservationSwitch
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // newReservationSwitch
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // carSale
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // testDrive
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // chargeSwitch
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sesameCredit
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // rentalPreLicensing
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // bookPreLicensing
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // refund
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // valuationPackage
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // carReminder
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // maxKm
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // disinfection
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // operationGuide
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // discountPrepose
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // shareCarSwitch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FutureSwitchData entity, int offset) {
        // This form refills an existing instance rather than building a new one. Every setter is
        // called, including with null for NULL columns, so no stale value from an earlier load
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRentalSwitch(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setProvisionalPassSwitch(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setReservationSwitch(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNewReservationSwitch(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCarSale(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTestDrive(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setChargeSwitch(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSesameCredit(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRentalPreLicensing(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setBookPreLicensing(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRefund(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setValuationPackage(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCarReminder(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMaxKm(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDisinfection(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOperationGuide(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDiscountPrepose(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // shareCarSwitch reads offset plus 19, the last column, mirroring bind index 20 in
        // bindValues.
        entity.setShareCarSwitch(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FutureSwitchData entity, long rowId) {
        // rowId is the SQLite rowid of the inserted row, which equals _id because of the INTEGER
        // PRIMARY KEY alias. Storing it makes the entity carry its key, and returning it gives
        // AbstractDao the same key value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FutureSwitchData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FutureSwitchData entity) {
        // Unlike getKey, this method reads entity directly, so it needs a non-null argument. It
        // returns true only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updateable, so the update operations in
        // AbstractDao are allowed for this table.
        return true;
    }
    
}
