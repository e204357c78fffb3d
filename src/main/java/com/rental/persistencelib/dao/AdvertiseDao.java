/*
 * Maps Advertise objects to rows of the ADVERTISE SQLite table for greenDAO, with a Long key in
 * the _id column. All parts share one column order: the Properties ordinals, the columns in
 * createTable, the 1-based statement indexes in both bindValues methods (ordinal + 1) and the
 * cursor indexes in both readEntity methods (offset + ordinal). On insert, an entity with a null
 * id leaves parameter 1 unbound, so SQLite picks the row id and updateKeyAfterInsert copies it
 * back into the entity. Adding or moving a field means changing every one of these places
 * together.
 */
package com.rental.persistencelib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rental.persistencelib.bean.Advertise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADVERTISE".
*/
public class AdvertiseDao extends AbstractDao<Advertise, Long> {

    /**
     * Table name for SQL. createTable and dropTable write the quoted name themselves instead of
     * reading this constant.
     */
    public static final String TABLENAME = "ADVERTISE";

    /**
     * Properties of entity Advertise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. Its column is _id, not ID, so queries must
         * use this Property rather than a hand-written column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdvertiseId = new Property(1, String.class, "advertiseId", false, "ADVERTISE_ID");
        public final static Property CityId = new Property(2, String.class, "cityId", false, "CITY_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Details = new Property(4, String.class, "details", false, "DETAILS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property FullPicUrl = new Property(6, String.class, "fullPicUrl", false, "FULL_PIC_URL");
        public final static Property StripPicUrl = new Property(7, String.class, "stripPicUrl", false, "STRIP_PIC_URL");
        /**
         * Nullable Integer stored as SQLite INTEGER, so an advertisement with no sort value reads
         * back as null, not 0.
         */
        public final static Property Sort = new Property(8, Integer.class, "sort", false, "SORT");
        public final static Property ShareTitle = new Property(9, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareDesc = new Property(10, String.class, "shareDesc", false, "SHARE_DESC");
        public final static Property ShareImage = new Property(11, String.class, "shareImage", false, "SHARE_IMAGE");
    }


    public AdvertiseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also receives the DaoSession this DAO belongs to and passes it to AbstractDao.
     */
    public AdvertiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so
        // calling it twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the id of a deleted row. Every other
        // column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ADVERTISE_ID\" TEXT," + // 1: advertiseId
                "\"CITY_ID\" TEXT," + // 2: cityId
                "\"NAME\" TEXT," + // 3: name
                "\"DETAILS\" TEXT," + // 4: details
                "\"STATUS\" TEXT," + // 5: status
                "\"FULL_PIC_URL\" TEXT," + // 6: fullPicUrl
                "\"STRIP_PIC_URL\" TEXT," + // 7: stripPicUrl
                "\"SORT\" INTEGER," + // 8: sort
                "\"SHARE_TITLE\" TEXT," + // 9: shareTitle
                "\"SHARE_DESC\" TEXT," + // 10: shareDesc
                "\"SHARE_IMAGE\" TEXT);"); // 11: shareImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Advertise entity) {
        // The statement is reused between entities, so old bindings are cleared first. A field
        // skipped below because it is null is then sent as SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes are 1-based, so the property with ordinal 0 binds at 1 and
            // shareImage (ordinal 11) binds at 12.
            stmt.bindLong(1, id);
        }
 
        String advertiseId = entity.getAdvertiseId();
        if (advertiseId != null) {
            stmt.bindString(2, advertiseId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(3, cityId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(5, details);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String fullPicUrl = entity.getFullPicUrl();
        if (fullPicUrl != null) {
            stmt.bindString(7, fullPicUrl);
        }
 
        String stripPicUrl = entity.getStripPicUrl();
        if (stripPicUrl != null) {
            stmt.bindString(8, stripPicUrl);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            // The Integer is widened to long, and SQLite keeps both in the same INTEGER column.
            stmt.bindLong(9, sort);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(10, shareTitle);
        }
 
        String shareDesc = entity.getShareDesc();
        if (shareDesc != null) {
            stmt.bindString(11, shareDesc);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(12, shareImage);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; it must stay in step with the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Advertise entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advertiseId = entity.getAdvertiseId();
        if (advertiseId != null) {
            stmt.bindString(2, advertiseId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(3, cityId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(5, details);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String fullPicUrl = entity.getFullPicUrl();
        if (fullPicUrl != null) {
            stmt.bindString(7, fullPicUrl);
        }
 
        String stripPicUrl = entity.getStripPicUrl();
        if (stripPicUrl != null) {
            stmt.bindString(8, stripPicUrl);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(10, shareTitle);
        }
 
        String shareDesc = entity.getShareDesc();
        if (shareDesc != null) {
            stmt.bindString(11, shareDesc);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(12, shareImage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset rather than
        // at a fixed index.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Advertise readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's 12 columns start. With offset 0, sort is
        // read at 8; if the columns follow 5 others, it is read at 13.
        Advertise entity = new Advertise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // advertiseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // details
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fullPicUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stripPicUrl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sort
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shareTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shareDesc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // shareImage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Advertise entity, int offset) {
        // Fills an existing object using the same column mapping as above, and each null column
        // sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvertiseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetails(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFullPicUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStripPicUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setShareTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShareDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Advertise entity, long rowId) {
        // Called after an insert with SQLite's row id. Writing it back lets the same object be
        // updated or deleted later without reloading it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Advertise entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Advertise entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing Advertise object from its row through
        // the three-argument readEntity.
        return true;
    }
    
}
