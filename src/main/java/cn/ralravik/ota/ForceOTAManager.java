/*
 * Decides from a device info struct whether the band firmware must be force-updated, and opens the
 * forced-update screen with a bundled image path. processForceOTA stores the struct, sets
 * needForceUpdate and launches the activity. The shown code only ever sets the flag to true, so
 * once set, isNeedForceUpdate stays true for the life of this instance.
 */
package cn.ralravik.ota;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.ralravik.App;
import cn.ralravik.baseActivity.ActivityController;
import cn.dradanor.view.activity.V2ForceOtaUpdateActivity;

/**
 * 检测手环是否需要强制更新
 */
public class ForceOTAManager {

    private static ForceOTAManager instance;
    private boolean needForceUpdate = false;
    private K6_DevInfoStruct mK6_DevInfoStruct;
    private static final String LINE = "_";

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    private ForceOTAManager() {

    }

    /**
     * Synchronized lazy singleton; every caller shares the same flag and the same last struct.
     */
    public static synchronized ForceOTAManager getInstance() {
        if (instance == null) {
            instance = new ForceOTAManager();
        }
        return instance;
    }

    public void processForceOTA(K6_DevInfoStruct k6DevInfoStruct) {

        mK6_DevInfoStruct = k6DevInfoStruct;

        // Customer ids 2, 3 and 4 take this branch. An update is needed when code id is below 6,
        // or is exactly 6 with picture id below 3. Example: customer 3, hardware 7, code 6,
        // picture 2 gives "v3_7_6_3_0.img".
        if (k6DevInfoStruct.getCustomer_id() < 5 && k6DevInfoStruct.getCustomer_id() > 1) {
            if (k6DevInfoStruct.getCode_id() < 6) {
                needForceUpdate = true;
                startForceOtaActivity("v" + k6DevInfoStruct.getCustomer_id() + LINE + k6DevInfoStruct.getHardware_id() + "_6_3_0.img");
            } else if (k6DevInfoStruct.getCode_id() == 6) {
                if (k6DevInfoStruct.getPicture_id() < 3) {
                    needForceUpdate = true;
                    startForceOtaActivity("v" + k6DevInfoStruct.getCustomer_id() + LINE + k6DevInfoStruct.getHardware_id() + "_6_3_0.img");
                }
            }
        } else if (k6DevInfoStruct.getCustomer_id() == 33) {
            if (k6DevInfoStruct.getCode_id() < 3) {
                needForceUpdate = true;
                startForceOtaActivity("v33_33_3_0_0.img");
            }
        }


    }

    /**
     * The screen is skipped when it is already open, so repeated device-info reports do not stack
     * copies.
     */
    private void startForceOtaActivity(String url) {
        if (!ActivityController.isExist(V2ForceOtaUpdateActivity.class.getName())) {
            // Reads mK6_DevInfoStruct, so processForceOTA must set it before this call.
            V2ForceOtaUpdateActivity.startActivity(App.getInstance(), "android_asset/" + url, mK6_DevInfoStruct);
        }
    }

}
