package cn.ralravik.data.manager;

import cn.ralravik.util.HTTPConstant;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 与服务器同步 one kind of data of the user signed in: the rows not yet uploaded go to the server,
 * which keeps one row per value of their key field, and all the rows it holds of that kind come
 * back. Runs on the caller's thread.
 */
class ServerDataSync {

    private static final Gson gson = new Gson();

    /**
     * The server's rows of type, the given ones among them; null when the sync failed.
     */
    static <T> List<T> sync(String type, String key, List<T> notUploaded, Class<T> rowClass) {
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance();
        FormBody body = new FormBody.Builder()
                .add("userId", "" + preferences.getUserId())
                .add("token", preferences.getToken())
                .add("type", type)
                .add("key", key)
                .add("data", gson.toJson(notUploaded))
                .build();
        Request request = new Request.Builder().url(HTTPConstant.getBaseUrl() + "YueDongService/data/sync.do").post(body).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                L.e("ServerDataSync", type + " not synced: code " + reply.get("code"));
                return null;
            }
            List<T> rows = new ArrayList<>();
            for (JsonElement row : reply.getAsJsonArray("result")) {
                rows.add(gson.fromJson(row, rowClass));
            }
            return rows;
        } catch (Exception e) {
            L.e("ServerDataSync", type + " not synced: " + e);
            return null;
        }
    }
}
