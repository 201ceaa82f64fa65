/*
 * Lets an activity get a picture from the camera or the gallery and then crop it with UCrop. open
 * first checks camera and storage permission. When either is missing, it requests both and returns
 * false. Otherwise it shows a bottom menu whose two choices start the camera with
 * REQUEST_CAMERA_CODE or the picker with REQUEST_LIST_CODE. Results come back to the host
 * activity. A camera shot is written to the file behind getPhotoUri, and startPhotoCrop writes its
 * output into the same folder that was given to the constructor.
 */
package cn.dradanor.utils.watchprocesshelper;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.util.SharedPreferenceUtils;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 拍照工具
 */
public class TakePhotoUtils {
    public static final int REQUEST_CAMERA_CODE = 1021;    //获取系统照相
    public static final int REQUEST_LIST_CODE = 1022;    //获取系统相册
    /**
     * The host activity. It supplies strings and permission checks, and it starts the camera,
     * picker and cropper, so all their results return to it.
     */
    AppCompatActivity context;
    /**
     * Folder that receives both the camera output and the crop results. It is created on demand.
     */
    String filePath;
    Uri photoUri;

    public static final String FILE_START = "selpic_";

    public TakePhotoUtils(AppCompatActivity context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * @method open
     * @description 启动相机
     */
    public boolean open() {
        // When permission is missing, the request has already been sent and no menu is shown. open
        // must be called again after the grant.
        if (checkPermissions()) {
            bottomMenuDialog(context, new String[]{context.getString(R.string.select_picture_photograph), context.getString(R.string.select_picture_select_from_album)}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    // bottomMenuDialog reports 0 for its camera view and 1 for its album view. The
                    // label strings passed in are not read there.
                    if (index == 0) {
                        takePhoto();
                    } else {
                        pickPhoto();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * @method checkPermissions
     * @description 检查权限
     */
    public boolean checkPermissions() {
        // Runtime permissions exist only from API 23 (M), so on older versions install-time grants
        // are enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                //动态申请
                requestPermissions();
                return false;
            }
        }
        return true;
    }

    /**
     * 底部弹出拍照/相册选择菜单
     */
    public static void bottomMenuDialog(AppCompatActivity activity, String[] str, OnMenuItemClickListener onMenuItemClickListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogSlideAnim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.fragment_get_img1);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.show();
        View takePhotoLayout = dialog.findViewById(R.id.camera_img);
        View selectLayout = dialog.findViewById(R.id.select_img);
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItemClickListener.onClick("",0);
                dialog.dismiss();
            }
        });
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItemClickListener.onClick("",1);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * @method takePhoto
     * @description 调起系统相机
     */
    private void takePhoto() {
        String photoCache = getPhotoDir();
        // Every capture uses the same file name, so a new photo replaces the previous one in the
        // folder.
        File takePhotoFile = new File(photoCache, "test.jpg");
        if (!takePhotoFile.getParentFile().exists()) {
            takePhotoFile.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "cn.evdarex.kronosfit.ydFileProvider", takePhotoFile);
        } else {
            photoUri = Uri.fromFile(takePhotoFile);
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to photoUri. The result Intent may
        // then carry no image, and the photo is read through getPhotoUri.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        context.startActivityForResult(takePhotoIntent, REQUEST_CAMERA_CODE);
    }

    /**
     * @method pickPhoto
     * @description 调起系统相册
     */
    private void pickPhoto() {
        /**
         * 指定只选图片
         */
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhotoIntent.setType("image/*");
        context.startActivityForResult(pickPhotoIntent, REQUEST_LIST_CODE);
    }

    public static final int REQUEST_CAMERA_FILE_PERMISSION_CODE = 10023;

    /**
     * @method checkPermission
     * @description 判断权限
     */
    private boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int fileSavePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, open
        // requests both again.
        return cameraPermission == PackageManager.PERMISSION_GRANTED && fileSavePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @method requestPermissions
     * @description 手动申请权限
     */
    private void requestPermissions() {
        // Calls the activity's own requestPermissions, which exists only from API 23; it is
        // reached only through the M check in checkPermissions. The answer arrives in the activity
        // with REQUEST_CAMERA_FILE_PERMISSION_CODE.
        context.requestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CAMERA_FILE_PERMISSION_CODE);
    }

    private String getPhotoDir() {
        return filePath;
    }

    /**
     * Stays null until takePhoto has run.
     */
    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * 设置图片裁剪界面
     */
    public void startPhotoCrop(Uri uri, String name) {
        String path = getPhotoDir();
        File cacheFile = new File(path);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // The stored value is cast straight to int, so it must have been saved as an Integer.
        int mModel = (int) SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_MODEL");
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getPhotoDir(), name)));
        // The listed values get a 1:1.2 frame, 85 gets 1:1.1, and every other value gets a square.
        // For example, with mModel 90 a crop 500 pixels wide is 600 pixels tall.
        if (mModel == 82
                || mModel == 83
                || mModel == 84
                || mModel == 86
                || mModel == 88
                || mModel == 90
                || mModel == 91
                || mModel == 92
                || mModel == 95
                || mModel == 93
                || mModel == 96
                || mModel == 97
                || mModel == 98
                || mModel == 100
        ) {
            uCrop.withAspectRatio(1, 1.2f);
        } else if (mModel == 85) {
            uCrop.withAspectRatio(1, 1.1f);
        }
        else {
            uCrop.withAspectRatio(1, 1);
        }
        options.setAllowedGestures(3, 0, 3);
        options.setToolbarTitle(context.getString(R.string.prompt));
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(2);
        options.setMaxScaleMultiplier(3.0f);
        options.setHideBottomControls(true);//隐藏底部旋转
        options.setShowCropGrid(false);//隐藏网格线
        // Limits the width and height of the bitmap that UCrop decodes for its view to 800 pixels.
        options.setMaxBitmapSize(800);
        options.setShowCropFrame(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));//标题字的颜色以及按钮颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        // Draws the grid and the frame in opaque yellow (ARGB 0xffffff00).
        options.setCropGridColor(0xffffff00);
        options.setCropFrameColor(0xffffff00);
        uCrop.withOptions(options);
        uCrop.start(context);
    }

}
