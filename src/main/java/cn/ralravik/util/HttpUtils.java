package cn.ralravik.util;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Plain requests on the app's OkHttp client. The callbacks run on the main thread.
 */
public class HttpUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * GET; the body goes to the callback as text.
     */
    public static void getGsonFromUrl(String url, StringCallback callback) {
        enqueue(new Request.Builder().url(url).build(), new Delivery() {
            @Override
            public void onFail(Call call, Exception e) {
                callback.onError(call, e, 0);
            }

            @Override
            public void onBody(Call call, String body) {
                callback.onResponse(body, 0);
            }
        });
    }

    /**
     * POSTs the JSON; the reply is parsed into the callback's type.
     */
    public static void smsPost(String url, JSONObject json, JsonCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        enqueue(new Request.Builder().url(url).post(body).build(), new Delivery() {
            @Override
            public void onFail(Call call, Exception e) {
                callback.onFail(call, e, 0);
            }

            @Override
            public void onBody(Call call, String body) {
                Object response;
                try {
                    response = callback.parse(body);
                } catch (RuntimeException e) {
                    callback.onFail(call, e, 0);
                    return;
                }
                callback.onResponse(response, 0);
            }
        });
    }

    private interface Delivery {
        void onFail(Call call, Exception e);

        void onBody(Call call, String body);
    }

    private static void enqueue(Request request, Delivery delivery) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> delivery.onFail(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                mainHandler.post(() -> {
                    if (response.isSuccessful()) {
                        delivery.onBody(call, body);
                    } else {
                        delivery.onFail(call, new IOException("HTTP " + response.code()));
                    }
                });
            }
        });
    }
}
