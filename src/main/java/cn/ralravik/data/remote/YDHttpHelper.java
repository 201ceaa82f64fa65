package cn.ralravik.data.remote;

import cn.ralravik.util.HTTPConstant;

import com.zhy.http.okhttp.OkHttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: JSON through Gson, calls as RxJava Observables, over the OkHttp client that
 * App gives OkHttpUtils (with the TokenInterceptor), on HTTPConstant's base address.
 */
public class YDHttpHelper {

    private static YDHttpHelper mInstance;

    private Retrofit mRetrofit;

    public static synchronized YDHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new YDHttpHelper();
        }
        return mInstance;
    }

    /**
     * Built again when the base address setting has changed since the last call.
     */
    public synchronized Retrofit getmRetrofit() {
        String baseUrl = HTTPConstant.getBaseUrl();
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(baseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpUtils.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
