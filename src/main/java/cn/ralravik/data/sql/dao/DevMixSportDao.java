/*
 * b2c maps a workout to twenty named columns, and c2b reads the same twenty back by column name.
 * save hands the values to ContentProxy.replace. getDataList runs a query with bound arguments and
 * converts each cursor row through c2b, so callers get plain objects and never hold a cursor.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.DevMixSport;

import java.util.ArrayList;
import java.util.List;

/**
 * Workouts, one row per userId, sportType and startTime. save replaces the row with the same key.
 */
public class DevMixSportDao extends BaseDao {
    public boolean save(DevMixSport devMixSport) {
        // Returns true unless ContentProxy.replace returns -1.
        return ContentProxy.replace("DevMixSport", b2c(devMixSport)) != -1;
    }

    /**
     * The user's rows with startTime from start to end, both included, oldest first.
     */
    public List<DevMixSport> getDataList(String userId, long start, long end) {
        List<DevMixSport> list = new ArrayList<DevMixSport>();
        // The arguments are bound rather than spliced into the SQL, so userId needs no escaping.
        // Passing 0 and Long.MAX_VALUE reads every workout of the user, as GpsDataManager does.
        Cursor cursor = ContentProxy.query(" select * from DevMixSport where userId = ? and startTime >= ? and startTime <= ? order by startTime ASC", new String[]{userId, start + "", end + ""});
        while (cursor.moveToNext()) {
            list.add(c2b(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * getColumnIndex gives -1 for a missing column, and reading index -1 throws, so the table
     * needs every column named here.
     */
    public DevMixSport c2b(Cursor cursor) {
        DevMixSport devMixSport = new DevMixSport();
        devMixSport.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        devMixSport.setSportType(cursor.getInt(cursor.getColumnIndex("sportType")));
        devMixSport.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
        devMixSport.setEndTime(cursor.getLong(cursor.getColumnIndex("endTime")));
        devMixSport.setTotalTime(cursor.getInt(cursor.getColumnIndex("totalTime")));
        devMixSport.setCalorie(cursor.getInt(cursor.getColumnIndex("calorie")));
        devMixSport.setCount(cursor.getInt(cursor.getColumnIndex("count")));
        devMixSport.setDistance(cursor.getInt(cursor.getColumnIndex("distance")));
        devMixSport.setSpeed(cursor.getFloat(cursor.getColumnIndex("speed")));
        devMixSport.setAvgHeart(cursor.getInt(cursor.getColumnIndex("avgHeart")));
        devMixSport.setMaxHeart(cursor.getFloat(cursor.getColumnIndex("maxHeart")));
        devMixSport.setMaxSpeed(cursor.getFloat(cursor.getColumnIndex("maxSpeed")));
        // uploadTime 0 marks a workout as not yet synced; GpsDataManager selects rows on that
        // value.
        devMixSport.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
        devMixSport.setReserveInt_1(cursor.getInt(cursor.getColumnIndex("reserveInt_1")));
        devMixSport.setReserveInt_2(cursor.getInt(cursor.getColumnIndex("reserveInt_2")));
        devMixSport.setReserveInt_3(cursor.getInt(cursor.getColumnIndex("reserveInt_3")));
        devMixSport.setReserveFloat_1(cursor.getFloat(cursor.getColumnIndex("reserveFloat_1")));
        devMixSport.setReserveFloat_2(cursor.getFloat(cursor.getColumnIndex("reserveFloat_2")));
        devMixSport.setReserveFloat_3(cursor.getFloat(cursor.getColumnIndex("reserveFloat_3")));
        devMixSport.setDevId(cursor.getString(cursor.getColumnIndex("devId")));
        return devMixSport;
    }

    /**
     * The inverse of c2b: it writes the same column set that c2b reads, so a row read and saved
     * again keeps all its fields.
     */
    public ContentValues b2c(DevMixSport devMixSport) {
        ContentValues values = new ContentValues();
        values.put("userId", devMixSport.getUserId());
        values.put("sportType", devMixSport.getSportType());
        values.put("startTime", devMixSport.getStartTime());
        values.put("endTime", devMixSport.getEndTime());
        values.put("totalTime", devMixSport.getTotalTime());
        values.put("calorie", devMixSport.getCalorie());
        values.put("count", devMixSport.getCount());
        values.put("distance", devMixSport.getDistance());
        values.put("speed", devMixSport.getSpeed());
        values.put("avgHeart", devMixSport.getAvgHeart());
        values.put("maxHeart", devMixSport.getMaxHeart());
        values.put("maxSpeed", devMixSport.getMaxSpeed());
        // uploadTime is written as it stands, so a workout saved after a sync stays marked as
        // uploaded, and a new one with 0 stays pending.
        values.put("uploadTime", devMixSport.getUploadTime());
        values.put("reserveInt_1", devMixSport.getReserveInt_1());
        values.put("reserveInt_2", devMixSport.getReserveInt_2());
        values.put("reserveInt_3", devMixSport.getReserveInt_3());
        values.put("reserveFloat_1", devMixSport.getReserveFloat_1());
        values.put("reserveFloat_2", devMixSport.getReserveFloat_2());
        values.put("reserveFloat_3", devMixSport.getReserveFloat_3());
        values.put("devId", devMixSport.getDevId());
        return values;
    }
}
