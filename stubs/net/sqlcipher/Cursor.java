/* Stand-in for SQLCipher for Android (not the real library): SQLCipher's native engine cannot run on
 * the JVM host, so these classes keep the database through Android's own SQLite, UNENCRYPTED; the
 * password is accepted and not applied. A device build uses net.zetetic:android-database-sqlcipher.
 * Holds the members greenDAO's encrypted-database path calls. */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
