/*
 * Follows a firmware file download through its start, progress, finish or failure message.
 */
package cn.ralravik.ota;

/**
 * 固件文件下载进度
 */
public interface OtaFileDownloadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload();

    void onFail(String errorInfo);
}
