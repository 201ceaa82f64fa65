/*
 * b2c and c2b map the nine DevSport fields to columns of the same names. save replaces by key
 * through ContentProxy. getDataList returns the user's periods in a time range, which
 * DevSportDataManager sums into day totals.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.DevSport;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps from the watch, one row per startSecs, userId and devId. save replaces the row with the same key.
 */
public class DevSportDao extends BaseDao {
    public boolean save(DevSport devSport) {
        // Returns true unless ContentProxy.replace returns -1.
        return ContentProxy.replace("DevSport", b2c(devSport)) != -1;
    }

    /**
     * The user's rows with startSecs from start to end, both included, oldest first.
     */
    public List<DevSport> getDataList(String userId, long start, long end) {
        List<DevSport> list = new ArrayList<DevSport>();
        // The range ignores devId, so periods from every device of the user come back. start and
        // end are in seconds, like startSecs.
        Cursor cursor = ContentProxy.query(" select * from DevSport where userId = ? and startSecs >= ? and startSecs <= ? order by startSecs ASC", new String[]{userId, start + "", end + ""});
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
    public DevSport c2b(Cursor cursor) {
        DevSport devSport = new DevSport();
        devSport.setStartSecs(cursor.getLong(cursor.getColumnIndex("startSecs")));
        devSport.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        devSport.setWalkSteps(cursor.getInt(cursor.getColumnIndex("walkSteps")));
        devSport.setDistance(cursor.getInt(cursor.getColumnIndex("distance")));
        devSport.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
        devSport.setCalories(cursor.getInt(cursor.getColumnIndex("calories")));
        devSport.setDevTime(cursor.getLong(cursor.getColumnIndex("devTime")));
        devSport.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
        devSport.setDevId(cursor.getString(cursor.getColumnIndex("devId")));
        return devSport;
    }

    /**
     * Writes the same nine columns that c2b reads, uploadTime included. A period built fresh with
     * uploadTime 0 therefore replaces any stored value with 0.
     */
    public ContentValues b2c(DevSport devSport) {
        ContentValues values = new ContentValues();
        values.put("startSecs", devSport.getStartSecs());
        values.put("userId", devSport.getUserId());
        values.put("walkSteps", devSport.getWalkSteps());
        values.put("distance", devSport.getDistance());
        values.put("duration", devSport.getDuration());
        values.put("calories", devSport.getCalories());
        values.put("devTime", devSport.getDevTime());
        values.put("uploadTime", devSport.getUploadTime());
        values.put("devId", devSport.getDevId());
        return values;
    }
}
