/*
 * Content provider that holds the app's SQLite database and a small settings store in one process.
 * For database calls, the URI text after the insert or replace prefix is a table name, or for
 * queries an entire SQL statement. Settings are read through getType and written through update,
 * using a URI outside the insert prefix. The database is opened once in onCreate, and every later
 * call uses that handle.
 */
package cn.ralravik.data.sql.db_content_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.util.L;
import cn.ralravik.util.SystemUtil;

public class SqlContentProvider extends ContentProvider {

    /**
     * Both prefixes are built from a string resource during class initialisation, so
     * App.getInstance() must already return the application when this class is first touched.
     */
    public static final String INSERT_URI = "content://" + App.getInstance().getResources()
            .getString(R.string.sql_content_provider_name) + "/insert";

    public static final String REPLACE_URI = "content://" + App.getInstance().getResources()
            .getString(R.string
            .sql_content_provider_name) + "/replace";

    // The settings of UriSharedPreferenceUtils, kept in this provider's process.
    private static final String SETTINGS = "UriSharedPreference";

    private SQLiteDatabase database;

    private SqlDB sqlDB;

    public SqlContentProvider() {

    }

    @Override
    public boolean onCreate() {
        sqlDB = new SqlDB(getContext());
        // Opening the helper here runs SqlDB's create or upgrade steps on first use, before any of
        // the calls below.
        database = sqlDB.getReadableDatabase();
        L.e("wren_db", "SqlContentProvider onCreate  " + SystemUtil.getCurProcessName(getContext()));
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Stripping the prefix leaves the SQL text itself, and projection supplies its bind
        // arguments. For example, "…/insertSELECT * FROM SleepData WHERE userId=?" runs that
        // SELECT with projection filling the ?.
        String table = uri.toString().replace(INSERT_URI, "");
        return database.rawQuery(table, projection);
    }

    @Override
    public String getType(Uri uri) {
        // A setting: the last path segment names it; empty when it was never set, as the push
        // settings screen reads it.
        return getContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(uri.getLastPathSegment(), "");
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int numValues = 0;

        // The inherited bulkInsert calls insert once per value, so wrapping it in one transaction
        // commits all rows together. If an exception is thrown, setTransactionSuccessful is
        // skipped and endTransaction rolls the batch back. The lock on this provider keeps two
        // batches from interleaving.
        synchronized (this) {
            try {
                database.beginTransaction();
                numValues = super.bulkInsert(uri, values);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return numValues;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The replace prefix ends in "/replace" and does not contain the insert prefix, so replace
        // URIs fall to the else branch. Each branch echoes its own prefix followed by the row id,
        // or -1 when SQLite reports failure.
        if (uri.toString().contains(INSERT_URI)) {
            String table = uri.toString().replace(INSERT_URI, "");

            long id = database.insert(table, null, values);
            return Uri.parse(INSERT_URI + id);
        } else {
            String table = uri.toString().replace(REPLACE_URI, "");

            long id = database.replace(table, null, values);
            return Uri.parse(REPLACE_URI + id);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the insert prefix is stripped, so delete and update expect URIs built on it, as
        // ContentProxy builds them.
        String table = uri.toString().replace(INSERT_URI, "");

        return database.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!uri.toString().startsWith(INSERT_URI)) {
            // A setting of UriSharedPreferenceUtils, its value under the same name as the segment.
            String key = uri.getLastPathSegment();
            getContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putString(key, values.getAsString(key)).commit();
            return 1;
        }
        String table = uri.toString().replace(INSERT_URI, "");

        return database.update(table, values, selection, selectionArgs);
    }
}
