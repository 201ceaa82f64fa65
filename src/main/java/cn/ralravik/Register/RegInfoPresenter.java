/*
 * Sends the profile entered after registration to the server, or hands it straight back to the
 * view in guest mode, and also runs phone/password and third-party logins. Each network call
 * builds a LoginHttpService from the shared Retrofit instance, shows the view's progress dialog,
 * runs on the IO scheduler and delivers the result or the error to the view on the main thread.
 * The view given to the constructor is the only state, and it receives every callback.
 */
package cn.ralravik.Register;

import android.util.Log;

import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegInfoPresenter implements RegInfoContract.Presenter {


	private RegInfoContract.View mRegInfoView;

	/**
	 * 给View赋值
	 * @param regInfoView
	 */
	public RegInfoPresenter(RegInfoContract.View regInfoView) {
		mRegInfoView = regInfoView;
	}

	/*注册聊完个人信息设备后给服务端传个人信息--appSetUserInfoWithHeadImage*/
	@Override
	public void appSetUserInfoWithHeadImage(File headImage, USerInfo.Info uSerInfo) {
		// A user id of -2 marks guest mode: nothing is uploaded, the info is wrapped in a
		// USerInfo, and any head image is recorded only by its local absolute path.
		if (uSerInfo.getUserId() == -2){//如果是游客模式
			USerInfo touristInfo = new USerInfo();
			touristInfo.setResult(uSerInfo);
			Log.d("zhou", touristInfo.toString());
			if (headImage != null) {
				uSerInfo.setHeadIcon(headImage.getAbsolutePath());
			}
			mRegInfoView.showModeTourists(touristInfo);
			return;
		}

		// Two parallel forms of the same fields are built: bodyMap holds multipart text parts for
		// the upload with a photo, and paramsMap holds plain strings for the call without one.
		// Numbers become text by joining them with an empty string, so a height of 170 becomes
		// "170".
		Map<String, RequestBody> bodyMap = new HashMap<String, RequestBody>();
		Map<String, String> paramsMap = new HashMap<String, String>();
		RequestBody sex = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getSex() + "");
		RequestBody birthYear = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getBirthYear() + "");
		RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getWeight() + "");
		RequestBody height = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getHeight() + "");
		RequestBody nickName = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getNickName());
		bodyMap.put("sex", sex);
		bodyMap.put("birthYear", birthYear);
		bodyMap.put("weight", weight);
		bodyMap.put("height", height);
		bodyMap.put("nickName", nickName);
		paramsMap.put("sex",uSerInfo.getSex()+"");
		paramsMap.put("birthYear",uSerInfo.getBirthYear()+"");
		paramsMap.put("weight",uSerInfo.getWeight()+"");
		paramsMap.put("height",uSerInfo.getHeight()+"");
		paramsMap.put("nickName",uSerInfo.getNickName());
		// A goal step of zero or less is left out of both maps.
		if (uSerInfo.getGoalStep() > 0) {
			RequestBody goalStep = RequestBody.create(MediaType.parse("text/plain"), uSerInfo.getGoalStep() + "");
			bodyMap.put("goalStep", goalStep);
			paramsMap.put("goalStep", uSerInfo.getGoalStep()+"");
		}
        String token = "";
        String userId = "";
        // When no user id is stored (-1), the token and id carried by the passed info are used;
        // otherwise the stored session values are used.
        if(SharedPreferenceUtils.getInstance().getUserId() == -1){
            token = uSerInfo.getToken();
            userId = uSerInfo.getUserId() + "";
        }else {
            token = SharedPreferenceUtils.getInstance().getToken();
            userId = SharedPreferenceUtils.getInstance().getUserId() + "";
        }
		LoginHttpService httpService = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);

		/*传个人信息*/
		Observable<USerInfo> registerObservable = null;
		// The photo request is used only when the file exists on disk; a missing file falls back
		// to the plain-field request.
		if (headImage != null && headImage.exists()) {
			Log.d("headImageFile", "headImage = true" + headImage.getAbsolutePath());
			RequestBody requestHeadFile = RequestBody.create(MediaType.parse("multipart/form-data"), headImage);
			// The key closes the part name's quote and appends a filename attribute, so for
			// photo.jpg the part is named headIcon and carries filename photo.jpg.
			bodyMap.put("headIcon\";filename=\"" + headImage.getName(), requestHeadFile);
			registerObservable = httpService.appSetUserInfoWithHeadImage(bodyMap,token,userId);
		} else {
			registerObservable = httpService.appSetUserInfo(paramsMap, token, userId);
		}

		// The dialog is shown before subscribing, so it is visible while the request runs; results
		// and errors are observed on the main thread because they touch the view.
		mRegInfoView.showProgressDialog();
		registerObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<USerInfo>() {
					@Override
					public void accept(USerInfo uSerInfo) throws Exception {
						Log.e("qob","uSerInfo "+uSerInfo);
						mRegInfoView.showUserInfoOk(uSerInfo);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Log.e("qob","throwable "+throwable);
						mRegInfoView.showUserInfoError();
					}
				});
	}

	/*登录*/
	@Override
	public void appLogin(String phone,String
			password) {
		LoginHttpService mDataService = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
		mRegInfoView.showProgressDialog();
		mDataService.appLogin(phone, password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<USerInfo>() {
					@Override
					public void accept(USerInfo uSerInfo) throws Exception {
						mRegInfoView.showLoginOk(uSerInfo);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mRegInfoView.showLoginError();
					}
				});
	}

	/**
	 * Follows the same flow as appLogin, but identifies the user by third-party open id and login
	 * type; both methods report through showLoginOk and showLoginError.
	 */
	@Override
	public void appThirdLogin(String openId, int loginType) {
		LoginHttpService mDataService = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
		mRegInfoView.showProgressDialog();
		mDataService.appThirdLogin(openId, loginType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<USerInfo>() {
					@Override
					public void accept(USerInfo uSerInfo) throws Exception {
						mRegInfoView.showLoginOk(uSerInfo);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mRegInfoView.showLoginError();
					}
				});
	}

}
