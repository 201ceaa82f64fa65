/*
 * Stores one row of daily activity totals (steps, distance, calories, duration) per user and
 * sportDay in the DevDaySport table, along with a device id and an upload time. save updates the
 * row for that day and user or inserts one. Readers return a single day, an inclusive day range in
 * ascending order, or every day whose uploadTime is 0. c2b and b2c map between rows and entities;
 * saving a day again with a non-zero uploadTime drops it from getNotUploadDataList.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.DevDaySport;

import java.util.ArrayList;
import java.util.List;

public class DevDaySportDao extends BaseDao{
    public boolean save(DevDaySport devDaySport) {
        // sportDay and userId identify the row; devId takes no part in the match, so saving the
        // same day from another device overwrites the existing row.
        Cursor cursor = ContentProxy.query("select * from DevDaySport where sportDay = ? and userId = ?", new String[]{devDaySport.getSportDay(),devDaySport.getUserId()});
        int index = -1;
        if (cursor.moveToNext()) {
            index = ContentProxy.update("DevDaySport", b2c(devDaySport), "sportDay = ? and userId = ?", new String[]{devDaySport.getSportDay(),devDaySport.getUserId()});
        } else {
            index = ContentProxy.insert("DevDaySport", b2c(devDaySport));
        }
        cursor.close();
        // Only a -1 result from ContentProxy makes this false.
        return index != -1;
    }

    public DevDaySport getDevDaySport(String sportDay,String userId,String devId) {
        DevDaySport devDaySport = null;
        // Only sportDay and userId select the row; the devId argument does not narrow the query.
        Cursor cursor = ContentProxy.query(" select * from DevDaySport where sportDay = ? and userId = ?",  new String[]{sportDay, userId});
        if (cursor.moveToNext()) {
            devDaySport = c2b(cursor);
            cursor.close();
            return devDaySport;
        }else{
            cursor.close();
            return null;
        }
    }

    public int delete(DevDaySport devDaySport) {
        return ContentProxy.delete("DevDaySport", "sportDay = ? and userId = ?", new String[]{devDaySport.getSportDay(), devDaySport.getUserId()});
    }

    /**
     * Expects at least two arguments, sportDay then userId; fewer throws
     * ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
     */
    public int delete(String... whereArgs) {
        return ContentProxy.delete("DevDaySport", "sportDay = ? and userId = ?", new String[]{whereArgs[0], whereArgs[1]});
    }

    public DevDaySport c2b(Cursor cursor) {
        DevDaySport devDaySport = new DevDaySport();
        devDaySport.setSportDay(cursor.getString(cursor.getColumnIndex("sportDay")));
        devDaySport.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        devDaySport.setWalkSteps(cursor.getInt(cursor.getColumnIndex("walkSteps")));
        devDaySport.setDistance(cursor.getInt(cursor.getColumnIndex("distance")));
        devDaySport.setCalories(cursor.getInt(cursor.getColumnIndex("calories")));
        devDaySport.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
        // uploadTime is read as a long; the value 0 is what getNotUploadDataList treats as not yet
        // uploaded.
        devDaySport.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
        devDaySport.setDevId(cursor.getString(cursor.getColumnIndex("devId")));
        return devDaySport;
    }

    public ContentValues b2c(DevDaySport devDaySport) {
        ContentValues values = new ContentValues();
        values.put("sportDay", devDaySport.getSportDay());
        values.put("userId", devDaySport.getUserId());
        values.put("walkSteps", devDaySport.getWalkSteps());
        values.put("distance", devDaySport.getDistance());
        values.put("calories", devDaySport.getCalories());
        values.put("duration", devDaySport.getDuration());
        // uploadTime is always written, so saving an entity whose uploadTime is 0 puts that day
        // back in the not-uploaded list.
        values.put("uploadTime", devDaySport.getUploadTime());
        values.put("devId", devDaySport.getDevId());
        return values;
    }

    public  List<DevDaySport> getDataList(String userId, String startDay, String endDay, String mLock) {
        List<DevDaySport> devDaySportList = new ArrayList<DevDaySport>();
        // Both day bounds are inclusive and rows come back in ascending sportDay order; no match
        // gives an empty list.
        Cursor cursor = ContentProxy.query(" select * from DevDaySport where userId = ? and sportDay >= ? and sportDay <= ? order by sportDay ASC",new String[]{userId,startDay,endDay});
        while (cursor.moveToNext()) {
            DevDaySport devDaySport =  c2b(cursor);
            devDaySportList.add(devDaySport);
        }
        cursor.close();
        return devDaySportList;
    }

    //取上传时间为0（未上传）的运动数据
    public  List<DevDaySport> getNotUploadDataList(String userId) {
        List<DevDaySport> devDaySportList = new ArrayList<DevDaySport>();
        // The 0 is written into the SQL itself, so userId is the only bound argument.
        Cursor cursor = ContentProxy.query(" select * from DevDaySport where userId = ? and " +
                "uploadTime = 0 order by sportDay ASC", new String[]{userId});
        while (cursor.moveToNext()) {
            DevDaySport devDaySport =  c2b(cursor);
            devDaySportList.add(devDaySport);
        }
        cursor.close();
        return devDaySportList;
    }

}
