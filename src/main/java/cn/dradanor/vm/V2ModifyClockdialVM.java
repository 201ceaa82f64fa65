/*
 * Holds the state of an editable watch face (background image path, time position, content shown
 * above and below the time, and text color) in a LiveData object that UI screens observe and
 * change. The state is loaded from a JSON string in shared preferences when the view model is
 * built, updated from device replies through cmd2WatchInfo, and saved back by processDefaultFile.
 * cBinFile turns the current state into a binary file in the edit folder: a short settings-only
 * record when the default image is kept, or a header followed by the whole image in 16-bit pixels
 * when a new photo was picked. The changePhoto flag, set by processDefaultFileCache, decides which
 * path both saving and file building take. Transfer progress reported by the Bluetooth layer is
 * forwarded to the progress LiveData.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.util.FileUtil;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.Utils;
import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ClockDialTextColorBean;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.utils.V2FileUtil;
import cn.dradanor.utils.watchprocesshelper.GetAssetFiles;
import cn.dradanor.vm.base.BaseBlueToothVM;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class V2ModifyClockdialVM extends BaseBlueToothVM {
    public static final String WATCHEDITDEFAULT = "watcheditdefault";
    public static final String WATCHEDIT = "watchedit";
    public static String fileDefaultName = "icon_dial_0_default.png";
    /**
     * 时间字体颜色
     */
    public static List<ClockDialTextColorBean> TEXT_COLORS = new ArrayList<>();
    /**
     * Each option pairs the value sent to the watch with a string resource for the picker; the
     * list order is the order shown on screen, and the value is not always equal to the index.
     */
    public static List<ClockDialOtherData> TIME_POSITIONS = new ArrayList<>();
    public static List<ClockDialOtherData> ABOVE_TIMES = new ArrayList<>();
    public static List<ClockDialOtherData> BELOW_TIMES = new ArrayList<>();
    /**
     * Six-entry position list; TIME_POSITIONS offers only the first two of these values.
     */
    public static List<ClockDialOtherData> TIME_POSITIONS_JR = new ArrayList<>();

    /**
     * 数据的对象
     */
    public MutableLiveData<ModifyWatchInfo> watchInfo = new MutableLiveData<>();
    /**
     * Cache folder under the custom watch face's own folder, built the same way as the default
     * image path further down.
     */
    public String fileCachePath = FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator + V2ChoiceClockdialVM.customId + File.separator + "cache" + File.separator;
    public String watchPath = "watchEdit";
    /**
     * Edit folder that holds the single current background image and also receives the generated
     * .bin files; processDefaultFile empties it before copying a new image in.
     */
    public String modifyFileDefaultPath = V2ChoiceClockdialVM.filePathDefault + watchPath + File.separator;
    public String fileChoiceName = "choicepic";

    static {
        TEXT_COLORS.add(new ClockDialTextColorBean(-1));
        TEXT_COLORS.add(new ClockDialTextColorBean(-16777206));
        TEXT_COLORS.add(new ClockDialTextColorBean(-860874));
        TEXT_COLORS.add(new ClockDialTextColorBean(-2085097));
        TEXT_COLORS.add(new ClockDialTextColorBean(-1536885));
        TEXT_COLORS.add(new ClockDialTextColorBean(-10249559));
        TEXT_COLORS.add(new ClockDialTextColorBean(-16442380));
        TEXT_COLORS.add(new ClockDialTextColorBean(-5510938));
        TEXT_COLORS.add(new ClockDialTextColorBean(-7865814));

        TIME_POSITIONS_JR.add(new ClockDialOtherData(0, R.string.watch_face_position_above));
        TIME_POSITIONS_JR.add(new ClockDialOtherData(1, R.string.watch_face_position_below));
        TIME_POSITIONS_JR.add(new ClockDialOtherData(2, R.string.watch_face_position_above_left));
        TIME_POSITIONS_JR.add(new ClockDialOtherData(3, R.string.watch_face_position_above_right));
        TIME_POSITIONS_JR.add(new ClockDialOtherData(4, R.string.watch_face_position_below_left));
        TIME_POSITIONS_JR.add(new ClockDialOtherData(5, R.string.watch_face_position_below_right));


        TIME_POSITIONS.add(new ClockDialOtherData(0, R.string.watch_face_position_above));
        TIME_POSITIONS.add(new ClockDialOtherData(1, R.string.watch_face_position_below));

        // Values here jump from 2 to 4 to 8, so code must turn a stored value into a list position
        // with indexOfDatas, not use it as an index: value 4 gives position 3.
        ABOVE_TIMES.add(new ClockDialOtherData(0, R.string.watch_face_none, "", 0));
        ABOVE_TIMES.add(new ClockDialOtherData(1, R.string.watch_face_date, "1/1", 0));
        ABOVE_TIMES.add(new ClockDialOtherData(2, R.string.watch_face_sleep, "00h00m", R.mipmap.watch_sleep));
        ABOVE_TIMES.add(new ClockDialOtherData(4, R.string.watch_face_heart, "000", R.mipmap.watch_heartrate));
        ABOVE_TIMES.add(new ClockDialOtherData(8, R.string.watch_face_step, "0", R.mipmap.watch_steps));


        BELOW_TIMES.add(new ClockDialOtherData(0, R.string.watch_face_none, ""));
        BELOW_TIMES.add(new ClockDialOtherData(1, R.string.watch_face_date, "1/1"));
        BELOW_TIMES.add(new ClockDialOtherData(2, R.string.watch_face_sleep, "00h00m", R.mipmap.watch_sleep));
        BELOW_TIMES.add(new ClockDialOtherData(4, R.string.watch_face_heart, "000", R.mipmap.watch_heartrate));
        BELOW_TIMES.add(new ClockDialOtherData(8, R.string.watch_face_step, "0", R.mipmap.watch_steps));


    }

    /**
     * Serializes ModifyWatchInfo to and from the shared preference string read in the constructor
     * and written in processDefaultFile.
     */
    Gson gson = new Gson();

    public V2ModifyClockdialVM(Application application) {
        super(application);
        String jsonStr = SharedPreferenceUtils.getInstance().getModifyWatchFaceInfo();
        // If the edit folder cannot be listed, jsonStr2Data returns early and watchInfo stays
        // null; every public method below checks for null or assumes it was set.
        jsonStr2Data(jsonStr);

    }

    /**
     * Builds the starting state from the saved JSON, or from a fresh ModifyWatchInfo when nothing
     * was saved, then fills in a missing image path from the edit folder.
     */
    private void jsonStr2Data(String jsonStr) {
        ModifyWatchInfo modifyWatchInfo;
        File f;
        if (TextUtils.isEmpty(jsonStr)) {
            modifyWatchInfo = new ModifyWatchInfo();
            if (TextUtils.isEmpty(modifyWatchInfo.getFilePath())) {
                f = new File(modifyFileDefaultPath);
                if (f.listFiles() == null)
                    return;
                // When the folder holds several pictures, each one overwrites the path, so the
                // last one listed wins.
                for (File file : f.listFiles()) {
                    if (V2FileUtil.isPic(file))
                        modifyWatchInfo.setFilePath(file.getAbsolutePath());
                }
                // A fresh state starts with the first entry of TEXT_COLORS; a state read from JSON
                // keeps its saved color.
                modifyWatchInfo.setColor(TEXT_COLORS.get(0).getColor());
            }
            watchInfo.setValue(modifyWatchInfo);
        } else {
            modifyWatchInfo = gson.fromJson(jsonStr, ModifyWatchInfo.class);
            if (TextUtils.isEmpty(modifyWatchInfo.getFilePath())) {
                f = new File(modifyFileDefaultPath);
                if (f.listFiles() == null)
                    return;
                for (File file : f.listFiles()) {
                    if (V2FileUtil.isPic(file))
                        modifyWatchInfo.setFilePath(file.getAbsolutePath());
                }
            }
            watchInfo.setValue(modifyWatchInfo);
        }


    }


    /**
     * Looks up the option whose device value equals time_pos; returns null when no entry matches,
     * so callers must handle that case.
     */
    public static ClockDialOtherData beanofDatas(int time_pos, List<ClockDialOtherData> datas) {
        ClockDialOtherData found = null;
        for (ClockDialOtherData data : datas) {
            if (time_pos == data.getValue()) {
                found = data;
                break;
            }
        }
        return found;
    }

    /**
     * Scales by separate x and y factors, so the image is stretched to the exact size without
     * keeping its aspect ratio.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        resizedBitmap.setConfig(Bitmap.Config.RGB_565);
        return resizedBitmap;
    }

    /**
     * Copies the face settings reported by the device into the current state; the device color
     * arrives as a packed 16-bit value and is widened to an Android ARGB int before storage.
     */
    public void cmd2WatchInfo(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 value) {
        if (value != null && watchInfo.getValue() != null) {
            ModifyWatchInfo modifyWatchInfo = watchInfo.getValue();

            modifyWatchInfo.setTime_pos(value.getTime_pos());
            modifyWatchInfo.setTime_down(value.getTime_down());

            modifyWatchInfo.setTime_up(value.getTime_up());

            // Re-setting the same object is what makes observers redraw with the new values.
            modifyWatchInfo.setColor(colorWithBGR565Value(value.getColor()));
            watchInfo.setValue(modifyWatchInfo);


        }
    }

    /**
     * Reverse of bgr565Value: blue comes from bits 11 to 15, green from bits 5 to 10, red from
     * bits 0 to 4, each scaled up to 0 to 255. For 0x001F, red is 31*255/31 = 255 and green and
     * blue are 0, giving opaque red.
     */
    public static int colorWithBGR565Value(int bgr565Value) {
        int blue = (bgr565Value >> 11 & 0x1f) * 255 / 31;
        int green = (bgr565Value >> 5 & 0x3f) * 255 / 63;
        int red = (bgr565Value >> 0 & 0x1f) * 255 / 31;
        return (Color.argb(255, red, green, blue));
    }

    public void bean2Json() {
        processDefaultFile();
    }

    /**
     * 处理默认文件问题
     */
    public void processDefaultFile() {
        if (watchInfo.getValue() == null)
            return;
        String filePath = watchInfo.getValue().getFilePath();
        // A changed photo that already lives in the edit folder was copied earlier, so nothing is
        // copied or saved again.
        if (changePhoto && filePath.startsWith(modifyFileDefaultPath))
            return;
        String newFilePath = "";
        if (!filePath.endsWith(fileDefaultName) && changePhoto) {
            File file = new File(modifyFileDefaultPath);
            File[] f = file.listFiles();
            if (f != null && f.length > 0) {
                // Clearing the folder first keeps only one picture in it, which jsonStr2Data
                // depends on when it picks the image path from the folder listing.
                for (File aF : f) {
                    aF.delete();
                }
                newFilePath = modifyFileDefaultPath + fileChoiceName + System.currentTimeMillis() + ".jpg";
                GetAssetFiles.copyFile(filePath, newFilePath);
            }
        } else if (filePath.endsWith(fileDefaultName)) {
            File file = new File(modifyFileDefaultPath);
            File[] f = file.listFiles();
            if (f != null && f.length > 0) {
                for (File aF : f) {
                    aF.delete();
                }
            }
            newFilePath = modifyFileDefaultPath + fileDefaultName;
            GetAssetFiles.copyFile(FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator + V2ChoiceClockdialVM.customId + File.separator + WATCHEDITDEFAULT + File.separator + fileDefaultName, modifyFileDefaultPath + fileDefaultName);
        }
        ModifyWatchInfo newWatchInfo = watchInfo.getValue();
        if (newWatchInfo != null) {
            newWatchInfo.setFilePath(newFilePath);
            SharedPreferenceUtils.getInstance().setModifyWatchFaceInfo(gson.toJson(newWatchInfo));
        }


    }


    /**
     * Turns a picker position into the device value, the reverse of indexOfDatas; throws if
     * position is outside the list.
     */
    public int valueofDatas(int position, List<ClockDialOtherData> datas) {
        return datas.get(position).getValue();


    }

    /**
     * Falls back to position 0 when no entry has the value, so an unknown saved value shows the
     * first option instead of failing.
     */
    public int indexOfDatas(int time_pos, List<ClockDialOtherData> datas) {
        int indexOfDatas = 0;
        for (ClockDialOtherData data : datas
        ) {
            if (time_pos == data.getValue()) {
                indexOfDatas = datas.indexOf(data);
                break;
            }
        }
        return indexOfDatas;
    }

    public String[] datas2Strings(List<ClockDialOtherData> datas) {
        String[] strings = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            strings[i] = App.getInstance().getResources().getString(datas.get(i).getShow());
        }
        return strings;
    }

    /**
     * Set only by processDefaultFileCache(true, ...); decides whether processDefaultFile copies a
     * photo and whether cBinFile sends image pixels or settings only.
     */
    boolean changePhoto = false;

    /**
     * 图片地址
     */
    public void processDefaultFileCache(boolean isChange, String filePath) {
        if (watchInfo.getValue() == null)
            return;
        if (isChange) {
            changePhoto = true;
            watchInfo.getValue().setFilePath(filePath);
            watchInfo.setValue(watchInfo.getValue());

        } else {
            watchInfo.getValue().setFilePath(FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator + V2ChoiceClockdialVM.customId + File.separator + WATCHEDITDEFAULT + File.separator + fileDefaultName);
            watchInfo.setValue(watchInfo.getValue());
        }


    }


    /**
     * Settings-only record, 6 bytes: position, above content, below content, two color bytes, then
     * a flag that is 1 for the default image and 0 otherwise. Any other case goes to the overload
     * that adds the image pixels.
     */
    public String cBinFile(ImageView ivExample) {
        ModifyWatchInfo modifyWatchInfo = watchInfo.getValue();
        if (modifyWatchInfo == null)
            return null;
        Lg.d("cBinfile filepath =" + modifyWatchInfo.getFilePath());

        byte[] buffer = null;

        if (modifyWatchInfo.getFilePath().endsWith(fileDefaultName) || !changePhoto) {
            buffer = new byte[6];
            buffer[0] = (byte) modifyWatchInfo.getTime_pos();//位置
            buffer[1] = (byte) modifyWatchInfo.getTime_up();//上方显示内容
            buffer[2] = (byte) modifyWatchInfo.getTime_down();//下方显示内容
            byte[] color = ByteUtil.int2bytes2(bgr565Value(modifyWatchInfo.getColor()));
            System.arraycopy(color, 0, buffer, 3, 2);
            if (modifyWatchInfo.getFilePath().endsWith(fileDefaultName))
                buffer[5] = 1;
            else
                buffer[5] = 0;


            File file;
            // The millisecond timestamp in the name keeps each build from overwriting an earlier
            // file, so the exists check normally passes.
            file = new File(modifyFileDefaultPath, "bin" + System.currentTimeMillis() + ".bin");

            if (!file.exists()) {
                try {
                    file.createNewFile();
                    writeBytesToFile(buffer, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return file.getAbsolutePath();
        } else
            return cBinFile();

    }

    /**
     * Copies the array to the file in 1024-byte chunks and overwrites any earlier contents.
     */
    public static void writeBytesToFile(byte[] bytes, File file) throws IOException {
        OutputStream os = new FileOutputStream(file);
        InputStream is = new ByteArrayInputStream(bytes);
        int read = 0;
        byte[] buffer = new byte[1024];
        while ((read = is.read(buffer)) != -1) {
            os.write(buffer, 0, read);
        }
        is.close();
        os.close();
    }


    /**
     * Packs an ARGB color into 16 bits with blue at the top: blue's top 5 bits go to bits 11 to
     * 15, green's top 6 bits to bits 5 to 10, red's top 5 bits to bits 0 to 4. White 0xFFFFFFFF
     * gives 0xF800 + 0x07E0 + 0x1F = 0xFFFF.
     */
    public static int bgr565Value(int argb) {
        int blue = argb & 0xff;
        int green = (argb >> 8) & 0xff;
        int red = (argb >> 16) & 0xff;
        return (((blue >> 3) << 11) + ((green >> 2) << 5) + (red >> 3));
    }

    /**
     * Builds the full image file: a 10-byte header (position, above, below, 2 color bytes, image
     * flag, 2 width bytes, 2 height bytes) followed by 2 bytes per pixel in row order.
     */
    private String cBinFile() {
        int model = (int) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_MODEL");
        int width = 240;
        int height = 240;

        // 10 字节头部 + 每像素 2 字节
        byte[] buffer = null;
        // The listed models use 240 x 280, so the buffer is 10 + 240*280*2 = 134410 bytes; model
        // 85 uses 320 x 360 for 230410 bytes, and all others keep 240 x 240 for 115210 bytes.
        if (model == 82 || model == 83 || model == 84 || model == 86 || model == 88 || model == 90 || model == 91 || model == 92 || model == 93 || model == 95 || model == 96 || model == 97 || model == 98 || model == 100) {
            width = 240;
            height = 280;
            buffer = new byte[10 + width * height * 2];
        } else if (model == 85) {
            width = 320;
            height = 360;
            buffer = new byte[10 + width * height * 2];
        } else {
            buffer = new byte[10 + width * height * 2];
        }


        Bitmap bitmap = resizeImage(watchInfo.getValue().getFilePath(), width, height);
        Log.d("zhou", "width=" + bitmap.getWidth() + " height =" + bitmap.getHeight());
        // The sampled decode does not promise the exact target size, and getPixels below needs
        // exactly width by height pixels, so any mismatch is stretched to fit.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height)
            bitmap = changeBitmapSize(bitmap, width, height);


        int i = width * height;
        int[] pixels = new int[i];
        bitmap.getPixels(pixels, 0, width, 0, 0,
                width, height);

        int offSet = 0;
        ModifyWatchInfo modifyWatchInfo = watchInfo.getValue();
        buffer[offSet] = (byte) modifyWatchInfo.getTime_pos();//位置
        offSet += 1;
        buffer[offSet] = (byte) modifyWatchInfo.getTime_up();//上方显示内容
        offSet += 1;
        buffer[offSet] = (byte) modifyWatchInfo.getTime_down();//下方显示内容
        offSet += 1;
        byte[] color = ByteUtil.int2bytes2(bgr565Value(modifyWatchInfo.getColor()));
        System.arraycopy(color, 0, buffer, offSet, 2);
        offSet += 2;
        // Here the flag is 0 for the default image and 2 for a custom one, unlike the 1 and 0 used
        // in the 6-byte record.
        if (modifyWatchInfo.getFilePath().endsWith(fileDefaultName))
            buffer[offSet] = 0x00;//默认图片
        else
            buffer[offSet] = 0x02;//自定义图片
        offSet += 1;

        color = ByteUtil.int2bytes2(width);
        System.arraycopy(color, 0, buffer, offSet, 2);
        offSet += 2;
        color = ByteUtil.int2bytes2(height);
        System.arraycopy(color, 0, buffer, offSet, 2);
        offSet += 2;

        for (i = 0; i < pixels.length; i++) {
            int p = RGB888ToRGB565(pixels[i]);
            Log.d("zhou", "i=" + i + "pixels[i]=" + Integer.toHexString(pixels[i]) + "p=" + Integer.toHexString(p) + "bytes =" + Arrays.toString(int2byte2(p)));

            // int2byte2 writes the high byte first, so a pure blue pixel 0xF800 becomes the bytes
            // F8 00.
            System.arraycopy(int2byte2(p), 0, buffer, offSet, 2);
            offSet += 2;

        }

        File file;
        file = new File(modifyFileDefaultPath, "bin" + System.currentTimeMillis() + ".bin");
        if (!file.exists()) {
            try {
                file.createNewFile();
                writeBytesToFile(buffer, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return file.getAbsolutePath();

    }

    /**
     * First pass reads only the image bounds so the sample size can be computed without loading
     * the pixels; the second pass decodes the smaller bitmap.
     */
    public static Bitmap resizeImage(String path, int width, int height) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 计算缩放比
        options.inSampleSize = Utils.calculateInSampleSize(options, width, height);

        // 缓冲区中创建位图的首选配置。如果为空，则使用 ARGB_8888。
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);

    }

    /**
     * Stretches to the exact target size with independent x and y scale factors, as the static
     * resizeImage does, without changing the pixel format.
     */
    private Bitmap changeBitmapSize(Bitmap bmpSrc, int newWidth, int newHeight) {
        int oldWidth = bmpSrc.getWidth();
        int oldHeight = bmpSrc.getHeight();
        Log.e("width", "width:" + oldWidth);
        Log.e("height", "height:" + oldHeight);
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the Bitmap
        matrix.postScale(((float) newWidth) / oldWidth, ((float) newHeight) / oldHeight);
        Bitmap resized = Bitmap.createBitmap(bmpSrc, 0, 0, oldWidth, oldHeight, matrix, true);
        int newImgWidth = resized.getWidth();
        int newImgHeight = resized.getHeight();
        Log.e("newWidth", "newWidth" + newImgWidth);
        Log.e("newHeight", "newHeight" + newImgHeight);
        return resized;
    }

    /**
     * RRRRRRRR GGGGGGGG BBBBBBBB
     * 转为 BGR565（蓝色在高位）
     */
    public static int RGB888ToRGB565(int rgb) {
        int red = (rgb >> 19) & 0x1f;
        int green = (rgb >> 10) & 0x3f;
        int blue = (rgb >> 3) & 0x1f;
        return red | ((blue << 11) | (green << 5));
    }

    /**
     * Big-endian split of the low 16 bits; anything above bit 15 is dropped.
     */
    public static byte[] int2byte2(int res) {
        byte[] targets = new byte[2];
        targets[1] = (byte) (res & 0xff);// 最低位
        targets[0] = (byte) ((res >> 8) & 0xff);
        return targets;
    }

    @Override
    public void OnDataReceived(Message msg) {

        // 表盘修改传输进度
        if (msg.what == -325001435) {
            // arg1 carries the progress number, which observers of progress display.
            progress.setValue(msg.arg1);
        }

    }

    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    /**
     * Uses the same condition as cBinFile's choice of the 6-byte record, so callers can tell in
     * advance whether only settings will be sent; watchInfo must already hold a value.
     */
    public boolean isDefaultOrNoChange() {
        boolean defaultOrNoChange = false;
        String filePath = watchInfo.getValue().getFilePath();
        if (!changePhoto || filePath.endsWith(fileDefaultName))
            defaultOrNoChange = true;
        return defaultOrNoChange;
    }
}
