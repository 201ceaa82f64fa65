/*
 * Sends one weather request for a coordinate through the Retrofit service and hands the parsed
 * HefengWeather, or the failure, to a HefengCallback. Both the request and the callback run on an
 * RxJava io thread, so a callback that touches views must switch threads itself.
 */
package cn.dradanor.utils.weatherhelper;

import android.util.Log;

import cn.ralravik.data.remote.YDHttpHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HefengWeatherRequest {

    public interface HefengCallback {
        void callback(HefengWeather hefengWeather);

        void reqFail();
    }


    IHefengService weatherService;

    HefengCallback hefengCallback;

    public HefengWeatherRequest() {
        //天气请求接口实例
        weatherService = YDHttpHelper.getInstance().getmRetrofit().create(IHefengService.class);
    }

    public void request(String lat,String lon, HefengCallback hefengCallback) {

        this.hefengCallback = hefengCallback;
        // getWeather takes lon before lat, so the two are passed in that order, and "cn" is sent
        // as the language.
        weatherService
                .getWeather(lon, lat, "cn")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<HefengWeather>() {
                    @Override
                    public void accept(HefengWeather value) throws Exception {
                        Log.d("zhou", "HF请求接口 ===>>> " + weatherService.toString());
                        Log.d("zhou", "hefeng start = " + value.toString());
                        // Here hefengCallback is the method parameter, not the field, so a later
                        // setHefengCallback does not redirect this response.
                        if (hefengCallback != null) {
                            hefengCallback.callback(value);
                        } else {
                            Log.d("zhou", "hefeng start = " + value.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("zhou", "sdfsdf throwable="+throwable);
                        if (hefengCallback != null) {
                            hefengCallback.reqFail();
                        }
                    }
                });
    }

    public void setHefengCallback(HefengCallback hefengCallback) {
        this.hefengCallback = hefengCallback;
    }
}
