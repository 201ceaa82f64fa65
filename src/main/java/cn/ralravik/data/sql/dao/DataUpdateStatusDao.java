/*
 * Keeps one updateDay string per pair of type and userId in the DataUpdateStatus table. save
 * updates the existing pair or inserts a new one, getDataUpdateStatus reads it back, and delete
 * removes it. c2b and b2c convert between rows and entities.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.DataUpdateStatus;

public class DataUpdateStatusDao extends BaseDao{
    public boolean save(DataUpdateStatus dataUpdateStatus) {
        // The int type is turned into text for the query, e.g. 3 becomes "3", and the same pair is
        // reused for the update's where clause.
        Cursor cursor = ContentProxy.query(" select * from DataUpdateStatus where type = ? and userId = ?", new String[]{dataUpdateStatus.getType() + "", dataUpdateStatus.getUserId()});
        int index = -1;
        if (cursor.moveToNext()) {
            index = ContentProxy.update("DataUpdateStatus", b2c(dataUpdateStatus), "type = ? and userId = ?", new String[]{dataUpdateStatus.getType() + "", dataUpdateStatus.getUserId()});
        } else {
            index = ContentProxy.insert("DataUpdateStatus", b2c(dataUpdateStatus));
        }
        cursor.close();
        // True unless ContentProxy returned -1 from the update or insert.
        return index != -1;
    }

    public DataUpdateStatus getDataUpdateStatus(String type,String userId) {
        DataUpdateStatus status = null;
        // Here type arrives already as a String, while save and delete build it from the entity's
        // int.
        Cursor cursor = ContentProxy.query(" select * from DataUpdateStatus where type = ? and userId = ?",  new String[]{type + "", userId});
        // The cursor is closed on both branches; null is returned when the pair has no row.
        if (cursor.moveToNext()) {
            status = c2b(cursor);
            cursor.close();
            return status;
        }else{
            cursor.close();
            return null;
        }
    }

    public int delete(DataUpdateStatus dataUpdateStatus) {
        return ContentProxy.delete("DataUpdateStatus", "type = ? and userId = ?", new String[]{dataUpdateStatus.getType()+"", dataUpdateStatus.getUserId()});
    }


    public DataUpdateStatus c2b(Cursor cursor) {
        DataUpdateStatus status = new DataUpdateStatus();
        // Reads type as an int, matching how b2c writes it.
        status.setType(cursor.getInt(cursor.getColumnIndex("type")));
        status.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        status.setUpdateDay(cursor.getString(cursor.getColumnIndex("updateDay")));
        return status;
    }

    public ContentValues b2c(DataUpdateStatus status) {
        ContentValues values = new ContentValues();
        values.put("type", status.getType());
        values.put("userId", status.getUserId());
        values.put("updateDay", status.getUpdateDay());
        return values;
    }
}
