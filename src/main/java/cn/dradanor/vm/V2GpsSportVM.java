/*
 * Runs one phone-recorded workout. start sets it up once. While running, mTick refreshes the
 * record every second on the main looper. pause and restart bank elapsed time and split the route
 * into segments. end stops ticking and location, then saves the record and route if the workout
 * was long enough. GPS fixes add points and distance, and watch heart messages feed the heart
 * totals. Each state change is sent to the watch when it is connected. update builds a fresh
 * DevMixSport from these fields each time.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;

import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.dradanor.entity.SportType;
import cn.dradanor.utils.GpsSportHelper.GSState;
import cn.dradanor.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import cn.dradanor.vm.base.BaseBlueToothVM;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.dao.GpsPointDao;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SharedPreferenceUtils;

import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.gpsutils.HhMmSs;
import com.yuedong.v2.gps.map.gpsutils.MapUtil;
import com.yuedong.v2.gps.map.loc.ILocationClient;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;

/**
 * 一次手机运动（V2GpsSportActivity 和它的计时页、地图页共用）：计时，用 GPS 的运动记录定位点、距离和配速，
 * 手表连着时收它的心率并把运动状态发给它，暂停、继续，结束时够长就把记录和轨迹点存进数据库。
 */
public class V2GpsSportVM extends BaseBlueToothVM implements ILocationClient.MyLocationChangeListener {
    /**
     * sportStatus：运动中、暂停、已结束
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_END = 2;
    /**
     * uiAction：显示计时页、显示地图页
     */
    public static final int ACTION_TIMER = -1;
    public static final int ACTION_MAP = 1;
    /**
     * 用 GPS 的运动至少这么多米才保存，其他运动至少这么多秒
     */
    public static final int MIN_DISTANCE = 100;
    public static final int MIN_SECONDS = 60;
    /**
     * 精度差于这么多米的定位只显示为信号强弱，不进轨迹
     */
    public static final float MAX_ACCURACY = 50;
    /**
     * 发给手表的运动状态
     */
    private static final int WATCH_START = 1, WATCH_PAUSE = 2, WATCH_RESUME = 3, WATCH_STOP = 4;

    public MutableLiveData<SportType> sportType = new MutableLiveData<>();
    public MutableLiveData<DevMixSport> devMixSportMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> uiAction = new MutableLiveData<>();
    public MutableLiveData<HhMmSs> showTime = new MutableLiveData<>();
    public MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> sportStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> showNoSaveTip = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PointData>> pointList = new MutableLiveData<>();
    public GpsSportTypeConfigItem mGpsSportTypeConfigItem;
    public GSState iGSState;
    public final TimeGPSSportAnim timeGPSSportAnim = new TimeGPSSportAnim();

    /**
     * 计时页和地图页互相切换时的圆形动画：地图截图、圆心、小半径和大半径
     */
    public static class TimeGPSSportAnim {
        public Bitmap bitmapMap;
        public int x;
        public int y;
        public int smallRadius;
        public double bigRadius;
    }

    private final ArrayList<PointData> mPoints = new ArrayList<>();
    /**
     * Bound to the main looper, so mTick, and with it update's setValue calls, runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ILocationClient mLocationClient;
    /**
     * 开始的时刻（毫秒），暂停前累计的运动毫秒数，这一段开始时的 elapsedRealtime（暂停时为 -1）
     */
    private long mStartTime, mRunMillis, mResumeAt = -1;
    private double mDistance;
    /**
     * 这一段的上一个轨迹点；暂停后重新开始一段，段与段之间不算距离
     */
    private PointData mLastPoint;
    /**
     * mHeart is the latest reading and is stamped onto new route points. Sum and count give the
     * average, so 120, 130 and 140 give 390 / 3 = 130.
     */
    private int mHeart, mHeartSum, mHeartCount, mMaxHeart;
    private float mMaxSpeed;
    private boolean isUserPause;
    /**
     * Reposts itself each second, and pause, end and onCleared remove it. start runs once and
     * restart only resumes while paused, so at most one copy is queued.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            update();
            mHandler.postDelayed(this, 1000);
        }
    };

    public V2GpsSportVM(Application application) {
        super(application);
    }

    /**
     * 开始运动，只有第一次调用有效。手表上已在运动时接着它：它开始的时刻（秒）、已运动的秒数和距离（米）；新运动都为 0。
     */
    public void start(SportType type, long startSeconds, int totalSeconds, int distance) {
        // A non-null sportType marks that start already ran, so later calls return here.
        if (sportType.getValue() != null) return;
        mGpsSportTypeConfigItem = GpsSportTypeConfigUtils.getInstance(getApplication()).getSensorConfigs(type.type);
        iGSState = new GSState(mGpsSportTypeConfigItem);
        // A workout taken over from the watch keeps its clock: 300 seconds become 300,000 banked
        // ms, so the timer continues from 5:00.
        mStartTime = startSeconds > 0 ? startSeconds * 1000 : System.currentTimeMillis();
        mRunMillis = totalSeconds * 1000L;
        mDistance = distance;
        sportType.setValue(type);
        pointList.setValue(mPoints);
        // Only sports whose sensor config includes GPS get a location client; otherwise the
        // distance stays at the value passed in.
        if (iGSState.hasSport(GSState.GPS_ACTION)) {
            mLocationClient = MapFactory.createLocationClient(getApplication(), this);
            mLocationClient.startLocation();
        }
        resume();
        // A workout taken over from the watch is already running there, so only a new one sends
        // the start state.
        if (startSeconds == 0) sendToWatch(WATCH_START);
    }

