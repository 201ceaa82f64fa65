package cn.ralravik.util.downloadutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.ralravik.listener.OnDownLoadListener;
import cn.ralravik.ota.OtaModel;
import cn.ralravik.util.FileUtil;
import cn.dradanor.utils.DownloadFileUtil;
import cn.dradanor.view.activity.V2MainActivity;

import java.io.File;

/**
 * The app's own update: the server's newest version (from checkIsDownLoadOk) is downloaded in the
 * background as an APK named by its version code, then handed to the package installer.
 */
public class DownLoadUtils {

    private static DownLoadUtils mInstance;

    private OtaModel mOtaModel;

    public static synchronized DownLoadUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DownLoadUtils();
        }
        return mInstance;
    }

    private File apkFile(int versionCode) {
        return new File(FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + "apk", versionCode + ".apk");
    }

    /**
     * Keeps the server's model and marks it ready when its APK is already on disk.
     */
    public void checkIsDownLoadOk(int versionCode, OtaModel otaModel) {
        mOtaModel = otaModel;
        if (apkFile(versionCode).exists()) {
            otaModel.apkIsReady = true;
            otaModel.apkDownloadStatus = OtaModel.STATUS_DOWNLOAD_OK;
        }
    }

    public boolean checkIsDownLoading(int versionCode) {
        return mOtaModel != null && mOtaModel.versionCode == versionCode
                && mOtaModel.apkDownloadStatus == OtaModel.STATUS_DOWNLOAD_ING;
    }

    /**
     * Downloads the APK of that version on a background thread, then opens the install prompt of the
     * main screen that asked (context); nothing happens for a version that the server did not offer.
     */
    public void downLoad(Context context, int versionCode) {
        final OtaModel otaModel = mOtaModel;
        if (otaModel == null || otaModel.versionCode != versionCode || otaModel.downloadUrl == null) {
            return;
        }
        otaModel.apkDownloadStatus = OtaModel.STATUS_DOWNLOAD_ING;
        new Thread(() -> DownloadFileUtil.execute(otaModel.downloadUrl, apkFile(versionCode).getAbsolutePath(), new OnDownLoadListener() {
            @Override
            public void onSuccess(File file) {
                otaModel.apkIsReady = true;
                otaModel.apkDownloadStatus = OtaModel.STATUS_DOWNLOAD_OK;
                ((V2MainActivity) context).runOnUiThread(((V2MainActivity) context)::openApkInstallTipsDialog);
            }

            @Override
            public void onError(Throwable e, boolean errorCallBack) {
                otaModel.apkDownloadStatus = OtaModel.STATUS_DOWNLOAD_FAILED;
            }
        })).start();
    }

    /**
     * Opens the package installer on the downloaded APK.
     */
    public void install(Context context) {
        if (mOtaModel == null || !mOtaModel.apkIsReady) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile(mOtaModel.versionCode)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Deletes the folder and all it holds.
     */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
