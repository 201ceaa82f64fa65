/*
 * Presenter for the equipment screen: it pushes the battery level and the connection state into
 * its view, and it assembles OTA request parameters. start() seeds the view from the cached
 * battery value and the current BLE connection state. The two handle methods are also the entry
 * points for later BLE updates, and each forwards straight to the view stored at construction.
 */
package cn.ralravik.Equipment;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.ota.OtaUpdateService;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.Locale;

public class EquipmentPresenter implements EquipmentContract.Presenter {

    private EquipmentContract.View mEquipmentView;
    private static String TAG = "EquipmentPresenter";

    public static boolean isNeedOta = false;

    public EquipmentPresenter(EquipmentContract.View view) {
        mEquipmentView = view;
    }


    public void     reqOtaUpdateInfo(String version){

        // Gathers the OTA request parameters; no request is sent from here.
        if (version == null || version.length() <= 0)
        {
            return;
        }
        // A null or empty version has already returned above, so substring(0,1) cannot fail here.
        String language = Locale.getDefault().getLanguage();

        // Language type is "0" when the default language contains "zh" and "1" otherwise, so "en"
        // gives "1". Only the first character of the version is kept, so "2.1.0" gives "2".
        String language_type = language.contains("zh")?"0":"1";
        String ota_version = version.substring(0,1);
        String band_mac = SharedPreferenceUtils.getInstance().getBindDeviceType() + "";
        OtaUpdateService request = YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class);
        String model_id = SharedPreferenceUtils.getInstance().getBlueDeviceName();
    }

    @Override
    public void start() {
        // 显示电量
        handleBleRecvBattery(SharedPreferenceUtils.getInstance().getDeviceBattery());
        // 显示设备连接状态
        handleBleRecvConnectState(K6BlueTools.getCurrConnectState());
    }

    @Override
    public void handleBleRecvBattery(int battery) {
        mEquipmentView.showBattery(battery);
    }

    @Override
    public void handleBleRecvConnectState(int connectState) {
        mEquipmentView.showConnectState(connectState);
    }
}
