/*
 * Reports how a file download ended: the saved file, or the error.
 */
package cn.ralravik.listener;

import java.io.File;

/**
 * 文件下载结果
 */
public interface OnDownLoadListener {
    void onSuccess(File file);

    void onError(Throwable e, boolean errorCallBack);
}
