package cn.dradanor.utils;

import cn.ralravik.listener.OnDownLoadListener;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file on the calling thread, over the app's OkHttp client.
 */
public class DownloadFileUtil {

    /**
     * Saves url to path (its folder is made when missing), then calls onSuccess with the file, or
     * onError when the request or the write fails.
     */
    public static void execute(String url, String path, OnDownLoadListener listener) {
        File file = new File(path);
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File folder = file.getParentFile();
            if (folder != null && !folder.exists()) {
                folder.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            file.delete();
            listener.onError(e, true);
            return;
        }
        listener.onSuccess(file);
    }
}
