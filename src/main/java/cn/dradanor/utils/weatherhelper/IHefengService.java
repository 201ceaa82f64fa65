/*
 * Declares the weather call for Retrofit: a GET with lon, lat and lang query parameters that emits
 * one parsed HefengWeather.
 */
package cn.dradanor.utils.weatherhelper;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 和风天气接口
 */
public interface IHefengService {

    @GET("YueDongService/weather/info.do?")
    Observable<HefengWeather> getWeather(@Query("lon") String lon,
                                         @Query("lat") String lat,
                                         @Query("lang") String lang);

}
