package cn.ralravik.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The server's address and the URLs built on it. Every request of the app starts from
 * getBaseUrl(): the vendor's server, unless the system property "apexbit.server" names another
 * one (e.g. http://127.0.0.1:8080/ for the server stand-in).
 */
public class HTTPConstant {

    public static final String BASE_URL = "https://watchapi.vendor.example/";

    public static String getBaseUrl() {
        String url = System.getProperty("apexbit.server");
        if (url == null || url.isEmpty()) {
            return BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 邮箱验证码: posted with {"email":..., "sourceType":"1"}; the reply is {"State":0,"Message":...}.
     */
    public static String sendEmailCode(String email) {
        return getBaseUrl() + "api/Watch/getEmailCode?email=" + encode(email);
    }

    /**
     * 校验邮箱验证码: the reply is {"code":0}, 102 for an expired code, 103 for a wrong one.
     */
    public static String verifyCode(String email, String code) {
        return getBaseUrl() + "YueDongService/user/verifyCode.do?email=" + encode(email) + "&code=" + encode(code);
    }

    /**
     * 重置密码 with a code that verifyCode accepted: the reply is {"code":0}, or 102, 103, 106.
     */
    public static String resetPassword(String email, String code, String password) {
        return getBaseUrl() + "YueDongService/user/resetPassword.do?email=" + encode(email) + "&code=" + encode(code)
                + "&password=" + encode(password);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
