/*
 * Checks the server for newer band firmware and, on request, downloads it and hands it to the
 * Bluetooth layer. start reads the stored software version and queries the update service on an io
 * thread. It reports the result to the view on the main thread and keeps the answer in
 * mOtaUpdateModel. startOtaUpdate must come after a successful check, because it reads version and
 * downloadUrl from that model. It downloads the image into the app's external files folder and
 * passes a JSON with the path and versions to K6BlueTools.startOTA; failures from either step
 * reach the view as showOtaUpdateError(1).
 */
package cn.ralravik.ota;

import android.util.Log;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.remote.BaseResultEntity;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.listener.OnDownLoadListener;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.utils.DownloadFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OtaPresenter implements OtaContract.Presenter, OtaFileDownloadListener {
    private String mOtaSaveFilePath;//ota升级下载路径
    private OtaContract.View mOtaView;
    private static String TAG = "OtaPresenter";

    public OtaPresenter(OtaContract.View otaView) {
        this.mOtaView = otaView;
    }

    /**
     * 保存ota文件到本地
     * @param ota
     * @param folder
     * @param name
     */
    public static void writeFile(byte[] ota, String folder, String name) throws IOException {

        // mkdir creates only the last missing folder level. destFile is built from name alone, so
        // callers must pass the complete path; folder is used only to make sure the directory
        // exists.
        File folderFile = new File(folder);
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        File destFile = new File(name);
        // Any old file with that name is deleted and recreated before the bytes are written.
        if (destFile.exists()) {
            destFile.delete();
        }
        FileOutputStream fos = null;
        try {
            destFile.createNewFile();
            fos = new FileOutputStream(destFile);
            fos.write(ota);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过url获取ota文件，存到byte[]里并返回
     * @param urlPath  url
     * @return
     * @throws Exception
     */
    public static byte[] getBinFromServer(String urlPath) throws Exception {
        URL url = new URL(urlPath);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 连接超时为5秒
        conn.setConnectTimeout(5000);
        // 返回的数据的长度，即文件的大小
        int fileLength = conn.getContentLength();
        // getContentLength returns -1 when the length is unknown, so the buffer then starts at
        // size 0 and grows as bytes arrive. A 300 KB file with a known length gets a 300 KB buffer
        // up front.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(fileLength < 0 ? 0 : fileLength);

        InputStream inStream = conn.getInputStream();
        BufferedInputStream br = new BufferedInputStream(inStream);
        int l;
        // Reads in 1024-byte chunks; write uses l so the last, partial chunk adds only its real
        // bytes.
        byte[] tmp = new byte[1024];
        try {
            while ((l = br.read(tmp)) != -1) {
                buffer.write(tmp, 0, l);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            br.close();
            inStream.close();
        }

        return buffer.toByteArray();
    }

    /**
     * Copies an OkHttp body to mOtaSaveFilePath. Returns true only when the whole stream has been
     * written and flushed; any IOException, including one from close, gives false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File otaFile = new File(mOtaSaveFilePath);

            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[1024];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(otaFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at the end of the stream.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Closing happens in finally. A failure while closing is caught by the outer catch
                // and also returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public void onStartDownload() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinishDownload() {

    }

    @Override
    public void onFail(String errorInfo) {
    }


    /**
     * Set only by a check whose result has updateFlag above zero; startOtaUpdate dereferences it,
     * so a successful check must come first.
     */
    private OtaModel mOtaUpdateModel;

    //初始化查看更新
    @Override
    public void start() {
        // Shows type 0 before the request, so the update button and progress views start hidden.
        mOtaView.showOtaUpdateError(0);
        String softwareVer = (String) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_VERSION");
        Log.e("lcq", "ota===>>> 初始化" + softwareVer);
        reqOtaUpdateInfo(softwareVer);
    }

    private void reqOtaUpdateInfo(final String softwareVer) {
        Log.e("lcq", "ota===>>> 初始化" + softwareVer);
        // Without a stored version, no request is sent and the view keeps the type 0 state.
        if (softwareVer != null && softwareVer.length() > 0) {
            // getLanguage gives codes such as "zh" or "en"; any Chinese variant maps to "chs" and
            // everything else maps to "en".
            String language = Locale.getDefault().getLanguage();//en  zh
            if (language.contains("zh")) {
                language = "chs";//中文
            } else {
                language = "en";//英文,其他也英文
            }
            // Read without a null check, so stored device info must exist whenever a version is
            // stored.
            K6_DevInfoStruct devInfo = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_DEVINFO");
            OtaUpdateService otaUpdateService = YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class);
            Log.e("lcq", "getCustomer_id===>>> " + String.valueOf(devInfo.getCustomer_id()) + "getCustomer_id====>>>" + String.valueOf(devInfo.getCustomer_id()) + "language====>>>" + language + "appVer====>>>2.1.2softwareVer====>>>" + softwareVer);

            Observable<BaseResultEntity<OtaModel>> call = otaUpdateService.getOtaInfo(String.valueOf(devInfo.getCustomer_id()), String.valueOf(devInfo.getCustomer_id()), language, "2.1.2", softwareVer);
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so both consumers may touch the view.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResultEntity<OtaModel>>() {
                        @Override
                        public void accept(BaseResultEntity<OtaModel> otaModelBaseResultEntity) throws Exception {
                            OtaModel otaModel = otaModelBaseResultEntity.getResultEntity();
                            Log.e(TAG, "otaModel " + otaModel);
                            // A null result or an updateFlag of 0 or below counts as no update
                            // (type 0). A network or parse failure goes to the error consumer
                            // instead (type 1).
                            if (otaModel != null && otaModel.updateFlag > 0) {
                                mOtaUpdateModel = otaModel;
                                mOtaView.showOtaUpdateInfo(otaModel, softwareVer);
                            } else {
                                mOtaView.showOtaUpdateError(0);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "throwable " + throwable);
                            mOtaView.showOtaUpdateError(1);
                        }
                    });
        }
    }

    @Override
    public void startOtaUpdate() {
        // Read again from preferences at click time and sent to the device as devVer.
        final String devVer = (String) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_VERSION");
        final String netVersion = mOtaUpdateModel.version;
        final String otaFileUrl = mOtaUpdateModel.downloadUrl;
        Log.e("lcq", "Ota===>>>" + otaFileUrl);
        // Emits 1 only after the download has finished and startOTA has been called; any failure
        // arrives as onError.
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                //创建下载文件夹
                String download_path = App.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/yuedong";
                File mDownloadFilePath = new File(download_path);
                if (!mDownloadFilePath.exists()) {
                    mDownloadFilePath.mkdir();
                }
                // Example: netVersion "1.2" gives download_path + "/YD_device(V1.2).img".
                final String otaFilePath = download_path + "/YD_device(V" + netVersion + ").img";
                String downloadDirPath = mDownloadFilePath.getCanonicalPath() + File.separator;
                // netVersion comes from the server and could contain "../". The canonical paths
                // are compared, so a name that resolves outside the download folder is rejected
                // before anything is written. The trailing separator stops a sibling folder whose
                // name merely starts with the same text from passing.
                if (!new File(otaFilePath).getCanonicalPath().startsWith(downloadDirPath)) {
                    emitter.onError(new IOException("invalid ota file path"));
                    return;
                }
                try {
                    DownloadFileUtil.execute(otaFileUrl, otaFilePath, new OnDownLoadListener() {
                        @Override
                        public void onSuccess(File file) {
                                try {
                                    // The JSON carries url (the local image path), netVer and
                                    // devVer; this string is what K6BlueTools.startOTA receives.
                                    JSONObject obj = new JSONObject();
                                    obj.put("url", otaFilePath);
                                    obj.put("netVer", mOtaUpdateModel.version);
                                    obj.put("devVer", devVer);
                                    Log.d("zhou",""+obj.toString());

                                    Log.e("lcq", "Ota下载成功后===>>>" + obj.toString());
                                    K6BlueTools.startOTA(obj.toString());
                                    emitter.onNext(1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                        }

                        @Override
                        public void onError(Throwable e, boolean errorCallBack) {
                            emitter.onError(e);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // 如果有异常，直接传递给观察者
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        Log.i("OtaPresenter", "accept-success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("OtaPresenter", "accept-throwable");
                        // Any failure (bad path, download error or startOTA exception) shows error
                        // type 1, which clears the tip text.
                        mOtaView.showOtaUpdateError(1);
                    }
                });

    }


}