    private void resume() {
        // elapsedRealtime does not jump when the wall clock is changed, so segment durations stay
        // right; start and end times still use wall-clock ms.
        mResumeAt = SystemClock.elapsedRealtime();
        sportStatus.setValue(STATUS_RUNNING);
        mHandler.post(mTick);
    }

    private long runSeconds() {
        // For example, 120,000 banked ms plus 45,500 ms in the current segment gives 165 seconds;
        // while paused only the banked time counts.
        return (mRunMillis + (mResumeAt < 0 ? 0 : SystemClock.elapsedRealtime() - mResumeAt)) / 1000;
    }

    public void pause() {
        // A negative mResumeAt means not running, so repeated pauses do nothing.
        if (mResumeAt < 0) return;
        mRunMillis += SystemClock.elapsedRealtime() - mResumeAt;
        mResumeAt = -1;
        // The next fix starts a new segment, so ground covered while paused is not added to the
        // distance.
        mLastPoint = null;
        mHandler.removeCallbacks(mTick);
        // One last update freezes the shown time and record at the paused value.
        update();
        sportStatus.setValue(STATUS_PAUSE);
        sendToWatch(WATCH_PAUSE);
    }

    public void restart() {
        // Ignored while running and after end, so only a paused workout resumes.
        if (mResumeAt >= 0 || isEnd()) return;
        isUserPause = false;
        resume();
        sendToWatch(WATCH_RESUME);
    }

    public void setIsUserPause(boolean isUserPause) {
        this.isUserPause = isUserPause;
    }

    /**
     * 锁屏只管计时页的按钮，运动照常
     */
    public void locked() {
    }

    public void unlocked() {
    }

    public void showMap() {
        uiAction.setValue(ACTION_MAP);
    }

    /**
     * 从运动设置回来时调用。设置里只有屏幕常亮，由计时页自己应用，运动的数据不受影响。
     */
    public void processSetting() {
    }

    private boolean isEnd() {
        return Integer.valueOf(STATUS_END).equals(sportStatus.getValue());
    }

    /**
     * GPS sports need 100 m and other sports 60 seconds of run time; a 59-second indoor session is
     * not saved.
     */
    public boolean isDistanceEnough() {
        return iGSState.hasSport(GSState.GPS_ACTION) ? mDistance >= MIN_DISTANCE : runSeconds() >= MIN_SECONDS;
    }

    /**
     * 结束运动：够长就保存记录和轨迹点，不够长就提示不保存
     */
    public void end() {
        if (isEnd()) return;
        // Banks the running segment the way pause does, but sends no pause state to the watch.
        if (mResumeAt >= 0) {
            mRunMillis += SystemClock.elapsedRealtime() - mResumeAt;
            mResumeAt = -1;
        }
        mHandler.removeCallbacks(mTick);
        if (mLocationClient != null) mLocationClient.stopLocation();
        // Built after the time is banked, so the saved total time and calories use the final
        // value.
        DevMixSport sport = update();
        if (isDistanceEnough()) {
            // Record and points share one user id; V2GpsSportDetailVM uses it with the start and
            // end time to read the points back.
            new DevMixSportDao().save(sport);
            new GpsPointDao().save(sport.getUserId(), mPoints);
        } else {
            showNoSaveTip.setValue(true);
        }
        // The stop state is sent whether or not the workout was saved. STATUS_END is set last;
        // after it, end, restart and heart messages are ignored.
        sendToWatch(WATCH_STOP);
        sportStatus.setValue(STATUS_END);
    }

