/*
 * Builds content URIs from the provider's prefix constants and forwards each database call through
 * the app's ContentResolver, so callers in any process reach the one database the provider holds.
 * A table name, or for query a whole SQL statement, is appended to the prefix. Inserts and
 * replaces turn the returned URI back into a row id.
 */
package cn.ralravik.data.sql.db_content_provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import cn.ralravik.App;

/**
 * 内容提供者的代理
 */

public class ContentProxy {

    public static Cursor query(String sql, String[] selectionArgs) {
        // The whole SQL text rides after the prefix, and selectionArgs go in the projection slot,
        // which the provider passes to rawQuery as bind arguments; the provider ignores the
        // selection and sort arguments sent here.
        Uri uri = Uri.parse(SqlContentProvider.INSERT_URI + sql);
        Log.d("tern","query value"+selectionArgs);

        return App.getInstance().getContentResolver().query(uri, selectionArgs, "", new String[]{}, "");
    }

    public static int insertList(String tableName, ContentValues[] values) {
        Uri uri = Uri.parse(SqlContentProvider.INSERT_URI + tableName);

        return App.getInstance().getContentResolver().bulkInsert(uri, values);
    }

    public static int insert(String tableName, ContentValues values) {
        Uri uri = Uri.parse(SqlContentProvider.INSERT_URI + tableName);

        // The provider answers with the prefix followed by the new row id, so stripping the prefix
        // leaves just the id: "…/insert42" gives 42. A failed insert comes back as "-1", and an id
        // beyond int range fails to parse, so both return -1.
        String result = App.getInstance().getContentResolver().insert(uri, values).toString().replace
                (SqlContentProvider.INSERT_URI, "");
        int insertId = -1;
        try {
            insertId = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return insertId;
    }

    public static int replace(String tableName, ContentValues values) {
        // The replace prefix routes the provider to its insert-or-replace branch; the id is
        // recovered the same way as in insert.
        Uri uri = Uri.parse(SqlContentProvider.REPLACE_URI + tableName);

        String result = App.getInstance().getContentResolver().insert(uri, values).toString().replace
                (SqlContentProvider.REPLACE_URI, "");
        int insertId = -1;
        try {
            insertId = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return insertId;
    }

    public static int delete(String tableName, String selection, String[] selectionArgs) {
        // Delete and update also use the insert prefix, because the provider strips exactly that
        // prefix to find the table name.
        Uri uri = Uri.parse(SqlContentProvider.INSERT_URI + tableName);

        return App.getInstance().getContentResolver().delete(uri, selection, selectionArgs);
    }

    public static int update(String tableName, ContentValues values, String selection,
                             String[] selectionArgs) {
        Uri uri = Uri.parse(SqlContentProvider.INSERT_URI + tableName);

        return App.getInstance().getContentResolver().update(uri, values, selection, selectionArgs);
    }


    public String getType(Uri uri) {
        return null;
    }
}
