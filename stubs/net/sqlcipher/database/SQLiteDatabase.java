/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (the encrypted SQLite library,
 * whose native code cannot load under Robolectric). It hands every call on to Android's own
 * android.database.sqlite.SQLiteDatabase over the same file; the key is not used.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

public class SQLiteDatabase {

	/** Factory argument of SQLiteOpenHelper's constructor; callers pass null. */
	public interface CursorFactory {
	}

	private final android.database.sqlite.SQLiteDatabase db;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		this.db = db;
	}

	/** Loads the native cipher in SQLCipher; nothing to load here. */
	public static void loadLibs(Context context) {
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return db.insert(table, nullColumnHack, values);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return db.delete(table, whereClause, whereArgs);
	}

	public void execSQL(String sql) throws SQLException {
		db.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) throws SQLException {
		db.execSQL(sql, bindArgs);
	}

	public SQLiteStatement compileStatement(String sql) throws SQLException {
		return new SQLiteStatement(db.compileStatement(sql));
	}

	public void beginTransaction() {
		db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void endTransaction() {
		db.endTransaction();
	}

	public void close() {
		db.close();
	}

	public boolean isOpen() {
		return db.isOpen();
	}
}
