/*
 * Keeps blood pressure readings, each with a systolic and a diastolic value, in the BloodPressure
 * table via ContentProxy, one row per user and measurement time. save looks for a row with the
 * same user and time and then updates it or inserts a new one. The readers fetch the newest
 * reading, an inclusive time range oldest first, the full history newest first, or an unordered
 * single row. c2b and b2c convert between rows and entities and must name the same columns.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.BloodPressure;

import java.util.ArrayList;
import java.util.List;

//血压测量参数：测量时间，高压，低压
public class BloodPressureDao {
    //获得时间最新的血压值
    public static BloodPressure getBloodPressureLatest(String userId){

        // Descending time with limit 1 gives the newest reading; null is returned when the user
        // has none.
        Cursor cursor = ContentProxy.query(" select * from  BloodPressure where userId = ? order by time desc limit 1", new String[] { userId });
        BloodPressure mBloodPressure;
        if (cursor.moveToNext()) {
            mBloodPressure = c2b(cursor);
        }else{
            mBloodPressure = null;
        }
        cursor.close();
        return mBloodPressure;
    }
    //获得某时间段的血压数据
    public List<BloodPressure> getDataList(String userId,String startTime,String endTime,String mLock){
        List<BloodPressure> bloodPressureList = new ArrayList<BloodPressure>();
        // Both bounds are inclusive and rows run oldest first; no match gives an empty list rather
        // than null.
        Cursor cursor = ContentProxy.query(" select * from  BloodPressure where userId = ? and time >= ? and time <= ? order by time ASC", new String[]{userId,startTime,endTime});
        while (cursor.moveToNext()) {
            BloodPressure bloodPressure =  c2b(cursor);
            bloodPressureList.add(bloodPressure);
        }
        cursor.close();
        return bloodPressureList;
    }
    //获得全部数据
    public List<BloodPressure> getAllDataList(String userId){
        List<BloodPressure> bloodPressureList = new ArrayList<BloodPressure>();
        // Newest first, the opposite of getDataList.
        Cursor cursor = ContentProxy.query(" select * from  BloodPressure where userId = ?  order by time desc", new String[]{userId});
        while (cursor.moveToNext()) {
            BloodPressure bloodPressure =  c2b(cursor);
            bloodPressureList.add(bloodPressure);
        }
        cursor.close();
        return bloodPressureList;
    }


    public static boolean save(BloodPressure mBloodPressure) {
        // Logs the user id under the tag BloodPressureDao on every save.
        Log.d("BloodPressureDao", "mBloodPressure ="+ mBloodPressure.getUserId());
        boolean flag = true;
        // The same user and time pair decides update versus insert; time is turned into text for
        // the query argument, e.g. 1500 becomes "1500".
        Cursor cursor = ContentProxy.query(" select * from BloodPressure where userId = ? and time = ?", new String[]{mBloodPressure.getUserId(),mBloodPressure.getTime() + ""});
        if (cursor.moveToNext()) {
            // A -1 result from update or insert makes save return false; any other result counts
            // as success.
            if (ContentProxy.update("BloodPressure", b2c(mBloodPressure), "userId = ? and time = ?", new String[]{mBloodPressure.getUserId(),mBloodPressure.getTime() + ""}) == -1) {
                flag = false;
            }
        } else {
            if (ContentProxy.insert("BloodPressure", b2c(mBloodPressure)) == -1) {
                flag = false;
            }
        }
        // Closed after the write, whichever branch ran.
        cursor.close();
        return flag;
    }

    /**
     * Returns the first row the database yields for the user, with no ordering applied, or null
     * when there is none; getBloodPressureLatest is the call that picks the newest.
     */
    public static BloodPressure getBloodPressure(String userId) {
        Cursor cursor = ContentProxy.query(" select * from BloodPressure where userId = ?",  new String[]{userId});
        BloodPressure mBloodPressure;
        if (cursor.moveToNext()) {
            mBloodPressure = c2b(cursor);
        }else{
            mBloodPressure = null;
        }
        cursor.close();
        return mBloodPressure;
    }

    /**
     * Only userId is matched, so all of that user's readings are removed.
     */
    public static int delete(BloodPressure mBloodPressure) {
        return ContentProxy.delete("BloodPressure", "userId = ?", new String[]{mBloodPressure.getUserId()});
    }

    /**
     * Diastolic and systolic are separate columns; swapping a name here or in b2c would silently
     * exchange the two values.
     */
    public static BloodPressure c2b(Cursor cursor) {
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        bloodPressure.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        bloodPressure.setDiastolicPressure(cursor.getInt(cursor.getColumnIndex("diastolicPressure")));
        bloodPressure.setSystolicPressure(cursor.getInt(cursor.getColumnIndex("systolicPressure")));
        bloodPressure.setReserveInt_1(cursor.getInt(cursor.getColumnIndex("reserveInt_1")));
        bloodPressure.setReserveInt_2(cursor.getInt(cursor.getColumnIndex("reserveInt_2")));
        bloodPressure.setReserveInt_3(cursor.getInt(cursor.getColumnIndex("reserveInt_3")));
        bloodPressure.setReserveFloat_1(cursor.getFloat(cursor.getColumnIndex("reserveFloat_1")));
        bloodPressure.setReserveFloat_2(cursor.getFloat(cursor.getColumnIndex("reserveFloat_2")));
        bloodPressure.setReserveFloat_3(cursor.getFloat(cursor.getColumnIndex("reserveFloat_3")));
        return bloodPressure;
    }

    /**
     * Produces the full column set used by both insert and update, so an update overwrites every
     * column, reserve fields included, with the entity's current values.
     */
    public static ContentValues b2c(BloodPressure mBloodPressure) {
        ContentValues values = new ContentValues();
        values.put("userId", mBloodPressure.getUserId());
        values.put("time", mBloodPressure.getTime());
        values.put("diastolicPressure", mBloodPressure.getDiastolicPressure());
        values.put("systolicPressure", mBloodPressure.getSystolicPressure());
        values.put("reserveInt_1", mBloodPressure.getReserveInt_1());
        values.put("reserveInt_2", mBloodPressure.getReserveInt_2());
        values.put("reserveInt_3", mBloodPressure.getReserveInt_3());
        values.put("reserveFloat_1", mBloodPressure.getReserveFloat_1());
        values.put("reserveFloat_2", mBloodPressure.getReserveFloat_2());
        values.put("reserveFloat_3", mBloodPressure.getReserveFloat_3());
        return values;
    }
}
