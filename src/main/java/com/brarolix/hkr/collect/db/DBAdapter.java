/*
 * Keeps the SQLite events table as a process-wide singleton: it inserts JSON event rows, reads the
 * oldest batch along with its highest id, and deletes rows up to that id. Reads, writes, deletes
 * and the delayed close all share one static lock, so the close cannot run while another operation
 * holds the database. Each operation reschedules the close, so the database closes only after
 * CLOSE_DATABASE_DELAY ms pass with no access.
 */
package com.brarolix.hkr.collect.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.brarolix.hkr.collect.config.GConfig;
import com.brarolix.hkr.collect.enu.EventType;
import com.brarolix.hkr.collect.enu.Table;

import java.util.LinkedList;
import java.util.List;

public class DBAdapter {
    private final String TAG = "HKr-DBAdapter";
    /**
     * Guards both singleton creation and every database operation, including the delayed close.
     */
    private static final Object mDbLocker = new Object();
    private final DBHelper mDbHelper;
    private static DBAdapter mInstance;

    DBAdapter(Context context) {
        Log.d(TAG, "DBAdapter实例化");
        mDbHelper = new DBHelper(context);
    }

    /**
     * 双重校验获取单例，锁对象为mDbLocker
     */
    public static DBAdapter getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mDbLocker) {
                if (mInstance == null) {
                    mInstance = new DBAdapter(context);
                }
            }
        }
        return mInstance;
    }

    private SQLiteDatabase getWritableDatabase() {
        return mDbHelper.getWritableDatabase();
    }

    private SQLiteDatabase getReadableDatabase() {
        return mDbHelper.getReadableDatabase();
    }

    /**
     * save event to db
     */
    public boolean insertData(String data) {
        // Always tags rows with the custom type, which matches the filter cleanEvents deletes by.
        return saveEvent(EventType.CUSTOM.getType(), data);
    }

    /**
     * query events
     */
    public Pair<String,List<String>> queryEvents() {
        // _id is auto-increment, and query 5 records every time
        String query = String.format("SELECT _id, %s FROM %s ORDER BY _id LIMIT %d", "data", Table.EVENTS, GConfig.UPDATE_EVENT_COUNT);
        Pair<String,List<String>> pairData = queryData(query, null);
        if (pairData == null) {
            return null;
        }
        return pairData;
    }

    /**
     * clean events with _id <= lastId of the custom event type
     */
    public int cleanEvents(String lastId) {
        // Deletes only rows whose eventType is the custom type, with the id bound as a string
        // argument. Example: a batch with ids 3 to 7 gives lastId "7", which removes custom rows 3
        // through 7.
        return cleanData("_id <= ? AND " + "eventType" + " = ?", lastId, EventType.CUSTOM.getType());
    }

    /**
     * save current event.
     *
     * @param eventType event type
     * @param data      event content
     * @return Insert is successful or not
     */
    public boolean saveEvent(String eventType, String data) {
        synchronized (mDbLocker) {
            boolean insertSuccess = false;
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                final ContentValues cv = new ContentValues();
                cv.put("eventType", eventType);
                cv.put("data", data);
                cv.put("createdAt", System.currentTimeMillis());
                // insert returns the new row id, or -1 on error; exceptions are swallowed below,
                // so any failure yields false.
                final long res = db.insert(Table.EVENTS.getName(), null, cv);
                if (-1 == res) {
                    insertSuccess = false;
                } else {
                    insertSuccess = true;
                }
            } catch (Exception ignored) {
            } finally {
                // The close is deferred, not done at once, so back-to-back inserts reuse the open
                // database.
                if (db != null) {
                    closeDatabaseDelayed();
                }
            }
            return insertSuccess;
        }
    }

    // 查询多条数据
    private Pair<String,List<String>> queryData(String sql, String[] values) {
        synchronized (mDbLocker) {
            SQLiteDatabase db = getReadableDatabase();
            final Cursor cursor = db.rawQuery(sql, values);

            final LinkedList<String> list = new LinkedList<>();
            String lastId = null;
            try {
                while (cursor.moveToNext()) {
                    // With ORDER BY _id, the last cursor row holds the largest id in the batch,
                    // and that id becomes the bound for cleanup.
                    if (cursor.isLast()) {
                        lastId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    final String data = cursor.getString(cursor.getColumnIndex("data"));
                    list.add(data);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabaseDelayed();
            }
            Pair<String, List<String>> dataPair = null;
            // An empty result gives null, not an empty pair; callers treat null as an empty queue.
            if (list.size() > 0 && lastId != null) {
                dataPair = new Pair<>(lastId, list);
            }
            return dataPair;
        }
    }

    // 清理多条数据
    private int cleanData(String whereClause, String... args) {
        synchronized (mDbLocker) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                // Returns the number of rows deleted; an exception yields 0.
                return db.delete(Table.EVENTS.getName(), whereClause, args);
            } catch (Exception ignored) {
                return 0;
            } finally {
                if (db != null) {
                    closeDatabaseDelayed();
                }
            }
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that builds the adapter, so the first
     * getInstance call must run on a thread with a Looper, and the close then runs on that thread.
     */
    Handler handler = new Handler();
    private final Runnable mCloseDatabase = () -> {
        try {
            synchronized (mDbLocker) {
                Log.d(TAG, "mCloseDatabase");
                getReadableDatabase().close();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    };
    /**
     * close database
     */
    private void closeDatabaseDelayed() {
        Log.d(TAG, "closeDatabaseDelayed");
        // Removing the pending close before posting again moves the close to 20 s after the latest
        // access, not the first.
        handler.removeCallbacks(mCloseDatabase);
        handler.postDelayed(mCloseDatabase, GConfig.CLOSE_DATABASE_DELAY);
    }
}
