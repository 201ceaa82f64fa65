package cn.ralravik.util;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A reply parsed with Gson into T, the type argument that the subclass gives. A failed request or
 * a reply that doesn't parse goes to onFail.
 */
public abstract class JsonCallback<T> extends Callback<T> {

    public abstract void onFail(Call call, Exception e, int id);

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(response.body().string(), type.getActualTypeArguments()[0]);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFail(call, e, id);
    }
}
