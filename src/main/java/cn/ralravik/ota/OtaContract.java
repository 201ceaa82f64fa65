/*
 * Pairs the firmware-update view, which shows update info, progress and errors, with the presenter
 * that starts the update.
 */
package cn.ralravik.ota;

/**
 * 固件升级
 */
public interface OtaContract {
    interface View {
        void updateProgress(int progress);

        void showOtaUpdateInfo(OtaModel otaModel, String currentVer);

        void showOtaUpdateError(int type);
    }

    interface Presenter {
        void start();

        void startOtaUpdate();
    }
}
