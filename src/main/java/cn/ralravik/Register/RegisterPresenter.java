/*
 * Sends a registration request and reports the outcome to the register screen. appRegister shows a
 * progress dialog and builds the HTTP service from the shared Retrofit instance. It runs the call
 * on the IO scheduler and delivers the result on the Android main thread. There the dialog is
 * hidden, and either the returned user info or an error notice is passed to the view. The
 * subscription is kept so that dispose can stop callbacks once the screen is gone.
 */
package cn.ralravik.Register;

import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.USerInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter{

    private RegisterContract.View mRegisterView;
    /**
     * Holds only the most recent subscription. A second appRegister call overwrites it, so dispose
     * cancels only that latest request.
     */
    private Disposable mDisposable;

    public RegisterPresenter(RegisterContract.View view){
        mRegisterView = view;
    }

    @Override
    public void appRegister(String mobile, String password) {

        LoginHttpService httpservice = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
        mRegisterView.showProgressDialog();

        mDisposable = httpservice.appRegister(mobile,password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<USerInfo>() {
            @Override
            public void accept(USerInfo userLogin) throws Exception {
                mRegisterView.hideProgressDialog();
                mRegisterView.showRegisterOk(userLogin);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRegisterView.hideProgressDialog();
                mRegisterView.showRegisterError();
            }
        });
    }

    /**
     * Drops the request's callbacks when the screen goes away.
     */
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
