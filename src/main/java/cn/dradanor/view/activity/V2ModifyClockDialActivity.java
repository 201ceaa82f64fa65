/*
 * Lets the user edit a watch face and send it to the connected device: time position, the fields
 * above and below the time, text color and background picture. Every edit changes the view model's
 * watchInfo LiveData in place and then sets it again, and that observer redraws the labels, the
 * preview and the color list. Confirming turns the preview into a bin file on an IO thread, builds
 * a JSON parameter set and either starts a direct download or opens the file-transfer screen.
 * Picture selection, camera or gallery results go through a crop step whose output becomes the new
 * background. Success saves state with bean2Json, returns RESULT_OK and finishes.
 */
package cn.dradanor.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityModifyClockDialBinding;
import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ClockDialTextColorBean;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.utils.watchprocesshelper.TakePhotoUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.V2ModifyClockDialtextcolorAdapter;
import cn.dradanor.vm.V2ModifyClockdialVM;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the view model and the generated layout binding through BaseActivity, and handles clicks
 * for the rows, the restore button and the picture button itself.
 */
public class V2ModifyClockDialActivity extends BaseActivity<V2ModifyClockdialVM, V2ActivityModifyClockDialBinding> implements View.OnClickListener {
    /**
     * Intent extra key shared by start, which writes the face info, and getIntentData, which reads
     * it back.
     */
    private static final String K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 = "K6_DATA_TYPE_WATCH_FACE_INFO_CMD2";
    private static final String K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE = "K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE";
    /**
     * 启动表盘文件下载页面
     */
    private static final int REQUESTDOWNLOAD = 1001;
    /**
     * Created in onCreate with the view model's cache path; used to open the picker after
     * permissions and to start every crop.
     */
    TakePhotoUtils takePhotoUtils;
    V2ModifyClockDialtextcolorAdapter adapter;
    /**
     * 0圆形 其他正方形
     */
    int faceType = 0;

    /**
     * @param appCompatActivity activity
     * @param requestCode       请求码
     */
    public static void start(AppCompatActivity appCompatActivity, K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 k6_data_type_watch_face_info_cmd2, int requestCode, int watch_face_show_type) {
        // The caller gets RESULT_OK under its requestCode only after the face was sent; the show
        // type is read back into faceType.
        Intent starter = new Intent(appCompatActivity, V2ModifyClockDialActivity.class);
        starter.putExtra(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2, k6_data_type_watch_face_info_cmd2);
        starter.putExtra(K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE, watch_face_show_type);
        appCompatActivity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_modify_clock_dial);
        initImmersionBar();
        setTitle("");
        refreshWhiteBg();
        setRightBtnText(getString(R.string.Comment_sure));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip of color swatches.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.rvColorChoice.setLayoutManager(linearLayoutManager);
        //颜色选择列表
        adapter = new V2ModifyClockDialtextcolorAdapter();
        // Stable ids let the list keep its item views when refresh is called on every watchInfo
        // change.
        adapter.setHasStableIds(true);
        bindingView.rvColorChoice.setAdapter(adapter);


        bindingView.itemBelowTime.whiteBg();
        bindingView.itemTimePosition.whiteBg();
        bindingView.itemAboveTime.whiteBg();


        //列表单击事件,
        adapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The click can arrive before the face info is loaded, so each link in the chain
                // is checked before writing the color.
                if (viewModel == null)
                    return;
                if (viewModel.watchInfo == null)
                    return;
                if (viewModel.watchInfo.getValue() == null) {
                    return;
                }

