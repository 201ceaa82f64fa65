package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.FileUtil;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.utils.HomePageShowBaseDevSystemIdUtils;
import cn.dradanor.utils.V2FileUtil;
import cn.dradanor.utils.watchprocesshelper.GetAssetFiles;
import cn.dradanor.vm.base.BaseBlueToothVM;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表盘选择: the faces of the connected watch in the order of their index on the watch: the built-in
 * faces copied from assets (0 and 1), the custom face (2) and the face last installed from the
 * server (3).
 */
public class V2ChoiceClockdialVM extends BaseBlueToothVM {
    /**
     * 表盘文件目录, under KronosFit on the SD card; one folder per customer id below it.
     */
    public static final String WATCH_MAIN_PATH = "watchface";
    /**
     * 内置表盘图片, the folder in assets and under filePathDefault.
     */
    public static final String WATCHDEFAULT = "watchdefault";
    public static final int INDEX_CUSTOM = 2;
    public static final int INDEX_MORE = 3;
    /**
     * 当前设备的客户号, from the device info the watch sent.
     */
    public static int customId;
    /**
     * 当前设备的表盘目录, ending with a separator.
     */
    public static String filePathDefault = facePath();

    public MutableLiveData<List<ChoiceWatchInfoShowBean>> watchList = new MutableLiveData<>();
    /**
     * 0 round, 1 square.
     */
    public int faceType;
    /**
     * The device id the server lists the faces for.
     */
    public int deviceId;
    private int currentFace;
    private K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 watchFaceInfo;

    public V2ChoiceClockdialVM(Application application) {
        super(application);
        Integer model = (Integer) SharedPreferenceUtils.readObject(application, "SOFT_WARE_MODEL");
        customId = model == null ? 0 : model;
        filePathDefault = facePath();
        InterfaceShowConfig.EquipmentBean equipment = new HomePageShowBaseDevSystemIdUtils(application).getByCustomId(customId).getEquipment();
        faceType = equipment.getWatchFaceType();
        deviceId = equipment.getWatchFaceId();
        K6_Send_Watch_Face_And_Notification_Set set = (K6_Send_Watch_Face_And_Notification_Set) SharedPreferenceUtils.readObject(application, "WATCH_FACE");
        currentFace = set == null ? 0 : set.getWatch_face();
        // 已存在的文件不再拷贝
        GetAssetFiles.putAssetsToSDCard(application, WATCHDEFAULT, filePathDefault);
        GetAssetFiles.putAssetsToSDCard(application, V2ModifyClockdialVM.WATCHEDITDEFAULT, filePathDefault);
        // The custom face starts from the default picture, which V2ModifyClockdialVM looks for in watchEdit.
        if (!new File(filePathDefault, "watchEdit").exists()) {
            GetAssetFiles.copyFile(filePathDefault + V2ModifyClockdialVM.WATCHEDITDEFAULT + File.separator + V2ModifyClockdialVM.fileDefaultName,
                    filePathDefault + "watchEdit" + File.separator + V2ModifyClockdialVM.fileDefaultName);
        }
        refreshList();
        K6BlueTools.request_data_type_watch_face_info();
    }

    private static String facePath() {
        return FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + WATCH_MAIN_PATH + File.separator + customId + File.separator;
    }

    private String netFaceKey() {
        return "NET_WATCH_FACE_INFO" + customId;
    }

    public void refreshList() {
        List<ChoiceWatchInfoShowBean> list = new ArrayList<>();
        File[] defaults = new File(filePathDefault, WATCHDEFAULT).listFiles();
        if (defaults != null) {
            Arrays.sort(defaults);
            for (File file : defaults) {
                list.add(bean(0, file.getPath()));
            }
        }
        // The custom face shows the picture the editor saved last, as V2ModifyClockdialVM finds it.
        String picture = filePathDefault + V2ModifyClockdialVM.WATCHEDITDEFAULT + File.separator + V2ModifyClockdialVM.fileDefaultName;
        File[] edited = new File(filePathDefault, "watchEdit").listFiles();
        if (edited != null) {
            for (File file : edited) {
                if (V2FileUtil.isPic(file))
                    picture = file.getPath();
            }
        }
        ChoiceWatchInfoShowBean custom = bean(1, picture);
        custom.setK6_data_type_watch_face_info_cmd2(watchFaceInfo);
        list.add(custom);
        String more = (String) SharedPreferenceUtils.readObject(getApplication(), netFaceKey());
        if (more != null && new File(more).exists()) {
            list.add(bean(2, more));
        }
        if (currentFace < list.size()) {
            list.get(currentFace).setSelected(true);
        }
        watchList.setValue(list);
    }

    private ChoiceWatchInfoShowBean bean(int type, String imgPath) {
        ChoiceWatchInfoShowBean bean = new ChoiceWatchInfoShowBean();
        bean.setType(type);
        bean.setWatchType(faceType);
        bean.setImgPath(imgPath);
        return bean;
    }

    /**
     * Shows the face at this index on the watch; the notification switch stays as the watch gave it.
     */
    public void choiceWatchFace(int index) {
        K6_Send_Watch_Face_And_Notification_Set old = (K6_Send_Watch_Face_And_Notification_Set) SharedPreferenceUtils.readObject(getApplication(), "WATCH_FACE");
        K6_Send_Watch_Face_And_Notification_Set set = new K6_Send_Watch_Face_And_Notification_Set(index, old == null ? 0 : old.getNotification());
        K6BlueTools.sendWatchFace(set);
        watchFaceShown(set);
    }

    /**
     * A face file the watch took, which it now shows: the custom face, or a face from the server
     * with its picture.
     */
    public void watchFaceInstalled(int index, String imgPath) {
        if (imgPath != null) {
            SharedPreferenceUtils.saveObject(getApplication(), netFaceKey(), imgPath);
        }
        K6_Send_Watch_Face_And_Notification_Set old = (K6_Send_Watch_Face_And_Notification_Set) SharedPreferenceUtils.readObject(getApplication(), "WATCH_FACE");
        watchFaceShown(new K6_Send_Watch_Face_And_Notification_Set(index, old == null ? 0 : old.getNotification()));
        K6BlueTools.request_data_type_watch_face_info();
    }

    private void watchFaceShown(K6_Send_Watch_Face_And_Notification_Set set) {
        SharedPreferenceUtils.saveObject(getApplication(), "WATCH_FACE", set);
        currentFace = set.getWatch_face();
        refreshList();
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == 1843259536) { // 表盘信息, RCVD_DATA_TYPE_WATCH_FACE_INFO
            watchFaceInfo = (K6_DATA_TYPE_WATCH_FACE_INFO_CMD2) msg.getData().getSerializable("data");
            refreshList();
        } else if (msg.what == 780581602) { // 表盘
            K6_Send_Watch_Face_And_Notification_Set set = (K6_Send_Watch_Face_And_Notification_Set) msg.getData().getSerializable("data");
            if (set != null) {
                currentFace = set.getWatch_face();
                refreshList();
            }
        }
    }
}
