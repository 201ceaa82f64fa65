/*
 * Turns a phone and password, or another service's id and login type, into one Retrofit call, runs
 * it on the IO scheduler and delivers the outcome on the main thread. Both public methods build
 * the call and pass it to request, which subscribes at once, so every call starts its own request
 * and a later reply overwrites an earlier one.
 */
package cn.dradanor.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.USerInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录: the server's reply (its code and the user) comes back in mUSerInfoMutableLiveData; a
 * request that fails sets mStatusViewStatusMutableLiveData to ERROR.
 */
public class V2LoginVM extends AndroidViewModel {

    /**
     * The one status value. There is no success status, since a reply is reported only through the
     * user LiveData.
     */
    public enum StatusViewStatus {
        ERROR
    }

    public MutableLiveData<StatusViewStatus> mStatusViewStatusMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<USerInfo> mUSerInfoMutableLiveData = new MutableLiveData<>();

    public V2LoginVM(@NonNull Application application) {
        super(application);
    }

    public void appLogin(String phone, String password) {
        request(service().appLogin(phone, password));
    }

    /**
     * Logs in with the id another service gave (type: V2LoginActivity's WEIXIN_CODE ... GOOGLE_CODE).
     */
    public void loginByThree(String openId, int loginType) {
        request(service().appThirdLogin(openId, loginType));
    }

    /**
     * Creates the service from the shared Retrofit instance on each call.
     */
    private LoginHttpService service() {
        return YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
    }

    private void request(Observable<USerInfo> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<USerInfo>() {
                    @Override
                    public void accept(USerInfo uSerInfo) throws Exception {
                        // setValue is legal here only because observeOn moved delivery to the main
                        // thread.
                        mUSerInfoMutableLiveData.setValue(uSerInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStatusViewStatusMutableLiveData.setValue(StatusViewStatus.ERROR);
                    }
                });
    }
}
