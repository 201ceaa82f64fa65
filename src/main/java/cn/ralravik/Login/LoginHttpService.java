package cn.ralravik.Login;

import cn.ralravik.entity.USerInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 账号接口. Each reply is a USerInfo: code 0 with the user in result, or 106 (no such account),
 * 107 (wrong password), 108 (already registered).
 */
public interface LoginHttpService {

    @FormUrlEncoded
    @POST("YueDongService/user/register.do")
    Observable<USerInfo> appRegister(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("YueDongService/user/login.do")
    Observable<USerInfo> appLogin(@Field("phone") String phone, @Field("password") String password);

    /**
     * Logs in with the id of another service's account (loginType: 1 WeChat, 2 QQ, 3 Facebook,
     * 5 Google); the first time makes an account for it.
     */
    @FormUrlEncoded
    @POST("YueDongService/user/thirdLogin.do")
    Observable<USerInfo> appThirdLogin(@Field("thirdId") String openId, @Field("thirdType") int loginType);

    /**
     * 个人信息: sex, birthYear, weight, height, nickName and goalStep, for the user that token
     * belongs to.
     */
    @FormUrlEncoded
    @POST("YueDongService/user/setUserInfo.do")
    Observable<USerInfo> appSetUserInfo(@FieldMap Map<String, String> params, @Query("token") String token,
                                        @Query("userId") String userId);

    /**
     * The same with the head image as the part "headIcon".
     */
    @Multipart
    @POST("YueDongService/user/setUserInfo.do")
    Observable<USerInfo> appSetUserInfoWithHeadImage(@PartMap Map<String, RequestBody> params,
                                                     @Query("token") String token, @Query("userId") String userId);
}
