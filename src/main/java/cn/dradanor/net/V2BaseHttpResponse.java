package cn.dradanor.net;

/**
 * The reply of the device and watch-face requests: {"code":0,"result":{...}}.
 */
public class V2BaseHttpResponse<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
