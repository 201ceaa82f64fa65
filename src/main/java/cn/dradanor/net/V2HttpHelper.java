package cn.dradanor.net;

import cn.ralravik.data.remote.YDHttpHelper;
import cn.dradanor.entity.DeviceDetailBean;
import cn.dradanor.entity.FaceMoreBaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The device and watch-face requests, on the app's Retrofit.
 */
public class V2HttpHelper {

    public interface V2HttpInterface {

        /**
         * The device's detail, its preview picture among them.
         */
        @GET("YueDongService/device/detail.do")
        Observable<V2BaseHttpResponse<DeviceDetailBean>> deviceDetail(@Query("deviceId") String deviceId);

        /**
         * One page of the watch faces for a device; pages count from 1.
         */
        @GET("YueDongService/face/more.do")
        Observable<V2BaseHttpResponse<FaceMoreBaseBean>> faceMore(@Query("deviceId") String deviceId,
                                                                  @Query("pageIndex") int pageIndex);
    }

    public static V2HttpInterface getV2HttpInterface() {
        return YDHttpHelper.getInstance().getmRetrofit().create(V2HttpInterface.class);
    }
}
