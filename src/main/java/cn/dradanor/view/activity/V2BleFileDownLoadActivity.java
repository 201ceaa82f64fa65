/*
 * Shows the progress of sending a watch face to a Bluetooth device, driven by LiveData from
 * V2BleFileDownLoadVM. onCreate reads the JSON string extra and registers observers for progress,
 * Bluetooth status, the watch-face preview and the face shape. It then calls obtainJson to start
 * the transfer. When progress reaches 100, it sets RESULT_OK and closes. A false Bluetooth status
 * asks to enable Bluetooth, reconnects and counts the tries; the next true status after such a
 * drop sends the same JSON again.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityFiledownloadBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2BleFileDownLoadVM;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

public class V2BleFileDownLoadActivity extends BaseActivity<V2BleFileDownLoadVM, V2ActivityFiledownloadBinding> {

    /**
     * JSON string from the DOWNLOADJSON extra; every call to obtainJson sends it again unchanged.
     */
    private String download;
    public static final String DOWNLOADJSON = "DOWNLOADJSON";
    /**
     * Counts false Bluetooth statuses since the last reconnect; it is reset only when a true
     * status follows a drop.
     */
    private int reconectCount;

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.rootView).init();
    }

    /**
     * Puts the same extra as startActivty, but the caller gets RESULT_OK back under its request
     * code when the transfer reaches 100%.
     */
    public static void startActivityForResult(Activity activity,String download,int code){
        Intent intent=new Intent(activity,V2BleFileDownLoadActivity.class);
        intent.putExtra(DOWNLOADJSON,download);
        activity.startActivityForResult(intent,code);
    }

    public static void startActivty(Context context, String download){
        Intent intent=new Intent(context,V2BleFileDownLoadActivity.class);
        intent.putExtra(DOWNLOADJSON,download);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_filedownload);
        setTitle(R.string.watch_face_download_title);
        download = getIntent().getStringExtra(DOWNLOADJSON);
        initImmersionBar();
        refreshWhiteBg();
        viewModel.progress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                updateProgress(progress);
            }
        });
        viewModel.bleStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bleStatus) {
                if(!bleStatus){
                    // The flag stops a second enable request from stacking while one is pending;
                    // only a true status clears it.
                    if(!isOpenBleDialog){
                        isOpenBleDialog=true;
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent,10001);
                    }
                    K6BlueTools.reconectDevDirect();
                    isReconect=true;
                    // The check comes before the increment: the first five false statuses see
                    // counts 0 to 4 and pass, and the sixth sees 5 and finishes the activity.
                    if(reconectCount>=5){
                        finish();
                    }
                    reconectCount++;
                }else{
                    isOpenBleDialog=false;
                    // isReconect is set only in the false branch, so a true status that did not
                    // follow a drop does not resend.
                    if(isReconect){
                        //在该状态下，连接成功之后，需要重新下发
                        reconectCount=0;
                        isReconect=false;
                        obtainJson();//重新下发
                    }
                }
            }
        });

        viewModel.modifyWatchInfoMutableLiveData.observe(this, new Observer<ModifyWatchInfo>() {
            @Override
            public void onChanged(ModifyWatchInfo modifyWatchInfo) {
                if(modifyWatchInfo==null){
                    return;
                }
                // With color 0, the plain image view shows the file at getFilePath, and nothing
                // changes if that path is null. Any other color hides the image view and lets
                // editWatchView draw the info.
                if (modifyWatchInfo.getColor() == 0) {
                    if (modifyWatchInfo.getFilePath() != null) {
                        bindingView.watchface.setImageURI(Uri.fromFile(new File(modifyWatchInfo.getFilePath())));
                    }
                }else{
                    bindingView.watchface.setVisibility(View.GONE);
                    bindingView.editWatchView.setVisibility(View.VISIBLE);
                    bindingView.editWatchView.display(modifyWatchInfo);
                }
            }
        });

        viewModel.faceType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer faceType) {
                // Both preview views get the same shape, so whichever one is visible matches the
                // device face.
                if (faceType == 0) {//圆形表盘，设置圆形的背景图
                    bindingView.llWatchFace.setBackgroundResource(R.mipmap.watch_download_all_circle);
                    bindingView.watchface.setShowCircle(true);
                    bindingView.editWatchView.getWatchFace().setShowCircle(true);
                } else {
                    bindingView.llWatchFace.setBackgroundResource(R.mipmap.watch_download_all);
                    bindingView.watchface.setShowCircle(false);
                    bindingView.editWatchView.getWatchFace().setShowCircle(false);
                }
            }
        });
        // First send, made after every observer is registered.
        obtainJson();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕不熄灭
    }

    /**
     * True from a false Bluetooth status until the next true one.
     */
    private boolean isReconect;

    public void obtainJson(){
        viewModel.downloadBle(download);
    }

    public void updateProgress(int progress){
        bindingView.otaUpdateProgress.setText(progress+"%");
        bindingView.otaProgressbar.setProgress(progress);
        // Any value of 100 or more counts as done, and the result is set before finish so the
        // caller sees success.
        if(progress>=100){
            setResult(RESULT_OK);
            finish();
        }
    }

    private boolean isOpenBleDialog;
    @Override
    public void onBackPressed() {
        // Back only leaves the screen while the enable-request flag is set; otherwise the toast
        // explains why it is blocked.
        if(!isOpenBleDialog){
            ToastUtil.showToast(this, R.string.watch_face_download_back_unennable);
        }else{
            super.onBackPressed();
        }
    }

}
