/*
 * Defines the single events table, whose autoincrement _id the adapter uses to order and trim the
 * queue. A change of DATABASE_VERSION drops and recreates the table, so queued events are lost.
 */
package com.brarolix.hkr.collect.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarolix.hkr.collect.enu.Table;

public class DBHelper extends SQLiteOpenHelper {

    // 数据库存放文件
    static final String DATABASE_NAME = "hkr-collection.db";

    // 数据库版本
    static final int DATABASE_VERSION = 1;

    // 建表语句
    private static final String SQL_CREATE_EVENTS = "CREATE TABLE " + Table.EVENTS.getName()
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "eventType STRING NOT NULL,"
            + "data STRING NOT NULL,"
            + "createdAt STRING NOT NULL"
            + ");";

    // 删表语句
    private static final String SQL_DELETE_EVENTS = "DROP TABLE IF EXISTS " + Table.EVENTS.getName();

    /**
     * The file is opened lazily on the first getWritableDatabase or getReadableDatabase call, and
     * onCreate runs then if the file is new.
     */
    DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // 建表
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_EVENTS);
    }

    // 升级
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 直接删表
        db.execSQL(SQL_DELETE_EVENTS);
        // onDowngrade also routes here, so a lower version number wipes the table too, where
        // SQLiteOpenHelper's default would throw.
        onCreate(db);
    }

    // 降级
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 直接删表
        onUpgrade(db, oldVersion, newVersion);
    }
}
