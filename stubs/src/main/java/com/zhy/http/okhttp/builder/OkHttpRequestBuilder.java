// Stand-in for the zhy okhttputils library's request builder: the URL and, for a POST, the text body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequestBuilder {

    private final String mMethod;
    private final Request.Builder mBuilder = new Request.Builder();
    private String mContent = "";
    private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");

    public OkHttpRequestBuilder(String method) {
        mMethod = method;
    }

    public OkHttpRequestBuilder url(String url) {
        mBuilder.url(url);
        return this;
    }

    public OkHttpRequestBuilder content(String content) {
        mContent = content;
        return this;
    }

    public OkHttpRequestBuilder mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        // content() on a GET is stored and dropped here. In the library, get() gives a GetBuilder,
        // which has no content() at all.
        if ("POST".equals(mMethod)) {
            mBuilder.post(RequestBody.create(mMediaType, mContent));
        }
        return new RequestCall(mBuilder.build());
    }
}
