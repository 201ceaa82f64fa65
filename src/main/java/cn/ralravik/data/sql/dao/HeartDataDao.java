/*
 * Moves heart-rate readings between HeartData objects and the HeartData table through
 * ContentProxy. b2c turns an object into column values for save, and c2b rebuilds an object from
 * whatever row getDataList's cursor is on. The two converters must therefore use the same eight
 * column names.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.HeartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rates, one row per startTime, userId and type. save replaces the row with the same key.
 */
public class HeartDataDao extends BaseDao {
    public boolean save(HeartData heartData) {
        // True for any result of ContentProxy.replace except -1. b2c supplies all eight columns,
        // so the stored row takes every value from heartData.
        return ContentProxy.replace("HeartData", b2c(heartData)) != -1;
    }

    /**
     * The user's rows with startTime from start to end, both included, oldest first.
     */
    public List<HeartData> getDataList(String userId, long start, long end) {
        List<HeartData> list = new ArrayList<HeartData>();
        // start and end are bound as decimal text. For start 100 and end 200, rows at 100, 150 and
        // 200 come back in that order, and a row at 250 does not.
        Cursor cursor = ContentProxy.query(" select * from HeartData where userId = ? and startTime >= ? and startTime <= ? order by startTime ASC", new String[]{userId, start + "", end + ""});
        while (cursor.moveToNext()) {
            list.add(c2b(cursor));
        }
        // Closed only after the loop, because c2b reads from the cursor on each pass.
        cursor.close();
        return list;
    }

    /**
     * Reads the row at the cursor's current position without moving it. getColumnIndex gives -1
     * for a column the table lacks, so the names here must match the table.
     */
    public HeartData c2b(Cursor cursor) {
        HeartData heartData = new HeartData();
        heartData.setHeartDay(cursor.getLong(cursor.getColumnIndex("heartDay")));
        heartData.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        heartData.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
        heartData.setHeartNumber(cursor.getInt(cursor.getColumnIndex("heartNumber")));
        heartData.setSustainTime(cursor.getInt(cursor.getColumnIndex("sustainTime")));
        heartData.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
        heartData.setType(cursor.getInt(cursor.getColumnIndex("type")));
        heartData.setDevId(cursor.getString(cursor.getColumnIndex("devId")));
        return heartData;
    }

    public ContentValues b2c(HeartData heartData) {
        ContentValues values = new ContentValues();
        values.put("heartDay", heartData.getHeartDay());
        values.put("userId", heartData.getUserId());
        values.put("startTime", heartData.getStartTime());
        values.put("heartNumber", heartData.getHeartNumber());
        values.put("sustainTime", heartData.getSustainTime());
        values.put("uploadTime", heartData.getUploadTime());
        values.put("type", heartData.getType());
        values.put("devId", heartData.getDevId());
        return values;
    }
}