    /**
     * 千卡 = K值 × 体重(kg) × 公里数（用 GPS 的运动）或小时数（其他运动）；和手表的运动记录一样按卡（千卡 × 1000）记
     */
    private int calorie(long seconds) {
        // With a K value of 0.8, 60 kg and 5,000 m, the result is 0.8 × 60 × 5 = 240 kcal, stored
        // as 240,000. A non-GPS 30-minute session uses 0.5 hours instead of kilometres.
        double amount = iGSState.hasSport(GSState.GPS_ACTION) ? mDistance / 1000 : seconds / 3600.0;
        return (int) Math.round(mGpsSportTypeConfigItem.getKvalue() * SharedPreferenceUtils.getInstance().getWeight() * amount * 1000);
    }

    /**
     * 用现在的数据生成这次运动的记录，刷新时长和运动数据
     */
    private DevMixSport update() {
        long seconds = runSeconds();
        DevMixSport sport = new DevMixSport();
        sport.setUserId("" + SharedPreferenceUtils.getInstance().getUserId());
        // Needs sportType, so update can only run after start; the tick is first posted there.
        sport.setSportType(sportType.getValue().type);
        sport.setStartTime(mStartTime);
        sport.setEndTime(System.currentTimeMillis());
        sport.setTotalTime((int) seconds);
        sport.setDistance((int) mDistance);
        // Metres over seconds gives m/s, so 3,000 m in 1,000 s is 3.0. Zero seconds gives 0
        // instead of dividing by zero.
        sport.setSpeed(seconds > 0 ? (float) (mDistance / seconds) : 0);
        sport.setMaxSpeed(mMaxSpeed);
        sport.setCalorie(calorie(seconds));
        // Integer division truncates, so 391 / 3 gives 130.
        sport.setAvgHeart(mHeartCount > 0 ? mHeartSum / mHeartCount : 0);
        sport.setMaxHeart(mMaxHeart);
        // 来源：1 手机
        sport.setReserveInt_1(1);
        showTime.setValue(new HhMmSs(seconds));
        devMixSportMutableLiveData.setValue(sport);
        return sport;
    }

    private void sendToWatch(int state) {
        if (K6BlueTools.isConnectOk()) {
            long seconds = runSeconds();
            // Sends the state, sport type, seconds, metres and calories computed as calorie()
            // does; nothing is sent while the watch is disconnected.
            K6BlueTools.sendAppSportCmd(new K6_SEND_APP_SPORT_STRUCT(state, sportType.getValue().type, (int) seconds, (int) mDistance, calorie(seconds)));
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Every fix is published for the signal display before the filters below, even while
        // paused or when inaccurate.
        locationMutableLiveData.setValue(location);
        if (mResumeAt < 0 || location.getAccuracy() > MAX_ACCURACY) return;
        PointData point = MapUtil.Loc2Point(location);
        // Stamped with wall-clock ms and the latest heart rate; V2GpsSportDetailVM subtracts the
        // start time in ms to place the point on its charts.
        point.time = System.currentTimeMillis();
        point.heart = mHeart;
        if (mLastPoint != null) {
            mDistance += MapUtil.getDistance(mLastPoint, point);
        }
        mLastPoint = point;
        mMaxSpeed = Math.max(mMaxSpeed, point.speed);
        mPoints.add(point);
        // The same list instance is set again so observers hear about the added point.
        pointList.setValue(mPoints);
        update();
    }

    /**
     * 手表在运动中传来的心率
     */
    @Override
    public void OnDataReceived(Message msg) {
        // Only the two sport-heart messages are handled; their codes are the hash codes of those
        // action names.
        if (msg.what != K6_Action.RCVD.RCVD_SPORT_HEART_FOR_SHOW.hashCode() && msg.what != K6_Action.RCVD.RCVD_SPORT_HEART.hashCode()) {
            return;
        }
        ArrayList<K6_HeartStruct> hearts = (ArrayList<K6_HeartStruct>) msg.getData().getSerializable("data");
        // Heart data arriving before start or after end is ignored.
        if (hearts == null || sportType.getValue() == null || isEnd()) return;
        for (K6_HeartStruct heart : hearts) {
            // Zero readings change neither the average nor the maximum.
            if (heart.getHeartNums() > 0) {
                mHeart = heart.getHeartNums();
                mHeartSum += mHeart;
                mHeartCount++;
                mMaxHeart = Math.max(mMaxHeart, mHeart);
            }
        }
        update();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops ticking and location when the view model is discarded, so neither outlives the
        // pages.
        mHandler.removeCallbacks(mTick);
        if (mLocationClient != null) mLocationClient.stopLocation();
    }
}
