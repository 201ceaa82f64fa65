package cn.dradanor.vm;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.data.remote.BaseResultEntity;
import cn.ralravik.ota.OtaModel;
import cn.ralravik.util.downloadutils.DownLoadUtils;
import cn.dradanor.entity.AppUpdate;

import io.reactivex.functions.Consumer;

/**
 * Maps an app-update response to showAppUpdateTabbarDot. A null result posts null.
 */
class AppUpdateConsumer implements Consumer<BaseResultEntity<OtaModel>> {
    final V2MainVM viewModel;

    AppUpdateConsumer(V2MainVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(BaseResultEntity<OtaModel> BaseResultEntity) throws Exception {
        OtaModel otaModel1 = BaseResultEntity.getResultEntity();
        if (otaModel1 == null) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        Lg.e("Taylor", "otaModel " + otaModel1);
        AppUpdate appUpdate = new AppUpdate();
        appUpdate.mOtaModel = otaModel1;

        String v = otaModel1.version;
        String[] sp1 = v == null ? null : v.split("\\.");
        if (sp1 == null || sp1.length < 5) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        // The fifth dot-separated field is the version code. "1.0.0.0.33" gives 33, which is above
        // the fixed 32, so an update is needed.
        try {
            int vcode = Integer.parseInt(sp1[4]);
            otaModel1.versionCode = vcode;

            //软件里面的 版本code
            int versionCode = 32;

            //比现在高的
            if (vcode > versionCode) {
                otaModel1.needUpdate = true;
            } else {
                otaModel1.needUpdate = false;
            }
            if (otaModel1.needUpdate) {
                // Download is checked only for a newer version. The dot value is posted either
                // way, carrying needUpdate for the UI.
                DownLoadUtils.getInstance().checkIsDownLoadOk(otaModel1.versionCode, otaModel1);
            }
            viewModel.showAppUpdateTabbarDot.postValue(appUpdate);
        } catch (Exception e) {
            e.printStackTrace();
            viewModel.showAppUpdateTabbarDot.postValue(null);
        }

    }
}
