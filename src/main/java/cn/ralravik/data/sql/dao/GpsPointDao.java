/*
 * save writes each PointData as a GpsPoint row for the given user, one replace per point, and an
 * empty list writes nothing. getDataList rebuilds PointData objects from a user's rows in a time
 * range, oldest first.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuedong.v2.gps.map.loc.PointData;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS 运动的轨迹点，每个用户每个时刻（curTime，毫秒）一行；save 替换同一时刻的点。
 */
public class GpsPointDao extends BaseDao {

    public void save(String userId, List<PointData> points) {
        for (PointData point : points) {
            ContentValues values = new ContentValues();
            values.put("userId", userId);
            values.put("curTime", point.time);
            values.put("latitude", point.latitude);
            values.put("longitude", point.longitude);
            values.put("speed", point.speed);
            values.put("heart", point.heart);
            // Every save writes uploadTime 0, so saving a point again marks it as not uploaded.
            values.put("uploadTime", 0);
            values.put("altitude", point.altitude);
            values.put("accuracy", point.accuracy);
            ContentProxy.replace("GpsPoint", values);
        }
    }

    /**
     * 用户在 start 到 end（含两端）之间的点，按时间先后
     */
    public ArrayList<PointData> getDataList(String userId, long start, long end) {
        ArrayList<PointData> list = new ArrayList<>();
        // curTime is in milliseconds, so start and end must be in milliseconds too, unlike the
        // second-based DAOs.
        Cursor cursor = ContentProxy.query(" select * from GpsPoint where userId = ? and curTime >= ? and curTime <= ? order by curTime ASC", new String[]{userId, start + "", end + ""});
        while (cursor.moveToNext()) {
            PointData point = new PointData();
            // userId and uploadTime are not read back; PointData carries only the track values.
            point.time = cursor.getLong(cursor.getColumnIndex("curTime"));
            point.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
            point.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
            point.speed = cursor.getFloat(cursor.getColumnIndex("speed"));
            point.heart = cursor.getInt(cursor.getColumnIndex("heart"));
            point.altitude = cursor.getDouble(cursor.getColumnIndex("altitude"));
            point.accuracy = cursor.getFloat(cursor.getColumnIndex("accuracy"));
            list.add(point);
        }
        cursor.close();
        return list;
    }
}