                if (adapter.getItem(position) == null) {
                    return;
                }
                viewModel.watchInfo.getValue().setColor(adapter.getItem(position).getColor());
                // Setting the same object again is what notifies observers, since changing its
                // fields alone does not make LiveData dispatch.
                viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());

            }
        });
        // Shows the colors at once; the selection mark is set later by the watchInfo observer.
        adapter.refresh(V2ModifyClockdialVM.TEXT_COLORS);

        // Only the value 100 ends the screen; null and intermediate values are ignored.
        viewModel.progress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) return;
                if (integer == 100) {
                    viewModel.bean2Json();
                    //下载成功，刷新当前界面缓存
                    setResult(RESULT_OK);
                    finish();

                }
            }
        });
        viewModel.watchInfo.observe(this, new Observer<ModifyWatchInfo>() {
            @Override
            public void onChanged(ModifyWatchInfo modifyWatchInfo) {
                if (modifyWatchInfo == null)
                    return;
                // The stored software model chooses between two time-position lists; the same set
                // of model values is checked in onClick, so the label and the dialog always use
                // the same list.
                int currentVersion = (int) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_MODEL");
                if(currentVersion==82 || currentVersion==86 || currentVersion==90 || currentVersion==91 || currentVersion==92 || currentVersion==95
                         || currentVersion==93|| currentVersion==96|| currentVersion==97|| currentVersion==98|| currentVersion==100){
                    //这些设备的时间位置名称不一样
                    bindingView.itemTimePosition.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_pos(), viewModel.TIME_POSITIONS_JR).getShow()));
                }else{
                    bindingView.itemTimePosition.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_pos(), viewModel.TIME_POSITIONS).getShow()));
                }
                // beanofDatas maps the stored field value to its list entry, whose getShow is
                // passed to getString as a string resource id.
                bindingView.itemAboveTime.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_up(), viewModel.ABOVE_TIMES).getShow()));
                bindingView.itemBelowTime.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_down(), viewModel.BELOW_TIMES).getShow()));
                // Redraws the preview with the current settings; this preview is what cBinFile
                // later turns into the bin file.
                bindingView.myWatchView.display(modifyWatchInfo);

                //修改列表数据选择
                for (ClockDialTextColorBean clockDialTextColorBean : viewModel.TEXT_COLORS) {
                    Log.d("ClockDial", "modifyWatchInfo=" + modifyWatchInfo.getColor() + "    clockDialTextColorBean=" + clockDialTextColorBean.getColor());
                    if (modifyWatchInfo.getColor() == clockDialTextColorBean.getColor()) {
                        clockDialTextColorBean.setChoice(true);
                    } else {
                        clockDialTextColorBean.setChoice(false);
                    }

                }
                adapter.refresh(viewModel.TEXT_COLORS);
            }
        });

        bindingView.itemAboveTime.setOnClickListener(this);
        bindingView.itemBelowTime.setOnClickListener(this);
        bindingView.itemTimePosition.setOnClickListener(this);
        bindingView.tvRestoreWatch.setOnClickListener(this);
        bindingView.selectPic.setOnClickListener(this);

        // Needs the view model's fileCachePath, so it is built after the view model exists.
        takePhotoUtils = new TakePhotoUtils(V2ModifyClockDialActivity.this, viewModel.fileCachePath);

        // Must run before the next line, because it sets faceType from the intent.
        getIntentData();


        // faceType 0 draws a round face outline and any other value a square one; with no extra
        // the default 0 gives round.
        bindingView.myWatchView.getWatchFace().setShowCircle(faceType == 0);

    }


    /**
     * 初始化沉浸式状态栏，兼容版本，调用即可
     */
    public void initImmersionBar() {
        // Dark status bar icons, with the root view used as the title bar so content stays clear
        // of the status bar.
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                titleBar(bindingView.rootView)
                .init();
    }

    /**
     * 获取传递过来的数据，
     */
    public void getIntentData() {
        // The face info from the device is handed to the view model, which fills the editable
        // state from it.
        K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 k6_data_type_watch_face_info_cmd2 = (K6_DATA_TYPE_WATCH_FACE_INFO_CMD2) getIntent().
                getSerializableExtra(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2);
        // Defaults to 0, meaning round, when the caller passed no show type.
        faceType = getIntent().getIntExtra(K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE, 0);
        viewModel.cmd2WatchInfo(k6_data_type_watch_face_info_cmd2);
    }



    @Override
    public void onRightBtnClick() {

        // Checked first so no bin file is built while the device is offline.
        if (!K6BlueTools.isConnectOk()) {
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            return;
        }

        // The loading view is dismissed in both the success and the error consumer.
        showLoading();
        // Building the bin file runs on the IO scheduler and the result comes back on the main
        // thread, where the UI and the next screen are touched.
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                // Renders the current preview face into a file and returns its path, which goes
                // into the request as filePath.
                String binPath = viewModel.cBinFile(bindingView.myWatchView.getWatchFace());
                JSONObject paramJson = new JSONObject();
                try {
                    // cmd and index are fixed values sent with every request from this screen.
                    paramJson.put("cmd", 2);
                    paramJson.put("index", 2);
                    paramJson.put("filePath", binPath);
                    // Any exception thrown in subscribe, not only JSONException, reaches the error
                    // consumer, because Observable.create routes throws from subscribe to onError.
                    paramJson.put("imgPath", viewModel.watchInfo.getValue().getFilePath());
                    paramJson.put("faceType", faceType);

                    paramJson.put("time_pos", viewModel.watchInfo.getValue().getTime_pos());
                    paramJson.put("time_up", viewModel.watchInfo.getValue().getTime_up());
                    paramJson.put("time_down", viewModel.watchInfo.getValue().getTime_down());
                    paramJson.put("color", viewModel.watchInfo.getValue().getColor());
                    Log.d("ClockDial", "ota =" + paramJson.toString());
                    emitter.onNext(paramJson);
                    emitter.onComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject paramJson) throws Exception {
                        //开始文件传输，先需要跳转到文件传输，监听成功返回前一个页面
                        dismissLoading();
                        // Passes the finished parameters on to be sent.
                        processRightBtn(paramJson);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure hides the loading view and tells the user the face was not made.
                        dismissLoading();
                        throwable.printStackTrace();
                        ToastUtil.showToast(getApplication(), R.string.watch_face_make_failed);
                    }

                });
    }


    /**
     * 未修改表盘时直接下载，否则跳转到文件传输页面
     *
     * @param paramJson
     */
    private void processRightBtn(JSONObject paramJson) {
        // Connection is checked again because it may have dropped while the bin file was being
        // built.
        if (K6BlueTools.isConnectOk()) {
            // The same JSON goes either to a direct download or to the transfer screen, whose
            // result comes back under REQUESTDOWNLOAD.
            if (viewModel.isDefaultOrNoChange()) {
//下载对应的文件
                K6BlueTools.startFileDownload(paramJson.toString());
            } else {
//            跳转传输文件的page
                V2BleFileDownLoadActivity.startActivityForResult(this, paramJson.toString(), REQUESTDOWNLOAD);

            }
        } else {
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }

    }

    @Override
    public void onClick(View v) {

        // Clicks are ignored until both the binding and the view model exist.
        if (bindingView == null) return;
        if (viewModel == null) return;
        if (bindingView.tvRestoreWatch == v) {
            //恢复默认表盘
            viewModel.processDefaultFileCache(false,"");
        } else if (bindingView.selectPic == v) {
            //选择表盘背景图片
            PictureSelector.create(this, 9).selectPicture(false);

        } else if (bindingView.itemAboveTime == v) {
            // With no face info the dialog preselects the entry for value 0, and the listener then
            // writes nothing.
            showChoiceDialog(viewModel.ABOVE_TIMES, viewModel.watchInfo.getValue() != null ? viewModel.watchInfo.getValue().getTime_up() : 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.d("ClockDial", "which =" + i);
                    if (viewModel.watchInfo.getValue() != null) {
                        // valueofDatas turns the dialog index back into the stored value, the
                        // reverse of indexOfDatas in showChoiceDialog.
                        viewModel.watchInfo.getValue().setTime_up(viewModel.valueofDatas(i,viewModel.ABOVE_TIMES));
                        viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());
                    }
                    dialogInterface.dismiss();
                }
            });

        } else if (bindingView.itemBelowTime == v) {
            if (viewModel == null) {
                return;
            }
            if (viewModel.watchInfo == null) {
                return;
            }
            if (viewModel.watchInfo.getValue() == null) {
                return;
            }
            showChoiceDialog(viewModel.BELOW_TIMES, viewModel.watchInfo.getValue().getTime_down(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.d("ClockDial", "which =" + i);
                    viewModel.watchInfo.getValue().setTime_down(viewModel.valueofDatas(i,viewModel.BELOW_TIMES));
                    viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());

                    dialogInterface.dismiss();
                }
            });

        } else if (bindingView.itemTimePosition == v) {
            if (viewModel == null) {
                return;
            }
            if (viewModel.watchInfo == null) {
                return;
            }
            if (viewModel.watchInfo.getValue() == null) {
                return;
            }
                // Same model check as the watchInfo observer, so the dialog lists the same names
                // the row shows.
                int currentVersion = (int) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_MODEL");
                if(currentVersion==82 || currentVersion==86 || currentVersion==90 || currentVersion==91 || currentVersion==92 || currentVersion==95
                || currentVersion==93|| currentVersion==96|| currentVersion==97|| currentVersion==98|| currentVersion==100){
                    //这些设备的时间位置名称不一样
                    showChoiceDialog(viewModel.TIME_POSITIONS_JR, viewModel.watchInfo.getValue().getTime_pos(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            viewModel.watchInfo.getValue().setTime_pos(viewModel.valueofDatas(i,viewModel.TIME_POSITIONS_JR));
                            viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());

                            dialogInterface.dismiss();
                        }
                    });

                }else{
                    showChoiceDialog(viewModel.TIME_POSITIONS, viewModel.watchInfo.getValue().getTime_pos(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            viewModel.watchInfo.getValue().setTime_pos(viewModel.valueofDatas(i,viewModel.TIME_POSITIONS));
                            viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());

                            dialogInterface.dismiss();
                        }
                    });
                }

        }
    }

    /**
     * Converts the stored value i to its list index so the current choice is checked; for example,
     * a value held by the third entry checks index 2.
     */
    private void showChoiceDialog(List<ClockDialOtherData> data, int i, DialogInterface.OnClickListener onClickListener) {
        showSelectTimeStyle(viewModel.datas2Strings(data),
                viewModel.indexOfDatas(i,data),onClickListener);
    }

    /*选择样式*/
    private void showSelectTimeStyle(String[] stringArray, int i, DialogInterface.OnClickListener onClickListener) {
        // Wraps this activity in the light overlay style so the dialog uses that theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(createLightTheme());
        builder.setTitle(R.string.prompt);
        // The listener receives the tapped index and dismisses the dialog itself, so one tap both
        // applies and closes.
        builder.setSingleChoiceItems(stringArray, i, onClickListener);
        builder.show();
    }

    private ContextThemeWrapper createLightTheme() {
        return new ContextThemeWrapper(this, R.style.AppThemeOverlay_Light);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the first and second permission results must be granted before the picker opens;
        // anything else only logs.
        if (requestCode == TakePhotoUtils.REQUEST_CAMERA_FILE_PERMISSION_CODE) {//相机相册权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhotoUtils.open();
            } else {
                L.e("拒绝获取相机或相册权限");
            }
        }
        L.e("已经获取相机相册权限");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The transfer screen's result is handled alone and returns early so none of the picture
        // branches run.
        if (requestCode == REQUESTDOWNLOAD) {
            if (resultCode == RESULT_OK) {
                viewModel.bean2Json();
                //下载成功，刷新当前界面缓存
                setResult(RESULT_OK);
                finish();
            } else {
                // Any result other than OK hides the loading view and shows the not-connected
                // message.
                dismissLoading();
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
            return;
        }
        // A gallery pick goes to cropping under a name made unique by the current time in
        // milliseconds.
        if (requestCode == TakePhotoUtils.REQUEST_LIST_CODE && resultCode == RESULT_OK) {//相册回调
            if (data == null) return;
            Uri uri = data.getData();
            String fileName = viewModel.fileChoiceName + System.currentTimeMillis() + ".jpg";

            takePhotoUtils.startPhotoCrop(uri, fileName);
        }
        // The crop output path becomes the new background; restoring uses false with an empty path
        // instead.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {//裁剪回调
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            Log.d("ClockDial", "path=" + resultUri.getPath());
            //修改背景图
            viewModel.processDefaultFileCache(true, resultUri.getPath());

        }
        // The camera wrote to the uri held by takePhotoUtils, so that uri is cropped.
        if (requestCode == TakePhotoUtils.REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {//相机拍照
            String fileName = viewModel.fileChoiceName + System.currentTimeMillis() + ".jpg";
            takePhotoUtils.startPhotoCrop(takePhotoUtils.getPhotoUri(), fileName);
        }
        // 9 is the request code passed to PictureSelector.create in onClick.
        if (requestCode == 9) {//拍照或者选择图片回调
            if (resultCode == RESULT_OK) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                // Only pictures the selector has not already cropped go to the crop step. The crop
                // result returns under UCrop.REQUEST_CROP, which sets the background.
                if (!pictureBean.isCut()) {
                    String fileName = viewModel.fileChoiceName + System.currentTimeMillis() + ".jpg";
                    takePhotoUtils.startPhotoCrop(pictureBean.getUri(), fileName);
                }
            }
        }
    }
}
