/*
 * Gets the phone's location, fetches weather for it, shows today's condition and temperature to a
 * listener, and sends a three-day forecast to a connected watch. A location from
 * requestOnceLocation or requestLastKnowLocation reaches onMyLocationChange, which starts a
 * HefengWeatherRequest. On success, the day codes are mapped and the result is stored, sent over
 * Bluetooth and published on the handler's thread; on failure, reTry repeats the request. The
 * stored weather is also resent when the device asks for it through the Bluetooth listener
 * registered in the constructor, which clear removes.
 */
package cn.dradanor.utils.weatherhelper;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.K6BlueHandler;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UnitUtil;

import com.google.gson.Gson;
import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.loc.ILocationClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeatherHelper implements ILocationClient.MyLocationChangeListener, K6BlueHandler.ReceiveBlueDataListener {

    ILocationClient mLocationClient;
    private static String TAG = WeatherHelper.class.getSimpleName();

    OnWeatherInfoLoaded onWeatherInfoLoaded;

    /**
     * Bound to the constructing thread's looper. publish posts through it so the listener runs
     * there rather than on the io thread that delivers the response.
     */
    Handler handler = new Handler();

    /**
     * The latest weather. It is written by the request callback on an io thread, is null until the
     * first good response, and is read again when the device asks.
     */
    YWeather yWeather;
    /**
     * 尝试请求次数
     */

    private int retriesLeft = 5;

    /**
     * 地图相关：
     */
    public WeatherHelper(Context context) {
        Log.e(TAG,"WeatherHelper");
        mLocationClient = MapFactory.createLocationClient(context,this);
        App.getInstance().addBlueListen(this);
    }

    /**
     * Only unregisters the Bluetooth listener; the location client is not stopped here.
     */
    public void clear(){
        App.getInstance().removeBlueListen(this);
    }

    public void requestOnceLocation() {
        Log.e(TAG,"requestOnceLocation");
        if(mLocationClient != null){
            mLocationClient.requestOnceLocation();
        }
    }

    public void requestLastKnowLocation() {
        Log.e(TAG,"requestLastKnowLocation");
        if(mLocationClient != null){
            // The last known location goes straight into onMyLocationChange, which ignores null.
            onMyLocationChange(mLocationClient.obtainLastKnowLocation());
        }
    }
    private boolean blueConnectOk() {
        return K6BlueTools.isConnectOk();
    }

    @Override
    public void OnDataReceived(Message msg) {
        // 设备请求同步天气或设备连接时发送天气
        if(msg.what == -362897480){
            if(msg.arg1 == 1){
                sendBlueTooth(yWeather);
            }
        }else if(msg.what == -166844377){
            sendBlueTooth(yWeather);
        }
    }

    public void sendBlueToothWhenDevConnect(){
        sendBlueTooth(yWeather);
    }

    /**
     * Sends nothing unless the watch is connected and at least three days are present. Only the
     * first three days are sent, stamped with the current time in Unix seconds. The stored
     * function-control object chooses the code set: with isNewType, the app codes go out
     * unchanged; otherwise they are folded into 0 to 4.
     */
    private void sendBlueTooth(YWeather yWeather) {
        if (!blueConnectOk()) return;
        if (yWeather == null) {
            return;
        }
        if(yWeather.getDayList() ==null||yWeather.getDayList().size()<3){
            return;
        }
        K6_DATA_TYPE_FUNCTION_CONTROL data = (K6_DATA_TYPE_FUNCTION_CONTROL) SharedPreferenceUtils.readObject(App.getInstance(), "SAVE_DATA_TYPE_FUNCTION_CONTROL");
        ArrayList<K6_SendWeatherStruct.K6WeatherInfoItem> weatherInfoItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            YWeather.DayListBean dayListBean = yWeather.getDayList().get(i);
            weatherInfoItems.add(new K6_SendWeatherStruct.K6WeatherInfoItem(data!=null &&data.isNewType()? dayListBean.getDayCondCode():appWeatherCodeToOriginalDeviceWeatherCode(dayListBean.getDayCondCode()), dayListBean.getMin(), dayListBean.getMax(), 0));
        }
        K6BlueTools.sendWeatherInfo(new K6_SendWeatherStruct((int) (System.currentTimeMillis() / 1000), weatherInfoItems));
    }

    /**
     * Reports only the current condition and temperature. A temperature that is not an integer,
     * such as "12.5", falls back to 0 before it is passed to UnitUtil.
     */
    private void publish(YWeather yWeather) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(onWeatherInfoLoaded != null){
                    int tmp = 0;
                    try{
                        tmp = Integer.parseInt(yWeather.getTmp());
                    }catch (Exception e){

                    }
                    onWeatherInfoLoaded.weatherInfoCallBack(new ShowWeather(
                            getImageSrc("" +yWeather.getCondCode()),
                            UnitUtil.getTemperature(tmp),
                            UnitUtil.getTemperatureUnit()));
                }
            }
        });
    }


    @Override
    public void onMyLocationChange(Location loc) {
        if(loc==null){
            return;
        }
        Log.e(TAG, "onMyLocationChange=" + new Gson().toJson(loc));
        Log.e(TAG, "HefengWeatherRequest  getLatitude:" + loc.getLatitude() + ",getLongitude:" + loc.getLongitude());

        HefengWeatherRequest hefengWeatherRequest = new HefengWeatherRequest();
        hefengWeatherRequest.request(loc.getLatitude() + "", loc.getLongitude() + "", new HefengWeatherRequest.HefengCallback() {
            @Override
            public void callback(HefengWeather hefengWeather) {
                Log.e(TAG, "callback = " +new Gson().toJson(hefengWeather));
                // A null body or a null result is treated like a network error and goes to reTry.
                if (hefengWeather == null || hefengWeather.getResult() == null) {
                    reTry(loc);
                    return;
                }
                if (hefengWeather != null && hefengWeather.getResult() != null) {
                    if (hefengWeather.getResult() != null) {
                        yWeather = hefengWeather.getResult();
                    }
                    if (yWeather.getDayList() != null) {
                        for ( YWeather.DayListBean dayListBean:yWeather.getDayList()) {
                            // Replaces the day codes in place with app codes, so the watch and any
                            // later resend get 10 to 23 or 100. For example, 305 becomes 15.
                            dayListBean.setDayCondCode(hefengWeather.getWeatherCode(dayListBean.getDayCondCode()));
                        }
                    }
                    sendBlueTooth(yWeather);
                    publish(yWeather);
                }
            }

            @Override
            public void reqFail() {
                reTry(loc);
            }
        });

    }

    private void reTry(Location location) {
        // retriesLeft starts at 5 and is never reset. So at most five retries happen over the whole life
        // of this helper, shared by all locations.
        if(retriesLeft-- > 0 ){
            onMyLocationChange(location);
        }
    }

    public WeatherHelper setOnWeatherInfoLoaded(OnWeatherInfoLoaded onWeatherInfoLoaded) {
        this.onWeatherInfoLoaded = onWeatherInfoLoaded;
        return this;
    }

    public interface OnWeatherInfoLoaded {
        void weatherInfoCallBack(ShowWeather showTodayInfo);
    }

    List<Integer> codeArr0 = Arrays.asList( 10);
    List<Integer> codeArr1 = Arrays.asList();
    List<Integer> codeArr2 = Arrays.asList( 11,12,22,13);
    List<Integer> codeArr3 = Arrays.asList( 13,14,15,16,17,18);
    List<Integer> codeArr4 = Arrays.asList( 19,20,21);
    /**
     * Checks the lists in order and returns the first match. 13 gives 2 because codeArr2 is tried
     * before codeArr3, 20 gives 4, and 23 or 100 give 0. codeArr1 is empty, so 1 is never
     * returned.
     */
    public int appWeatherCodeToOriginalDeviceWeatherCode (int code){
        if(codeArr0.contains(code)){
            return 0;
        }else  if(codeArr1.contains(code)){
            return 1;
        }else  if(codeArr2.contains(code)){
            return 2;
        }else  if(codeArr3.contains(code)){
            return 3;
        }else  if(codeArr4.contains(code)){
            return 4;
        }
        return 0;
    }

    /**
     * Holds what the listener displays: an image resource id, the temperature text and its unit
     * text.
     */
    public static class ShowWeather implements Serializable {

        public ShowWeather(int imgRes, String tem, String unit) {
            this.imgRes = imgRes;
            this.tem = tem;
            this.unit = unit;
        }

        public int imgRes;
        public String tem;
        public String unit;
    }

    /**
     * condCode is the provider's, mapped to the app's 10 to 23 or 100 by HefengWeather. A condCode
     * that is not numeric gives 0, which falls through to weather100.
     */
    private int getImageSrc(String condCode) {
        int mCondCode = 0;
        try{
            // A new HefengWeather is created only to reach its mapping table, which also logs each
            // lookup.
            mCondCode = new HefengWeather().getWeatherCode(Integer.parseInt(condCode));
        }catch (Exception e){

        }
        switch (mCondCode) {
            case 100:
                return R.mipmap.weather100;
            case 10:
                return R.mipmap.weather10;
            case 11:
                return R.mipmap.weather11;
            case 12:
                return R.mipmap.weather12;
            case 13:
                return R.mipmap.weather13;
            case 14:
                return R.mipmap.weather14;
            case 15:
                return R.mipmap.weather15;
            case 16:
                return R.mipmap.weather16;
            case 17:
                return R.mipmap.weather17;
            case 18:
                return R.mipmap.weather18;
            case 19:
                return R.mipmap.weather19;
            case 20:
                return R.mipmap.weather20;
            case 21:
                return R.mipmap.weather21;
            case 22:
                return R.mipmap.weather22;
            case 23:
                return R.mipmap.weather23;
        }
        return R.mipmap.weather100;
    }
}
