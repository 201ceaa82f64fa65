/*
 * Reads bundled assets: it decodes an asset image into a Bitmap, lists an asset folder, and copies
 * an asset file or folder tree onto disk so it can be opened as a File. putAssetsToSDCard does the
 * copying and recurses through folders. getFileFromAssetsFile builds on it by copying into the
 * cache folder and returning the copy. copyFile does the same chunked byte copy between two
 * ordinary paths. Errors are printed and swallowed, so callers see null or a missing file rather
 * than an exception.
 */
package cn.dradanor.utils.watchprocesshelper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 得到asset中的文件
 */

public class GetAssetFiles {

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode it.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap bm = null;
        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = am.open(fileName);
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;

    }

    /**
     * An asset has no path of its own, so it is copied into the cache folder (once) and that copy
     * is returned.
     */
    public static File getFileFromAssetsFile(Context context, String fileName) {
        putAssetsToSDCard(context, fileName, context.getCacheDir().getPath());
        return new File(context.getCacheDir(), fileName);
    }

    public static String[] getfilesFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try {
            // Gives the bare names of the entries directly under the folder, not their full asset
            // paths.
            files = assetManager.list(fileName);

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String f : files) {

        }
        return files;

    }

    /**
     * Copies assetsPath into targetDir and keeps its relative path. A non-empty list means a
     * folder, so each child is recursed into; an empty list is treated as a file. For example,
     * "a/b.png" with targetDir "/cache" creates /cache/a and writes /cache/a/b.png.
     */
    public static void putAssetsToSDCard(Context context, String assetsPath, String targetDir) {
        InputStream open = null;
        FileOutputStream fos = null;
        try {
            String[] list = context.getAssets().list(assetsPath);
            if (list.length > 0) {// 如果是目录
                File file = new File(targetDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String s : list) {

                    // Children carry the full asset path and the same targetDir, so the file
                    // branch rebuilds the subfolders from the path itself.
                    putAssetsToSDCard(context, assetsPath + File.separator + s, targetDir);
                }

            } else {// 如果是文件
                open = context.getAssets().open(assetsPath);
                File file = null;

                byte[] buffer = new byte[1024];
                int readByte = 0;
                // 如果是文件夹也创建起来.
                if (assetsPath.lastIndexOf('/') > 0 && !TextUtils.isEmpty(assetsPath.substring(0, assetsPath.lastIndexOf('/')))) {
                    file = new File(targetDir + File.separator + assetsPath.substring(0, assetsPath.lastIndexOf('/')));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                // 如果是文件也创建起来.
                file = new File(targetDir + File.separator + assetsPath);
                Log.d("zhou", " assetsPath.substring(assetsPath.lastIndexOf('/')" + assetsPath);
                // 目标文件已存在时不再拷贝
                if (!file.exists()) {
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while ((readByte = open.read(buffer)) != -1) {
                        fos.write(buffer, 0, readByte);
                    }
                    fos.flush();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (open != null) {
                    open.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Overwrites targetPath with the bytes of oldPath and creates missing parent folders first. A
     * missing source throws in FileInputStream before the target is touched.
     */
    public static void copyFile(String oldPath, String targetPath){
        FileInputStream fin = null;
        FileOutputStream fos = null;
        try {
            fin = new FileInputStream(oldPath);
            File targetFile = new File(targetPath);
            if (!targetFile.exists()) {
                targetFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(targetFile);
            byte[] b = new byte[4096];
            int len = 0;
            while ((len = fin.read(b)) != -1) {
                fos.write(b,0,len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
