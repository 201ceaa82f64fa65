/*
 * Defines and migrates the SQLite schema behind the provider: user, device settings, step, mixed
 * sport, sleep, GPS, heart-rate, blood-pressure and blood-oxygen tables. onCreate writes the
 * tables in the layout the migrations start from, then replays onUpgrade from
 * FIRST_DATABASE_VERSION to DATABASE_VERSION. That way a fresh database and an upgraded one pass
 * through the same steps. onUpgrade walks one version at a time, each case taking the schema from
 * i to i + 1 through the private updataTo methods.
 */
package cn.ralravik.data.sql.db_content_provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.ralravik.App;
import cn.ralravik.util.L;
import cn.ralravik.util.SystemUtil;

public class SqlDB extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "startWist_sport.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions on the
     * next open; a matching case in onUpgrade is what gives the new step any effect.
     */
    private static final int DATABASE_VERSION = 13;
    /**
     * The version whose layout onCreate writes; onCreate hands it to onUpgrade as the starting
     * point of the replay.
     */
    private static final int FIRST_DATABASE_VERSION = 6;


    public SqlDB(Context context) {
        // No cursor factory is passed, so the default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        L.e("wren_db", "SqlContentProvider SqlDB DATABASE_VERSION = " + DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        L.e("wren_db", "SqlContentProvider SqlDB onCreate = " + SystemUtil
                .getCurProcessName(App.getInstance()));
        // Every table statement uses IF NOT EXISTS, so running it over an existing table changes
        // nothing. This lets updataTo12 and updataTo13, replayed from onCreate, repeat tables made
        // here without error.
        db.execSQL("CREATE TABLE IF NOT EXISTS BaseUserInfo(userId VARCHAR , userName VARCHAR, sex INTEGER,age INTEGER,height INTEGER, weight INTEGER ,PRIMARY KEY (userId))");
        db.execSQL("CREATE TABLE IF NOT EXISTS DevSet(userId TEXT, alarmInfo TEXT , PRIMARY KEY (userId))");
        //我们的计步数据表和天数据：
        db.execSQL("CREATE TABLE IF NOT EXISTS DevSport(startSecs INTEGER, userId TEXT, walkSteps INTEGER, distance INTEGER,duration INTEGER, calories INTEGER, devTime INTEGER ,uploadTime INTEGER , PRIMARY KEY (startSecs,userId))");
        //除计步，骑行和跑步数据表：
        db.execSQL("CREATE TABLE IF NOT EXISTS DevMixSport(userId TEXT, sportType INTEGER, startTime INTEGER, endTime INTEGER, totalTime INTEGER, calorie INTEGER, count INTEGER, distance INTEGER, speed REAL, avgHeart INTEGER, maxHeart REAL, maxSpeed REAL, uploadTime INTEGER, reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL, reserveFloat_3 REAL , PRIMARY KEY (userId,sportType,startTime))");

        // DevDaySport is written without devId here; the version 6 step drops it and rebuilds it
        // with devId in the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS DevDaySport(sportDay TEXT, userId TEXT, walkSteps INTEGER, distance INTEGER,duration INTEGER, calories INTEGER, uploadTime INTEGER , PRIMARY KEY (sportDay,userId))");
        db.execSQL("CREATE TABLE IF NOT EXISTS DataUpdateStatus(type INTEGER, userId TEXT, updateDay TEXT , PRIMARY KEY (type,userId))");
        //睡眠数据
        db.execSQL("CREATE TABLE IF NOT EXISTS SleepData(sleepDay INTEGER, userId TEXT, startTime INTEGER, endTime INTEGER, sleepTime INTEGER, deepTime INTEGER, lightTime INTEGER, sleepDetail TEXT, uploadTime INTEGER , PRIMARY KEY (sleepDay,userId))");
        //睡眠普通数据
        db.execSQL("CREATE TABLE IF NOT EXISTS SleepSourceData(userId TEXT, startSecs TEXT, stepsTotalNum INTEGER, walkTimes INTEGER, walkOnceMaxSteps INTEGER, slopeTotalNum INTEGER, slopeOnceMaxNum INTEGER, noMotionTotalNum INTEGER, xAxisSameTotalNum INTEGER, xAxisSameOnceMaxNum INTEGER, xAxisSameAvgData INTEGER, chargerFlag INTEGER, vibrateFlag INTEGER, devStatus INTEGER, reserveChars INTEGER , PRIMARY KEY (userId,startSecs))");
        //我们的GPS表和GPS轨迹data
        db.execSQL("CREATE TABLE IF NOT EXISTS DevGpsSport(sportId TEXT, userId TEXT, sportType INTEGER, startTime INTEGER, endTime INTEGER, steps INTEGER, distance INTEGER, calories INTEGER, duration INTEGER, avgSpeed INTEGER, avgHeart INTEGER, uploadTime INTEGER , PRIMARY KEY (sportId))");

        db.execSQL("CREATE TABLE IF NOT EXISTS GpsPoint(userId TEXT, curTime INTEGER, latitude REAL, longitude REAL, speed REAL, heart INTEGER, uploadTime INTEGER ,altitude REAL,accuracy REAL, PRIMARY KEY (userId,curTime))");

        //心率
        db.execSQL("CREATE TABLE IF NOT EXISTS HeartData(heartDay INTEGER, userId TEXT, startTime INTEGER, heartNumber INTEGER, sustainTime INTEGER, uploadTime INTEGER , type INTEGER , PRIMARY KEY (startTime,userId,type))");

        //表HeartDayData
        db.execSQL("CREATE TABLE IF NOT EXISTS HeartDayData(userId TEXT, startTime INTEGER, type INTEGER, avgHeart INTEGER, maxHeart INTEGER, minHeart INTEGER, count INTEGER , PRIMARY KEY (userId,startTime,type))");


        // A failure creating these tables is printed and swallowed, so the remaining statements
        // and the upgrade replay still run.
        try{
            db.execSQL("CREATE TABLE IF NOT EXISTS GpsStepInfoPoint(userId INTEGER, time INTEGER,type INTEGER, cadence REAL, pace REAL, stride REAL,reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time,type))");
        }catch (Exception e){
            e.printStackTrace();
        }


        try{
            Log.d("tern","create table BloodPressure");
            db.execSQL("CREATE TABLE IF NOT EXISTS BloodPressure(userId TEXT, time INTEGER, diastolicPressure INTEGER, systolicPressure INTEGER, reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time))");

            //氧气的数据表的创建
            db.execSQL("CREATE TABLE IF NOT EXISTS BloodOxygen(userId TEXT, time INTEGER,ovalue INTEGER,reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time))");

        }catch (Exception e){
            e.printStackTrace();
        }


        // Replays every migration, here steps 6 through 12 for versions 6 to 13, adding the devId
        // columns and rebuilding the keyed tables that the layout above lacks.
        onUpgrade(db, FIRST_DATABASE_VERSION, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        L.e("wren_db", "db ->" + db + ";" + " oldVersion ->" + oldVersion + ";" + " newVersion ->" +
                newVersion);
        // Step i upgrades from version i to i + 1, so the loop stops before newVersion. For
        // example, old 10 and new 13 run cases 10, 11 and 12, calling updataTo11, updataTo12 and
        // updataTo13.
        for (int i = oldVersion; i < newVersion; i++) {
            L.e("wren_db", "i ->" + i);
            switch (i) {
                case 6:
                    //更新DevSport表，增加devId字段
                    db.execSQL("ALTER TABLE DevSport ADD devId TEXT");
                    //更新DevDaySport表，增加devId字段
                    db.execSQL("ALTER TABLE DevDaySport RENAME TO TMP1");
                    db.execSQL("DROP TABLE TMP1");
                    db.execSQL("CREATE TABLE IF NOT EXISTS DevDaySport(sportDay TEXT, userId TEXT, walkSteps INTEGER, distance INTEGER,duration INTEGER, calories INTEGER, uploadTime INTEGER ,devId TEXT, PRIMARY KEY (sportDay,userId,devId))");
                    //更新DevMixSport表，增加devId字段
                    db.execSQL("ALTER TABLE DevMixSport ADD devId TEXT");
                    //更新SleepData表，增加devId字段
                    db.execSQL("ALTER TABLE SleepData ADD devId TEXT");
                    //更新SleepSourceData表，增加devId字段
                    db.execSQL("ALTER TABLE SleepSourceData ADD devId TEXT");
                    //更新GpsPoint表，增加devId字段
                    db.execSQL("ALTER TABLE GpsPoint ADD devId TEXT");
                    //更新HeartData表，增加devId字段
                    db.execSQL("ALTER TABLE HeartData ADD devId TEXT");
                    //更新heartDayData表，增加devId字段
                    db.execSQL("ALTER TABLE HeartDayData RENAME TO TMP2");
                    // TMP2 must be dropped before updataTo8 runs, since that method renames
                    // DevSport to the same name.
                    db.execSQL("DROP TABLE TMP2");
                    db.execSQL("CREATE TABLE IF NOT EXISTS HeartDayData(userId TEXT, startTime INTEGER, type INTEGER, avgHeart INTEGER, maxHeart INTEGER, minHeart INTEGER, count INTEGER ,devId TEXT, PRIMARY KEY (userId,startTime,type,devId))");
                    // When the loop starts at 6, this rebuild runs here and again at i = 7. Both
                    // passes copy the same nine columns by position, so existing DevSport rows
                    // carry over.
                    updataTo8(db);
                    Log.d("sqlDB", "case 6 have been run");
                    break;
                case 7:
                    updataTo8(db);
                    break;
                case 8:
                    updataTo9(db);
                    break;
                case 9:
                    updataTo10(db);
                    break;
                case 10:
                    updataTo11(db);
                    break;
                case 11:
                    updataTo12(db);
                    break;
                case 12:
                    // Case 12 performs the step to version 13, following the i to i + 1 rule.
                    updataTo13(db);//updata 13 when i = 12
                    break;
                // Reached only when newVersion exceeds 13, since the loop stops at newVersion - 1;
                // both statements it runs are IF NOT EXISTS, so repeating them changes nothing.
                case 13:
                    updataTo13(db);
                    break;
                default:
                    break;
            }
        }
    }

    private void updataTo7(SQLiteDatabase db){
    }

    private void updataTo8(SQLiteDatabase db){
        L.e("updataTo8");
        //更新DevSport表，增加devId字段
        db.execSQL("ALTER TABLE DevSport RENAME TO TMP2");
        db.execSQL("CREATE TABLE IF NOT EXISTS DevSport(startSecs INTEGER, userId TEXT, walkSteps INTEGER, distance INTEGER,duration INTEGER, calories INTEGER, devTime INTEGER ,uploadTime INTEGER ,devId TEXT, PRIMARY KEY (startSecs,userId,devId))");
        // SELECT * copies by column position, so TMP2 must hold exactly the new table's nine
        // columns in the same order with devId last, as the version 6 step leaves it.
        db.execSQL("insert into DevSport select * from TMP2");
        db.execSQL("DROP TABLE TMP2");
    }
    private void updataTo9(SQLiteDatabase db){

    }
    private void updataTo10(SQLiteDatabase db){
    }
    private void updataTo11(SQLiteDatabase db){

    }
    private void updataTo12(SQLiteDatabase db){
        // This is the same statement onCreate issues; IF NOT EXISTS makes it a no-op when the
        // table was already made there.
        db.execSQL("CREATE TABLE IF NOT EXISTS GpsStepInfoPoint(userId INTEGER, time INTEGER,type INTEGER, cadence REAL, pace REAL, stride REAL,reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time,type))");
    }

    private void updataTo13(SQLiteDatabase db){
        // Exceptions from these statements are printed and not rethrown, so they do not abort the
        // upgrade loop.
        try{
            Log.d("tern","updataTo13 table BloodPressure");
            db.execSQL("CREATE TABLE IF NOT EXISTS BloodPressure(userId TEXT, time INTEGER, diastolicPressure INTEGER, systolicPressure INTEGER, reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time))");

            //氧气的数据表的创建
            db.execSQL("CREATE TABLE IF NOT EXISTS BloodOxygen(userId TEXT, time INTEGER,ovalue INTEGER,reserveInt_1 INTEGER, reserveInt_2 INTEGER, reserveInt_3 INTEGER, reserveFloat_1 REAL, reserveFloat_2 REAL,reserveFloat_3 REAL, PRIMARY KEY (userId,time))");

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
