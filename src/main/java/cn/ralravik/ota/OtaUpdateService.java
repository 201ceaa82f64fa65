package cn.ralravik.ota;

import cn.ralravik.data.remote.BaseResultEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 固件和App升级信息. The result is null when there is nothing to offer.
 */
public interface OtaUpdateService {

    /**
     * The newest firmware for the device's customer and product id; updateFlag is 1 when it is
     * newer than softwareVer.
     */
    @GET("YueDongService/ota/info.do")
    Observable<BaseResultEntity<OtaModel>> getOtaInfo(@Query("customerId") String customerId,
                                                      @Query("productId") String productId,
                                                      @Query("language") String language,
                                                      @Query("appVersion") String appVersion,
                                                      @Query("version") String softwareVer);

    /**
     * The newest app; the last field of its version is the version code.
     */
    @GET("YueDongService/app/update.do")
    Observable<BaseResultEntity<OtaModel>> getAppUpdateInfo();
}
