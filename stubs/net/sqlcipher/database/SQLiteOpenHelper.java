/* Stand-in for SQLCipher for Android (not the real library): see net.sqlcipher.Cursor. Opens the
 * named database through android.database.sqlite.SQLiteOpenHelper, UNENCRYPTED (the password is not
 * applied), and hands its create/upgrade/open callbacks on. */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The cursor factory is dropped and null is passed on, while the real SQLCipher helper
        // opens the database with the given factory.
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onOpen(wrap(db));
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return wrap(helper.getReadableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return wrap(helper.getReadableDatabase());
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
