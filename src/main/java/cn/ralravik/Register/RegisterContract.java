/*
 * Declares the view callbacks and the presenter call that connect the registration screen to its
 * registration logic.
 */
package cn.ralravik.Register;

import cn.ralravik.entity.USerInfo;

/**
 * 注册
 */
public interface RegisterContract {
    interface View {
        void showProgressDialog();

        void hideProgressDialog();

        void showRegisterOk(USerInfo uSerInfo);

        void showRegisterError();
    }

    interface Presenter {
        void appRegister(String mobile, String password);
    }
}
