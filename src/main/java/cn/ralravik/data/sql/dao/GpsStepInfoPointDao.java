/*
 * b2c and c2b map the twelve GpsStepInfoPoint fields (key, cadence, pace, stride and six reserve
 * values) to columns of the same names. save replaces by key through ContentProxy. getDataList
 * returns a user's points in a time range, oldest first, with points of every type mixed together.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.GpsStepInfoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Cadence, pace and stride points of workouts, one row per userId, time and type. save replaces the row with the same key.
 */
public class GpsStepInfoPointDao extends BaseDao {
    public boolean save(GpsStepInfoPoint gpsStepInfoPoint) {
        // Returns true unless ContentProxy.replace returns -1.
        return ContentProxy.replace("GpsStepInfoPoint", b2c(gpsStepInfoPoint)) != -1;
    }

    /**
     * The user's rows with time from start to end, both included, oldest first.
     */
    public List<GpsStepInfoPoint> getDataList(String userId, long start, long end) {
        List<GpsStepInfoPoint> list = new ArrayList<GpsStepInfoPoint>();
        // start and end must use whatever unit the time column was stored in. Callers that need
        // one type filter the result themselves.
        Cursor cursor = ContentProxy.query(" select * from GpsStepInfoPoint where userId = ? and time >= ? and time <= ? order by time ASC", new String[]{userId, start + "", end + ""});
        while (cursor.moveToNext()) {
            list.add(c2b(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Every column must exist, since getColumnIndex gives -1 for a missing one and reading -1
     * throws.
     */
    public GpsStepInfoPoint c2b(Cursor cursor) {
        GpsStepInfoPoint gpsStepInfoPoint = new GpsStepInfoPoint();
        gpsStepInfoPoint.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        gpsStepInfoPoint.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        // type is part of the key, so points of different types at the same time sit in separate
        // rows.
        gpsStepInfoPoint.setType(cursor.getInt(cursor.getColumnIndex("type")));
        gpsStepInfoPoint.setCadence(cursor.getFloat(cursor.getColumnIndex("cadence")));
        gpsStepInfoPoint.setPace(cursor.getFloat(cursor.getColumnIndex("pace")));
        gpsStepInfoPoint.setStride(cursor.getFloat(cursor.getColumnIndex("stride")));
        // The reserve columns are carried both ways, so a save after a read keeps them.
        gpsStepInfoPoint.setReserveInt_1(cursor.getInt(cursor.getColumnIndex("reserveInt_1")));
        gpsStepInfoPoint.setReserveInt_2(cursor.getInt(cursor.getColumnIndex("reserveInt_2")));
        gpsStepInfoPoint.setReserveInt_3(cursor.getInt(cursor.getColumnIndex("reserveInt_3")));
        gpsStepInfoPoint.setReserveFloat_1(cursor.getFloat(cursor.getColumnIndex("reserveFloat_1")));
        gpsStepInfoPoint.setReserveFloat_2(cursor.getFloat(cursor.getColumnIndex("reserveFloat_2")));
        gpsStepInfoPoint.setReserveFloat_3(cursor.getFloat(cursor.getColumnIndex("reserveFloat_3")));
        return gpsStepInfoPoint;
    }

    /**
     * Writes the same twelve columns that c2b reads; this table has no uploadTime column.
     */
    public ContentValues b2c(GpsStepInfoPoint gpsStepInfoPoint) {
        ContentValues values = new ContentValues();
        values.put("userId", gpsStepInfoPoint.getUserId());
        values.put("time", gpsStepInfoPoint.getTime());
        values.put("type", gpsStepInfoPoint.getType());
        values.put("cadence", gpsStepInfoPoint.getCadence());
        values.put("pace", gpsStepInfoPoint.getPace());
        values.put("stride", gpsStepInfoPoint.getStride());
        values.put("reserveInt_1", gpsStepInfoPoint.getReserveInt_1());
        values.put("reserveInt_2", gpsStepInfoPoint.getReserveInt_2());
        values.put("reserveInt_3", gpsStepInfoPoint.getReserveInt_3());
        values.put("reserveFloat_1", gpsStepInfoPoint.getReserveFloat_1());
        values.put("reserveFloat_2", gpsStepInfoPoint.getReserveFloat_2());
        values.put("reserveFloat_3", gpsStepInfoPoint.getReserveFloat_3());
        return values;
    }
}
