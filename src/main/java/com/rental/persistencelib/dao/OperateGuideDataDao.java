/*
 * Stores OperateGuideData objects as rows of the OPERATE_GUIDE_DATA SQLite table, for greenDAO's
 * AbstractDao. The table has 25 columns: a Long key, nullable text columns, and boolean flags kept
 * as 0/1 integers. One column order runs through the whole class: the Properties ordinals, the
 * column list in createTable, the statement bind indexes (ordinal plus one) and the cursor offsets
 * in readKey and readEntity. Writes go through bindValues, reads through readEntity. After an
 * insert, updateKeyAfterInsert copies the row id SQLite assigned back into the entity.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.OperateGuideData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the "_id" column, which is the only primary-key property and the value
 * returned by getKey and readKey.
 */
public class OperateGuideDataDao extends AbstractDao<OperateGuideData, Long> {

    /**
     * createTable and dropTable write the quoted table name out again instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "OPERATE_GUIDE_DATA";

    /**
     * Properties of entity OperateGuideData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key: it is read at cursor offset + 0 and bound at statement index 1.
         * The true flag marks it as the primary key, and its column name "_id" differs from the
         * field name, unlike every other column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Text properties use String.class and have nullable TEXT columns, so a null field is
         * stored as SQL NULL and read back as null.
         */
        public final static Property MapMarkOperationUrlForRental = new Property(1, String.class, "mapMarkOperationUrlForRental", false, "MAP_MARK_OPERATION_URL_FOR_RENTAL");
        /**
         * Boolean properties use the primitive boolean.class and map to INTEGER NOT NULL columns,
         * so they can never be null in the row or in the entity.
         */
        public final static Property IsShowedForMapMarkOperation = new Property(2, boolean.class, "isShowedForMapMarkOperation", false, "IS_SHOWED_FOR_MAP_MARK_OPERATION");
        public final static Property GoHintForRental = new Property(3, String.class, "goHintForRental", false, "GO_HINT_FOR_RENTAL");
        public final static Property IsShowedForGoHintOperation = new Property(4, boolean.class, "isShowedForGoHintOperation", false, "IS_SHOWED_FOR_GO_HINT_OPERATION");
        public final static Property ReturnCourseHint = new Property(5, String.class, "returnCourseHint", false, "RETURN_COURSE_HINT");
        public final static Property ServiceHint = new Property(6, String.class, "serviceHint", false, "SERVICE_HINT");
        public final static Property IsShowedForReturnCourseHint = new Property(7, boolean.class, "isShowedForReturnCourseHint", false, "IS_SHOWED_FOR_RETURN_COURSE_HINT");
        public final static Property IsShowedForReturnServiceHint = new Property(8, boolean.class, "isShowedForReturnServiceHint", false, "IS_SHOWED_FOR_RETURN_SERVICE_HINT");
        public final static Property UsingVehicleOperationUrlForRental = new Property(9, String.class, "usingVehicleOperationUrlForRental", false, "USING_VEHICLE_OPERATION_URL_FOR_RENTAL");
        public final static Property IsShowedForUsingVehiclePageOperation = new Property(10, boolean.class, "isShowedForUsingVehiclePageOperation", false, "IS_SHOWED_FOR_USING_VEHICLE_PAGE_OPERATION");
        public final static Property WaitingTakeVehicleOperationUrlForRental = new Property(11, String.class, "waitingTakeVehicleOperationUrlForRental", false, "WAITING_TAKE_VEHICLE_OPERATION_URL_FOR_RENTAL");
        public final static Property WaitingTakeVehicleOperationHintWithHelpForRental = new Property(12, String.class, "waitingTakeVehicleOperationHintWithHelpForRental", false, "WAITING_TAKE_VEHICLE_OPERATION_HINT_WITH_HELP_FOR_RENTAL");
        public final static Property IsShowedForWaitingVehiclePageOperation = new Property(13, boolean.class, "isShowedForWaitingVehiclePageOperation", false, "IS_SHOWED_FOR_WAITING_VEHICLE_PAGE_OPERATION");
        public final static Property IsShowedForWaitingVehicleOperationHintWithHelp = new Property(14, boolean.class, "isShowedForWaitingVehicleOperationHintWithHelp", false, "IS_SHOWED_FOR_WAITING_VEHICLE_OPERATION_HINT_WITH_HELP");
        public final static Property VehicleListPageReturnImg = new Property(15, String.class, "vehicleListPageReturnImg", false, "VEHICLE_LIST_PAGE_RETURN_IMG");
        public final static Property IsShowedForVehicleListPageReturnImg = new Property(16, boolean.class, "isShowedForVehicleListPageReturnImg", false, "IS_SHOWED_FOR_VEHICLE_LIST_PAGE_RETURN_IMG");
        public final static Property VehicleConfirmPageRefreshImg = new Property(17, String.class, "vehicleConfirmPageRefreshImg", false, "VEHICLE_CONFIRM_PAGE_REFRESH_IMG");
        public final static Property DestinationMapPageImg = new Property(18, String.class, "destinationMapPageImg", false, "DESTINATION_MAP_PAGE_IMG");
        public final static Property IsShowedForDestinationMapPageImg = new Property(19, boolean.class, "isShowedForDestinationMapPageImg", false, "IS_SHOWED_FOR_DESTINATION_MAP_PAGE_IMG");
        /**
         * The five numbered hint columns take ordinals 20 to 24. Ordinal 24 is the last one, which
         * gives 25 columns and statement indexes 1 to 25.
         */
        public final static Property VehicleReturnHintOne = new Property(20, String.class, "vehicleReturnHintOne", false, "VEHICLE_RETURN_HINT_ONE");
        public final static Property VehicleReturnHintTwo = new Property(21, String.class, "vehicleReturnHintTwo", false, "VEHICLE_RETURN_HINT_TWO");
        public final static Property VehicleReturnHintThree = new Property(22, String.class, "vehicleReturnHintThree", false, "VEHICLE_RETURN_HINT_THREE");
        public final static Property VehicleReturnHintFour = new Property(23, String.class, "vehicleReturnHintFour", false, "VEHICLE_RETURN_HINT_FOUR");
        public final static Property VehicleReturnHintFive = new Property(24, String.class, "vehicleReturnHintFive", false, "VEHICLE_RETURN_HINT_FIVE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public OperateGuideDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands a DaoSession to AbstractDao.
     */
    public OperateGuideDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed for the concatenation. With ifNotExists true the SQL begins
        // CREATE TABLE IF NOT EXISTS "OPERATE_GUIDE_DATA"; with false it begins CREATE TABLE
        // "OPERATE_GUIDE_DATA", and creating a table that already exists then fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, because the bind indexes and cursor offsets below
        // are positional. A new column goes into Properties, this list, both bindValues methods
        // and both readEntity methods at the same position. INTEGER PRIMARY KEY makes "_id" the
        // SQLite rowid, and AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"OPERATE_GUIDE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAP_MARK_OPERATION_URL_FOR_RENTAL\" TEXT," + // 1: mapMarkOperationUrlForRental
                "\"IS_SHOWED_FOR_MAP_MARK_OPERATION\" INTEGER NOT NULL ," + // 2: isShowedForMapMarkOperation
                "\"GO_HINT_FOR_RENTAL\" TEXT," + // 3: goHintForRental
                "\"IS_SHOWED_FOR_GO_HINT_OPERATION\" INTEGER NOT NULL ," + // 4: isShowedForGoHintOperation
                "\"RETURN_COURSE_HINT\" TEXT," + // 5: returnCourseHint
                "\"SERVICE_HINT\" TEXT," + // 6: serviceHint
                "\"IS_SHOWED_FOR_RETURN_COURSE_HINT\" INTEGER NOT NULL ," + // 7: isShowedForReturnCourseHint
                "\"IS_SHOWED_FOR_RETURN_SERVICE_HINT\" INTEGER NOT NULL ," + // 8: isShowedForReturnServiceHint
                "\"USING_VEHICLE_OPERATION_URL_FOR_RENTAL\" TEXT," + // 9: usingVehicleOperationUrlForRental
                "\"IS_SHOWED_FOR_USING_VEHICLE_PAGE_OPERATION\" INTEGER NOT NULL ," + // 10: isShowedForUsingVehiclePageOperation
                "\"WAITING_TAKE_VEHICLE_OPERATION_URL_FOR_RENTAL\" TEXT," + // 11: waitingTakeVehicleOperationUrlForRental
                "\"WAITING_TAKE_VEHICLE_OPERATION_HINT_WITH_HELP_FOR_RENTAL\" TEXT," + // 12: waitingTakeVehicleOperationHintWithHelpForRental
                "\"IS_SHOWED_FOR_WAITING_VEHICLE_PAGE_OPERATION\" INTEGER NOT NULL ," + // 13: isShowedForWaitingVehiclePageOperation
                "\"IS_SHOWED_FOR_WAITING_VEHICLE_OPERATION_HINT_WITH_HELP\" INTEGER NOT NULL ," + // 14: isShowedForWaitingVehicleOperationHintWithHelp
                "\"VEHICLE_LIST_PAGE_RETURN_IMG\" TEXT," + // 15: vehicleListPageReturnImg
                "\"IS_SHOWED_FOR_VEHICLE_LIST_PAGE_RETURN_IMG\" INTEGER NOT NULL ," + // 16: isShowedForVehicleListPageReturnImg
                "\"VEHICLE_CONFIRM_PAGE_REFRESH_IMG\" TEXT," + // 17: vehicleConfirmPageRefreshImg
                "\"DESTINATION_MAP_PAGE_IMG\" TEXT," + // 18: destinationMapPageImg
                "\"IS_SHOWED_FOR_DESTINATION_MAP_PAGE_IMG\" INTEGER NOT NULL ," + // 19: isShowedForDestinationMapPageImg
                "\"VEHICLE_RETURN_HINT_ONE\" TEXT," + // 20: vehicleReturnHintOne
                "\"VEHICLE_RETURN_HINT_TWO\" TEXT," + // 21: vehicleReturnHintTwo
                "\"VEHICLE_RETURN_HINT_THREE\" TEXT," + // 22: vehicleReturnHintThree
                "\"VEHICLE_RETURN_HINT_FOUR\" TEXT," + // 23: vehicleReturnHintFour
                "\"VEHICLE_RETURN_HINT_FIVE\" TEXT);"); // 24: vehicleReturnHintFive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error; with true
        // the statement does nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATE_GUIDE_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity. SQL parameters are 1-based, so each
     * value is bound at its property ordinal plus one; for example serviceHint, ordinal 6, goes to
     * index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OperateGuideData entity) {
        // Clearing first matters because null text fields are skipped rather than bound. Without
        // it, a reused statement would keep the value bound for an earlier entity in that slot
        // instead of writing NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so "_id" receives NULL and SQLite picks a new rowid. A
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mapMarkOperationUrlForRental = entity.getMapMarkOperationUrlForRental();
        if (mapMarkOperationUrlForRental != null) {
            stmt.bindString(2, mapMarkOperationUrlForRental);
        }
        // A boolean flag is stored as 1L for true and 0L for false. It is bound on every call,
        // matching the NOT NULL column, and readEntity turns it back with != 0.
        stmt.bindLong(3, entity.getIsShowedForMapMarkOperation() ? 1L: 0L);
 
        String goHintForRental = entity.getGoHintForRental();
        if (goHintForRental != null) {
            stmt.bindString(4, goHintForRental);
        }
        stmt.bindLong(5, entity.getIsShowedForGoHintOperation() ? 1L: 0L);
 
        String returnCourseHint = entity.getReturnCourseHint();
        if (returnCourseHint != null) {
            stmt.bindString(6, returnCourseHint);
        }
 
        String serviceHint = entity.getServiceHint();
        if (serviceHint != null) {
            stmt.bindString(7, serviceHint);
        }
        // Columns 7 and 8 are both flags, so the two flags are bound next to each other at indexes
        // 8 and 9, after the two text hints at 6 and 7.
        stmt.bindLong(8, entity.getIsShowedForReturnCourseHint() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShowedForReturnServiceHint() ? 1L: 0L);
 
        String usingVehicleOperationUrlForRental = entity.getUsingVehicleOperationUrlForRental();
        if (usingVehicleOperationUrlForRental != null) {
            stmt.bindString(10, usingVehicleOperationUrlForRental);
        }
        stmt.bindLong(11, entity.getIsShowedForUsingVehiclePageOperation() ? 1L: 0L);
 
        String waitingTakeVehicleOperationUrlForRental = entity.getWaitingTakeVehicleOperationUrlForRental();
        if (waitingTakeVehicleOperationUrlForRental != null) {
            stmt.bindString(12, waitingTakeVehicleOperationUrlForRental);
        }
 
        String waitingTakeVehicleOperationHintWithHelpForRental = entity.getWaitingTakeVehicleOperationHintWithHelpForRental();
        if (waitingTakeVehicleOperationHintWithHelpForRental != null) {
            stmt.bindString(13, waitingTakeVehicleOperationHintWithHelpForRental);
        }
        // Same pattern as above: ordinals 13 and 14 are consecutive flags, so they take indexes 14
        // and 15.
        stmt.bindLong(14, entity.getIsShowedForWaitingVehiclePageOperation() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsShowedForWaitingVehicleOperationHintWithHelp() ? 1L: 0L);
 
        String vehicleListPageReturnImg = entity.getVehicleListPageReturnImg();
        if (vehicleListPageReturnImg != null) {
            stmt.bindString(16, vehicleListPageReturnImg);
        }
        stmt.bindLong(17, entity.getIsShowedForVehicleListPageReturnImg() ? 1L: 0L);
 
        String vehicleConfirmPageRefreshImg = entity.getVehicleConfirmPageRefreshImg();
        if (vehicleConfirmPageRefreshImg != null) {
            stmt.bindString(18, vehicleConfirmPageRefreshImg);
        }
 
        String destinationMapPageImg = entity.getDestinationMapPageImg();
        if (destinationMapPageImg != null) {
            stmt.bindString(19, destinationMapPageImg);
        }
        stmt.bindLong(20, entity.getIsShowedForDestinationMapPageImg() ? 1L: 0L);
 
        String vehicleReturnHintOne = entity.getVehicleReturnHintOne();
        if (vehicleReturnHintOne != null) {
            stmt.bindString(21, vehicleReturnHintOne);
        }
 
        String vehicleReturnHintTwo = entity.getVehicleReturnHintTwo();
        if (vehicleReturnHintTwo != null) {
            stmt.bindString(22, vehicleReturnHintTwo);
        }
 
        String vehicleReturnHintThree = entity.getVehicleReturnHintThree();
        if (vehicleReturnHintThree != null) {
            stmt.bindString(23, vehicleReturnHintThree);
        }
 
        String vehicleReturnHintFour = entity.getVehicleReturnHintFour();
        if (vehicleReturnHintFour != null) {
            stmt.bindString(24, vehicleReturnHintFour);
        }
 
        // The last bind, index 25, matches the last column, ordinal 24. A missing or shifted index
        // would move every later value into the wrong column.
        String vehicleReturnHintFive = entity.getVehicleReturnHintFive();
        if (vehicleReturnHintFive != null) {
            stmt.bindString(25, vehicleReturnHintFive);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for the plain Android SQLiteStatement. Both must bind
     * the same values at the same indexes, so that rows are written the same way whichever
     * statement type AbstractDao uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OperateGuideData entity) {
        // Cleared for the same reason as above: skipped null text fields must end up as NULL and
        // not keep a stale binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mapMarkOperationUrlForRental = entity.getMapMarkOperationUrlForRental();
        if (mapMarkOperationUrlForRental != null) {
            stmt.bindString(2, mapMarkOperationUrlForRental);
        }
        // The flag is written as 1L or 0L, exactly as in the other overload.
        stmt.bindLong(3, entity.getIsShowedForMapMarkOperation() ? 1L: 0L);
 
        String goHintForRental = entity.getGoHintForRental();
        if (goHintForRental != null) {
            stmt.bindString(4, goHintForRental);
        }
        stmt.bindLong(5, entity.getIsShowedForGoHintOperation() ? 1L: 0L);
 
        String returnCourseHint = entity.getReturnCourseHint();
        if (returnCourseHint != null) {
            stmt.bindString(6, returnCourseHint);
        }
 
        String serviceHint = entity.getServiceHint();
        if (serviceHint != null) {
            stmt.bindString(7, serviceHint);
        }
        stmt.bindLong(8, entity.getIsShowedForReturnCourseHint() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShowedForReturnServiceHint() ? 1L: 0L);
 
        String usingVehicleOperationUrlForRental = entity.getUsingVehicleOperationUrlForRental();
        if (usingVehicleOperationUrlForRental != null) {
            stmt.bindString(10, usingVehicleOperationUrlForRental);
        }
        stmt.bindLong(11, entity.getIsShowedForUsingVehiclePageOperation() ? 1L: 0L);
 
        String waitingTakeVehicleOperationUrlForRental = entity.getWaitingTakeVehicleOperationUrlForRental();
        if (waitingTakeVehicleOperationUrlForRental != null) {
            stmt.bindString(12, waitingTakeVehicleOperationUrlForRental);
        }
 
        String waitingTakeVehicleOperationHintWithHelpForRental = entity.getWaitingTakeVehicleOperationHintWithHelpForRental();
        if (waitingTakeVehicleOperationHintWithHelpForRental != null) {
            stmt.bindString(13, waitingTakeVehicleOperationHintWithHelpForRental);
        }
        stmt.bindLong(14, entity.getIsShowedForWaitingVehiclePageOperation() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsShowedForWaitingVehicleOperationHintWithHelp() ? 1L: 0L);
 
        String vehicleListPageReturnImg = entity.getVehicleListPageReturnImg();
        if (vehicleListPageReturnImg != null) {
            stmt.bindString(16, vehicleListPageReturnImg);
        }
        stmt.bindLong(17, entity.getIsShowedForVehicleListPageReturnImg() ? 1L: 0L);
 
        String vehicleConfirmPageRefreshImg = entity.getVehicleConfirmPageRefreshImg();
        if (vehicleConfirmPageRefreshImg != null) {
            stmt.bindString(18, vehicleConfirmPageRefreshImg);
        }
 
        String destinationMapPageImg = entity.getDestinationMapPageImg();
        if (destinationMapPageImg != null) {
            stmt.bindString(19, destinationMapPageImg);
        }
        stmt.bindLong(20, entity.getIsShowedForDestinationMapPageImg() ? 1L: 0L);
 
        String vehicleReturnHintOne = entity.getVehicleReturnHintOne();
        if (vehicleReturnHintOne != null) {
            stmt.bindString(21, vehicleReturnHintOne);
        }
 
        String vehicleReturnHintTwo = entity.getVehicleReturnHintTwo();
        if (vehicleReturnHintTwo != null) {
            stmt.bindString(22, vehicleReturnHintTwo);
        }
 
        String vehicleReturnHintThree = entity.getVehicleReturnHintThree();
        if (vehicleReturnHintThree != null) {
            stmt.bindString(23, vehicleReturnHintThree);
        }
 
        String vehicleReturnHintFour = entity.getVehicleReturnHintFour();
        if (vehicleReturnHintFour != null) {
            stmt.bindString(24, vehicleReturnHintFour);
        }
 
        String vehicleReturnHintFive = entity.getVehicleReturnHintFive();
        if (vehicleReturnHintFive != null) {
            stmt.bindString(25, vehicleReturnHintFive);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns do not start at cursor
        // position 0. A NULL "_id" gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, starting at the given offset.
     */
    @Override
    public OperateGuideData readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in ordinal order, each read from offset + ordinal. Text
        // columns are checked with isNull so NULL becomes null. Flags are read with getShort(...)
        // != 0, so 0 gives false and any other stored value, say 1, gives true. The NOT NULL
        // constraint means flags need no null check.
        OperateGuideData entity = new OperateGuideData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mapMarkOperationUrlForRental
            cursor.getShort(offset + 2) != 0, // isShowedForMapMarkOperation
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goHintForRental
            cursor.getShort(offset + 4) != 0, // isShowedForGoHintOperation
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // returnCourseHint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // serviceHint
            cursor.getShort(offset + 7) != 0, // isShowedForReturnCourseHint
            cursor.getShort(offset + 8) != 0, // isShowedForReturnServiceHint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // usingVehicleOperationUrlForRental
            cursor.getShort(offset + 10) != 0, // isShowedForUsingVehiclePageOperation
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // waitingTakeVehicleOperationUrlForRental
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // waitingTakeVehicleOperationHintWithHelpForRental
            cursor.getShort(offset + 13) != 0, // isShowedForWaitingVehiclePageOperation
            cursor.getShort(offset + 14) != 0, // isShowedForWaitingVehicleOperationHintWithHelp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vehicleListPageReturnImg
            cursor.getShort(offset + 16) != 0, // isShowedForVehicleListPageReturnImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // vehicleConfirmPageRefreshImg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // destinationMapPageImg
            cursor.getShort(offset + 19) != 0, // isShowedForDestinationMapPageImg
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // vehicleReturnHintOne
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vehicleReturnHintTwo
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // vehicleReturnHintThree
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // vehicleReturnHintFour
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // vehicleReturnHintFive
        );
        // The entity is returned as soon as it is built; nothing further is copied in.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, id included, from the row at the given
     * offset. Field values that are not in the row are not kept.
     */
    @Override
    public void readEntity(Cursor cursor, OperateGuideData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMapMarkOperationUrlForRental(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The same nonzero test as the constructor path, so both readEntity methods decode flags
        // the same way.
        entity.setIsShowedForMapMarkOperation(cursor.getShort(offset + 2) != 0);
        entity.setGoHintForRental(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsShowedForGoHintOperation(cursor.getShort(offset + 4) != 0);
        entity.setReturnCourseHint(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServiceHint(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsShowedForReturnCourseHint(cursor.getShort(offset + 7) != 0);
        entity.setIsShowedForReturnServiceHint(cursor.getShort(offset + 8) != 0);
        entity.setUsingVehicleOperationUrlForRental(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsShowedForUsingVehiclePageOperation(cursor.getShort(offset + 10) != 0);
        entity.setWaitingTakeVehicleOperationUrlForRental(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Offsets 11 and 12 are two adjacent text columns, read before the two flags at 13 and 14.
        entity.setWaitingTakeVehicleOperationHintWithHelpForRental(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsShowedForWaitingVehiclePageOperation(cursor.getShort(offset + 13) != 0);
        entity.setIsShowedForWaitingVehicleOperationHintWithHelp(cursor.getShort(offset + 14) != 0);
        entity.setVehicleListPageReturnImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsShowedForVehicleListPageReturnImg(cursor.getShort(offset + 16) != 0);
        entity.setVehicleConfirmPageRefreshImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDestinationMapPageImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsShowedForDestinationMapPageImg(cursor.getShort(offset + 19) != 0);
        entity.setVehicleReturnHintOne(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVehicleReturnHintTwo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVehicleReturnHintThree(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVehicleReturnHintFour(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // The final setter reads offset + 24, the last column. A cursor with fewer columns past
        // the offset cannot fill this entity.
        entity.setVehicleReturnHintFive(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Since "_id" is INTEGER PRIMARY KEY, the rowId from the insert is the new key. For example,
     * inserting an entity with a null id that SQLite stores as rowid 7 sets the entity's id to 7
     * and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(OperateGuideData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null when either the entity or its id is null, so a null entity does not throw here.
     */
    @Override
    public Long getKey(OperateGuideData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check for null: passing a null entity throws a
     * NullPointerException. An entity that has never been inserted and has a null id gives false.
     */
    @Override
    public boolean hasKey(OperateGuideData entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
