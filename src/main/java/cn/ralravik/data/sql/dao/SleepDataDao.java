/*
 * Moves sleep records between SleepData objects and the SleepData table through ContentProxy. save
 * writes the values built by b2c. getDataList steps a cursor row by row and rebuilds each night
 * with c2b, so the two converters must list the same ten columns.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.SleepData;

import java.util.ArrayList;
import java.util.List;

/**
 * Nights of sleep, one row per sleepDay and userId. save replaces the row with the same key.
 */
public class SleepDataDao extends BaseDao {
    public boolean save(SleepData sleepData) {
        // True for any result of ContentProxy.replace except -1. Every column, sleepDay and userId
        // included, comes from b2c.
        return ContentProxy.replace("SleepData", b2c(sleepData)) != -1;
    }

    /**
     * The user's rows with sleepDay from start to end, both included, oldest first.
     */
    public List<SleepData> getDataList(String userId, long start, long end) {
        List<SleepData> list = new ArrayList<SleepData>();
        // The range is on sleepDay, not startTime. With start 10 and end 12, nights 10, 11 and 12
        // are returned in that order, and night 13 is not.
        Cursor cursor = ContentProxy.query(" select * from SleepData where userId = ? and sleepDay >= ? and sleepDay <= ? order by sleepDay ASC", new String[]{userId, start + "", end + ""});
        // moveToNext is called before the first read, so an empty result skips the loop and an
        // empty list is returned.
        while (cursor.moveToNext()) {
            list.add(c2b(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Copies the row under the cursor. sleepDetail is kept as the stored text and is not parsed.
     */
    public SleepData c2b(Cursor cursor) {
        SleepData sleepData = new SleepData();
        sleepData.setSleepDay(cursor.getLong(cursor.getColumnIndex("sleepDay")));
        sleepData.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        sleepData.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
        sleepData.setEndTime(cursor.getLong(cursor.getColumnIndex("endTime")));
        sleepData.setSleepTime(cursor.getInt(cursor.getColumnIndex("sleepTime")));
        sleepData.setDeepTime(cursor.getInt(cursor.getColumnIndex("deepTime")));
        sleepData.setLightTime(cursor.getInt(cursor.getColumnIndex("lightTime")));
        sleepData.setSleepDetail(cursor.getString(cursor.getColumnIndex("sleepDetail")));
        sleepData.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
        sleepData.setDevId(cursor.getString(cursor.getColumnIndex("devId")));
        return sleepData;
    }

    /**
     * Mirror of c2b: a column added to one must be added to the other, or saved and loaded objects
     * will differ.
     */
    public ContentValues b2c(SleepData sleepData) {
        ContentValues values = new ContentValues();
        values.put("sleepDay", sleepData.getSleepDay());
        values.put("userId", sleepData.getUserId());
        values.put("startTime", sleepData.getStartTime());
        values.put("endTime", sleepData.getEndTime());
        values.put("sleepTime", sleepData.getSleepTime());
        values.put("deepTime", sleepData.getDeepTime());
        values.put("lightTime", sleepData.getLightTime());
        values.put("sleepDetail", sleepData.getSleepDetail());
        values.put("uploadTime", sleepData.getUploadTime());
        values.put("devId", sleepData.getDevId());
        return values;
    }
}
