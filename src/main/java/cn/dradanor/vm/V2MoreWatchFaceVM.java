/*
 * Backs the extra watch-face screen. It fetches pages of face entries for deviceId into
 * requestListData, and it downloads a chosen entry's preview and binary before announcing them
 * through choiceJsonObject. refreshData and loadMoreData each switch v2RefreshHelper's mode and
 * then share obtainListData, which reads the page index from that same helper, so the mode must be
 * set before every request. Network failures from either path surface as a localized string on
 * showNetErrorToast. All LiveData here is updated with postValue because results arrive on io
 * threads.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.evdarex.apexbit.R;
import cn.ralravik.listener.OnDownLoadListener;
import cn.dradanor.entity.FaceMoreBaseBean;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.dradanor.net.V2BaseHttpResponse;
import cn.dradanor.net.V2HttpHelper;
import cn.dradanor.net.V2RefreshHelper;
import cn.dradanor.utils.DownloadFileUtil;
import cn.dradanor.view.activity.V2MoreWatchFaceActivity;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class V2MoreWatchFaceVM extends AndroidViewModel {

    /**
     * Receives each fetched page as a list that is never null; a page with no data arrives as an
     * empty list.
     */
    public MutableLiveData<List<FaceMoreDetailBean>> requestListData=new MutableLiveData();

    public MutableLiveData<JSONObject> choiceJsonObject=new MutableLiveData<>();


    public MutableLiveData<String> showNetErrorToast=new MutableLiveData();


    /**
     * Sent as a decimal string in the face list request, so set it before refreshing.
     */
    public int deviceId;

    /**
     * Copied into the JSON only when the second download succeeds, so the value it holds at that
     * moment is the one sent.
     */
    public int faceType;




    public void loadMoreData(){
        v2RefreshHelper.changeMode(1002);
        obtainListData();
    }

    private void obtainListData(){
        // The request both subscribes and observes on io threads, so both consumers run off the
        // main thread and can only use postValue. If the success consumer throws, for example when
        // getResult() returns null, RxJava hands that to the error consumer, which posts the
        // toast.
        V2HttpHelper.getV2HttpInterface().faceMore(deviceId+"",v2RefreshHelper.getPageIndex())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<V2BaseHttpResponse<FaceMoreBaseBean>>() {
            @Override
            public void accept(V2BaseHttpResponse<FaceMoreBaseBean> v2BaseHttpResponse) throws Exception {
                Lg.d("mira"+"fileinfo="+v2BaseHttpResponse);
                List<FaceMoreDetailBean> pageData = v2BaseHttpResponse.getResult().getPageData();
                if(pageData==null){
                    pageData = new ArrayList<>();
                }
                requestListData.postValue(pageData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showNetErrorToast.postValue(getApplication().getResources().getString(R.string.Comment_netWorkError));
            }
        });
    }

    public V2RefreshHelper v2RefreshHelper=new V2RefreshHelper();

    public void refreshData(){
        v2RefreshHelper.changeMode(1001);
        obtainListData();
    }


    public V2MoreWatchFaceVM(Application application) {
        super(application);
    }



    /**
     * Builds the target by plain concatenation of path and fileName, so path must end with a
     * separator. Missing folders are created and an existing file is replaced. Failures are only
     * printed, so the caller gets no signal.
     */
    static void writeFile(byte[] data, String path, String fileName) {
        File file2 = new File(path);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File destFile = new File(path + fileName);
        if (destFile.exists()) {
            destFile.delete();
        }
        FileOutputStream fos = null;
        try {
            destFile.createNewFile();
            fos = new FileOutputStream(destFile);
            fos.write(data);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Set to the preview image path once that download succeeds and before the binary download
     * starts, so it can name an image whose binary then failed.
     */
    public String currentChoiceFile;

    /**
     * Turns a title into one path segment: "Sport/Blue" becomes "Sport_Blue", and a null title
     * becomes the literal "null".
     */
    private static String toFileNamePart(String title) {
        if (title == null) {
            return "null";
        }
        return title.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }

    public void downloadChoiceFile(FaceMoreDetailBean bean) {
        Lg.e("V2MoreWatchFaceActivity","downloadChoiceFile:"+new Gson().toJson(bean));
        // The emitter never calls onNext, so only errors reach the subscriber, and success is
        // signalled only through choiceJsonObject. A null bean returns without emitting anything.
        Observable.create(e->{

            if(bean==null){
                return;
            }

            try {

                String title=toFileNamePart(bean.getTitle());
                // Each of the two paths makes its own currentTimeMillis call, so the two names can
                // carry different timestamps.
                String filePath=V2MoreWatchFaceActivity.myDefaultFilePath+"moredefault"+File.separator+title+"_"+System.currentTimeMillis()+".bin";
                String imgPath=V2MoreWatchFaceActivity.myDefaultFilePath+"moredefault"+File.separator+title+"_"+System.currentTimeMillis()+".png";

                // The downloads are chained: the binary is fetched only after the preview
                // succeeds. An error from either one goes to the emitter and ends in the toast.
                DownloadFileUtil.execute(bean.getPreview(), imgPath, new OnDownLoadListener() {
                    @Override
                    public void onSuccess(File file) {
                        currentChoiceFile=imgPath;
                        DownloadFileUtil.execute(bean.getFile(), filePath, new OnDownLoadListener() {
                            @Override
                            public void onSuccess(File file) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cmd",3);
                                    jsonObject.put("index",3);
                                    jsonObject.put("filePath",filePath);
                                    // This log prints the object before imgPath and faceType are
                                    // added.
                                    Log.d("mira","ota ="+jsonObject.toString());
                                    jsonObject.put("imgPath",imgPath);
                                    jsonObject.put("faceType",faceType);
                                    choiceJsonObject.postValue(jsonObject);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onError(Throwable thr, boolean flag) {
                                e.onError(thr);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable thr, boolean flag) {
                        e.onError(thr);
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((e)->{

        },(ex)->{
            showNetErrorToast.postValue(getApplication().getResources().getString(R.string.Comment_netWorkError));
        });
    }



}
