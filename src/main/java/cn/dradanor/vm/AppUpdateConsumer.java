/*
 * Handles the result of the app-update request. It reads the OTA model, takes the fifth
 * dot-separated field of its version string as the version code, and marks an update as needed
 * when that code is greater than 32. When an update is needed it asks the download helper to check
 * the package, and it always posts the wrapped model to the view model. A missing model, a version
 * string with fewer than five fields, or a field that is not a number posts null instead.
 */
package cn.dradanor.vm;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.data.remote.BaseResultEntity;
import cn.ralravik.ota.OtaModel;
import cn.ralravik.util.downloadutils.DownLoadUtils;
import cn.dradanor.entity.AppUpdate;

import io.reactivex.functions.Consumer;

class AppUpdateConsumer implements Consumer<BaseResultEntity<OtaModel>> {
    final V2MainVM viewModel;

    AppUpdateConsumer(V2MainVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(BaseResultEntity<OtaModel> response) throws Exception {
        OtaModel otaModel = response.getResultEntity();
        if (otaModel == null) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        Lg.e("Taylor", "otaModel " + otaModel);
        AppUpdate appUpdate = new AppUpdate();
        appUpdate.mOtaModel = otaModel;

        String v = otaModel.version;
        String[] parts = v == null ? null : v.split("\\.");
        // For example, "1.0.2.7.35" splits into five fields, so parts[4] is "35", which is greater
        // than 32 and sets needUpdate; "1.0.2" has only three fields and posts null.
        if (parts == null || parts.length < 5) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        try {
            int vcode = Integer.parseInt(parts[4]);
            otaModel.versionCode = vcode;

            //软件里面的 版本code
            int versionCode = 32;

            //比现在高的
            if (vcode > versionCode) {
                otaModel.needUpdate = true;
            } else {
                otaModel.needUpdate = false;
            }
            if (otaModel.needUpdate) {
                DownLoadUtils.getInstance().checkIsDownLoadOk(otaModel.versionCode, otaModel);
            }
            viewModel.showAppUpdateTabbarDot.postValue(appUpdate);
        } catch (Exception e) {
            e.printStackTrace();
            viewModel.showAppUpdateTabbarDot.postValue(null);
        }

    }
}
