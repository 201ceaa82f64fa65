/*
 * Stores and reads blood oxygen readings in the BloodOxygen table through ContentProxy, one row
 * per user and measurement time. Writes go through save, which looks for an existing row and then
 * updates it or inserts a new one. Reads return a single row, an inclusive time range oldest
 * first, or the full history newest first. Every read runs a select *, turns each row into an
 * entity with c2b, and closes the cursor before returning; b2c does the reverse for writes, so the
 * two converters must name the same columns.
 */
package cn.ralravik.data.sql.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.ralravik.data.sql.db_content_provider.ContentProxy;
import cn.ralravik.data.sql.entity.BloodOxygen;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧数据处理
 */
//血氧仪测量参数：测量时间，血氧值
public class BloodOxygenDao {
    //保存一次血氧测量值，已有相同用户和时间的记录则更新
    public static boolean save(BloodOxygen mBloodOxygen) {
        boolean flag = true;
        // User and time together identify the record; the long time is passed as text because
        // query arguments are strings, e.g. 1500 becomes "1500".
        Cursor cursor = ContentProxy.query(" select * from BloodOxygen where userId = ? and time = ?", new String[]{mBloodOxygen.getUserId(), mBloodOxygen.getTime() + ""});
        if (cursor.moveToNext()) {
            // Update and insert use the same b2c values; a result of -1 from ContentProxy counts
            // as failure, any other value as success.
            if (ContentProxy.update("BloodOxygen", b2c(mBloodOxygen), "userId = ? and time = ?", new String[]{mBloodOxygen.getUserId(), mBloodOxygen.getTime() + ""}) == -1) {
                flag = false;
            }
        } else {
            if (ContentProxy.insert("BloodOxygen", b2c(mBloodOxygen)) == -1) {
                flag = false;
            }
        }
        // Closed after the write on both branches, so neither path leaves the cursor open.
        cursor.close();
        return flag;
    }
    //获取该用户的一条血氧测量值
    public static BloodOxygen getBloodOxygen(String userId) {
        // There is no order by, so when the user has several readings, which one comes back
        // depends on the order the database yields rows; getBloodOxygenLatest picks the newest
        // instead.
        Cursor cursor = ContentProxy.query(" select * from BloodOxygen where userId = ?", new String[]{userId});
        BloodOxygen mBloodOxygen;
        if (cursor.moveToNext()) {
            mBloodOxygen = c2b(cursor);
        } else {
            mBloodOxygen = null;
        }
        cursor.close();
        return mBloodOxygen;
    }
    //获得某时间段的血氧数据
    public List<BloodOxygen> getDataList(String userId,String startTime,String endTime,String mLock){
        List<BloodOxygen> bloodOxygenList = new ArrayList<BloodOxygen>();
        // Both bounds are inclusive and results run oldest first; when nothing matches, an empty
        // list comes back, not null.
        Cursor cursor = ContentProxy.query(" select * from BloodOxygen where userId = ? and time >= ? and time <= ? order by time ASC", new String[]{userId,startTime,endTime});
        while (cursor.moveToNext()) {
            BloodOxygen bloodOxygen =  c2b(cursor);
            bloodOxygenList.add(bloodOxygen);
        }
        cursor.close();
        return bloodOxygenList;
    }
    //获得全部数据
    public List<BloodOxygen> getAllDataList(String userId){
        List<BloodOxygen> bloodOxygens = new ArrayList<BloodOxygen>();
        // Newest first, the reverse of the order getDataList uses.
        Cursor cursor = ContentProxy.query(" select * from  BloodOxygen where userId = ?  order by time desc", new String[]{userId});
        while (cursor.moveToNext()) {
            BloodOxygen bloodOxygen = c2b(cursor);
            bloodOxygens.add(bloodOxygen);
        }
        cursor.close();
        return bloodOxygens;
    }
    //获得时间最新的血氧值
    public static BloodOxygen getBloodOxygenLatest(String userId) {

        // Sorting by time descending and keeping one row yields the newest reading, or null when
        // the user has none.
        Cursor cursor = ContentProxy.query(" select * from  BloodOxygen where userId = ? order by time desc limit 1", new String[]{userId});
        BloodOxygen mBloodOxygen;
        if (cursor.moveToNext()) {
            mBloodOxygen = c2b(cursor);
        } else {
            mBloodOxygen = null;
        }
        cursor.close();
        return mBloodOxygen;
    }
    //删除血氧数据
    public static int delete(BloodOxygen mBloodOxygen) {
        // Only userId is matched, so this removes every reading of that user, not just the one
        // with this entity's time.
        return ContentProxy.delete("BloodOxygen", "userId = ?", new String[]{mBloodOxygen.getUserId()});
    }


    //从数据库中构造血氧仪实体
    public static BloodOxygen c2b(Cursor cursor) {
        BloodOxygen bloodOxygen = new BloodOxygen();
        // Columns are looked up by name, so each name read here must exist in the row; every query
        // in this class uses select *, which supplies them all.
        bloodOxygen.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        bloodOxygen.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        bloodOxygen.setOvalue(cursor.getInt(cursor.getColumnIndex("ovalue")));
        bloodOxygen.setReserveInt_1(cursor.getInt(cursor
                .getColumnIndex("reserveInt_1")));
        bloodOxygen.setReserveInt_2(cursor.getInt(cursor
                .getColumnIndex("reserveInt_2")));
        bloodOxygen.setReserveInt_3(cursor.getInt(cursor
                .getColumnIndex("reserveInt_3")));

        // The reserve columns are copied exactly as stored; this class gives them no meaning.
        bloodOxygen.setReserveFloat_1(cursor.getFloat(cursor
                .getColumnIndex("reserveFloat_1")));

        bloodOxygen.setReserveFloat_2(cursor.getFloat(cursor
                .getColumnIndex("reserveFloat_2")));
        bloodOxygen.setReserveFloat_3(cursor.getFloat(cursor
                .getColumnIndex("reserveFloat_3")));
        return bloodOxygen;
    }
    //将血氧仪实体放入到ContentValues中，获取到的参数直接放入ContentValues中
    public static ContentValues b2c(BloodOxygen mBloodOxygen) {
        ContentValues values = new ContentValues();
        // These keys must match the names c2b reads, or saved values will not be read back.
        values.put("userId", mBloodOxygen.getUserId());
        values.put("time", mBloodOxygen.getTime());
        values.put("ovalue", mBloodOxygen.getOvalue());
        values.put("reserveInt_1", mBloodOxygen.getReserveInt_1());
        values.put("reserveInt_2", mBloodOxygen.getReserveInt_2());
        values.put("reserveInt_3", mBloodOxygen.getReserveInt_3());
        values.put("reserveFloat_1", mBloodOxygen.getReserveFloat_1());
        values.put("reserveFloat_2", mBloodOxygen.getReserveFloat_2());
        values.put("reserveFloat_3", mBloodOxygen.getReserveFloat_3());
        return values;
    }
}
