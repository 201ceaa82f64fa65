/*
 * Runs a full-screen camera preview that takes photos from the on-screen button or from a shutter
 * command sent by the watch. The camera is opened in onResume only once permissions are known to
 * be granted, and it is released in onPause. The watch's camera control is switched on and off
 * around those two steps. Each photo's JPEG bytes are written to a new timestamped file, and the
 * preview is restarted.
 */
package cn.ralravik.activity.device;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.dradanor.utils.watchprocesshelper.TakePhotoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 遥控拍照: a camera preview whose shutter is the button or the watch. While the screen is in
 * front the watch is told to show its camera control; each shutter command it sends takes a
 * photo, saved as a JPEG in the app's pictures folder.
 */
public class CameraActivity extends BaseBlueActivity implements SurfaceHolder.Callback {

    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * True only when all camera and storage permissions are granted; set in onCreate and refreshed
     * by the permission result.
     */
    private boolean mPermitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mHolder = ((SurfaceView) findViewById(R.id.sv_camera)).getHolder();
        mHolder.addCallback(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> takePhoto());
        // Asks for the camera and storage permissions when they are missing.
        mPermitted = new TakePhotoUtils(this, getPhotoDir().getPath()).checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A grant that arrives after onResume opens the camera only on the next resume.
        if (mPermitted && mCamera == null) {
            mCamera = Camera.open();
            // Rotates the preview by 90 degrees for portrait display.
            mCamera.setDisplayOrientation(90);
            startPreview();
        }
        // This is sent on every resume, even when the camera could not be opened.
        K6BlueTools.sendPhotoSwitch(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The watch's control is turned off before the camera is released; mCamera is cleared so
        // the next onResume opens it again.
        K6BlueTools.sendPhotoSwitch(false);
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TakePhotoUtils.REQUEST_CAMERA_FILE_PERMISSION_CODE) {
            // An empty result counts as denied; otherwise every entry must be granted.
            mPermitted = grantResults.length > 0;
            for (int result : grantResults) {
                mPermitted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    @Override
    public void OnDataReceived(Message msg) {
        // 拍照命令 from the watch; 1 is the shutter.
        if (msg.what == -661392495 && msg.arg1 == 0x01) {
            takePhoto();
        }
    }

    private void takePhoto() {
        // A shutter command with no open camera, before permission or while paused, is ignored.
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, (data, camera) -> {
            // A millisecond timestamp in the name keeps photos from overwriting each other.
            File photo = new File(getPhotoDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(data);
            } catch (IOException e) {
                Log.e("CameraActivity", "photo not saved", e);
            }
            // The Camera API stops the preview after a picture, so it is restarted here.
            camera.startPreview();
        });
    }

    private File getPhotoDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e("CameraActivity", "no preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
