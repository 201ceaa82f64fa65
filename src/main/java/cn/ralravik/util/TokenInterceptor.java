package cn.ralravik.util;

import android.content.Intent;
import android.text.TextUtils;

import cn.ralravik.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token with every request as the header "token". A 401 reply means the session
 * is no longer valid (the account logged in elsewhere): App's ForceExitReceiver is told.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SharedPreferenceUtils.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            App.getInstance().sendBroadcast(new Intent("cn.ralravik.broadcast.FORCE_EXIT"));
        }
        return response;
    }
}
