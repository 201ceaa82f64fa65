/*
 * Supplies a device's watch-face preview image URL. It first posts the URL cached in preferences,
 * then requests the device details from the server on an io thread. It rewrites the host in the
 * returned URL, caches it and posts it again. Helpers also download a preview with Glide at a
 * model-dependent size into a folder on external storage and copy files byte for byte.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.ralravik.App;
import cn.ralravik.util.FileUtil;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.entity.DeviceDetailBean;
import cn.dradanor.net.V2BaseHttpResponse;
import cn.dradanor.net.V2HttpHelper;
import cn.dradanor.vm.base.BaseBlueToothVM;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public class V2EquipmentVM extends BaseBlueToothVM {
    /**
     * Directory for downloaded previews, ending in a separator so file names can be appended.
     */
    public static String devicePreviewImagePath = FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + "previews" + File.separator;
    public MutableLiveData<String> deviceDetailData = new MutableLiveData<>();
    public V2EquipmentVM(Application application) {
        super(application);

    }
    @Override
    public void OnDataReceived(Message message) {
    }

    public void loadDevicePreImage(int deviceID){
        // The cached URL is posted at once, so the screen has a value while the request runs; it
        // may be null if nothing was cached yet.
        deviceDetailData.postValue(SharedPreferenceUtils.getInstance().getSAVE_WATCHFACEPREVIEWIMAGE(deviceID));
        obtainDeviceDetail(deviceID);
    }
    private void obtainDeviceDetail(int deviceID) {
        // Subscription and observation both run on the io scheduler, so the callbacks must use
        // postValue.
        V2HttpHelper.getV2HttpInterface().deviceDetail(String.valueOf(deviceID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<V2BaseHttpResponse<DeviceDetailBean>>() {
                    @Override
                    public void accept(V2BaseHttpResponse<DeviceDetailBean> deviceDetailBeanBaseHttpResponse) throws Exception {
                        //保存设备详情
                        SharedPreferenceUtils.getInstance().setSAVE_WATCHFACEPREVIEWIMAGE(deviceID,deviceDetailBeanBaseHttpResponse.getResult().getPreviewUrl().replace("203.0.113.10:8080","www.watchserver.example:8080"));

                        Log.e("lcq","设备ID===>>>"+deviceID+"设备缩略图===>>>"+deviceDetailBeanBaseHttpResponse.getResult().getPreviewUrl().replace("203.0.113.10:8080","www.watchserver.example:8080"));

                        deviceDetailData.postValue(deviceDetailBeanBaseHttpResponse.getResult().getPreviewUrl().replace("203.0.113.10:8080","www.watchserver.example:8080"));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //失败
                        Log.d("kkkkkk","获取设备详情失败");
                    }
                });
    }
    /**
     * 下载设备 预览图
     *
     * @param detailBean
     */
    private void downloadPreviewImage(DeviceDetailBean detailBean) {
        File file = new File(devicePreviewImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file is named after the device id with a .png suffix.
        saveImg(detailBean.getPreviewUrl(), devicePreviewImagePath, detailBean.getDeviceId() + ".png");
    }
    private void saveImg(String imageUrl, String outDir, String imageName) {
        File file = null;
        try {
            // The software model stored in preferences selects the download size.
            int softModel=(int)SharedPreferenceUtils.readObject(App.getInstance(),"SOFT_WARE_MODEL");
            // The listed models get 280x280, model 85 gets 360x360 and every other model 240x240.
            // For example, softModel 90 downloads at 280x280.
            if(softModel==82||softModel==83||softModel==84||softModel==86||softModel==88||softModel==90||softModel==91||softModel==92||softModel==93||softModel==95||softModel==96||softModel==97||softModel==98||softModel==100){

                // get() blocks until Glide has the file, so this must run off the main thread.
                file = Glide.with(this.getApplication()).load(imageUrl).downloadOnly(280, 280).get();
            }else if(softModel==85){
                file = Glide.with(this.getApplication()).load(imageUrl).downloadOnly(360, 360).get();
            }else{
                file = Glide.with(this.getApplication()).load(imageUrl).downloadOnly(240, 240).get();
            }

            // Adds the suffix only when it is missing: "12" becomes "12.png" while "12.png" is
            // kept.
            if (!imageName.endsWith("png")) {
                imageName = imageName + ".png";
            }
            // Copies from the file Glide returned into the output directory under the final name.
            copy(file, new File(outDir + File.separator + imageName));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies src to dst in 1024-byte chunks. Errors are printed instead of thrown, and the streams
     * are closed in finally.
     */
    public static void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;

            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
