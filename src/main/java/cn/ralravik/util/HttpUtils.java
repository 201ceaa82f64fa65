package cn.ralravik.util;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Plain requests through OkHttpUtils; the callbacks run on the main thread.
 */
public class HttpUtils {

    /**
     * GET; the body goes to the callback as text.
     */
    public static void getGsonFromUrl(String url, StringCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    /**
     * POSTs the JSON; the reply is parsed into the callback's type.
     */
    public static void smsPost(String url, JSONObject json, JsonCallback callback) {
        OkHttpUtils.postString().url(url).content(json.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
    }
}
