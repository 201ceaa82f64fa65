package cn.ralravik.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;

/**
 * A reply parsed with Gson into T, the type argument that the subclass gives.
 */
public abstract class JsonCallback<T> {

    public abstract void onFail(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    T parse(String body) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(body, type.getActualTypeArguments()[0]);
    }
}
