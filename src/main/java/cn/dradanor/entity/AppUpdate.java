package cn.dradanor.entity;

import cn.ralravik.ota.OtaModel;

/**
 * The app update the server offers; null model means none.
 */
public class AppUpdate {
    public OtaModel mOtaModel;

    public boolean isNeedUpdate() {
        return mOtaModel != null && mOtaModel.needUpdate;
    }
}
