/*
 * Pairs the profile screen's view with a presenter that uploads a profile or logs in by phone or
 * by another service's id. Results come back through the view's success, error, progress and
 * tourist callbacks.
 */
package cn.ralravik.Register;

import java.io.File;

import cn.ralravik.entity.USerInfo;

/**
 * 个人信息上传与登录
 */
public interface RegInfoContract {
    interface View {
        void showProgressDialog();

        void showModeTourists(USerInfo uSerInfo);

        void showUserInfoOk(USerInfo uSerInfo);

        void showUserInfoError();

        void showLoginOk(USerInfo uSerInfo);

        void showLoginError();
    }

    interface Presenter {
        void appSetUserInfoWithHeadImage(File headImage, USerInfo.Info uSerInfo);

        void appLogin(String phone, String password);

        void appThirdLogin(String openId, int loginType);
    }
}
