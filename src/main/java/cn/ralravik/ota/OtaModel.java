/*
 * Holds one OTA update answer from the server plus local download state; the presenter shows it
 * only when updateFlag is above zero, then reads version and downloadUrl from it.
 */
package cn.ralravik.ota;

public class OtaModel {
    public int updateFlag;
    public int type;
    public String limitAppVersion;
    public boolean needUpdate;
    public String version;
    public String downloadUrl;
    public int size;
    public String updateDesc;
    public int versionCode;

    public boolean apkIsReady;//是否准备好了
    public int apkDownloadStatus;//0下载失败  1下载完成 2正在下载

    /**
     * Values for apkDownloadStatus.
     */
    public static final int STATUS_DOWNLOAD_FAILED = 0;
    public static final int STATUS_DOWNLOAD_OK = 1;
    public static final int STATUS_DOWNLOAD_ING = 2;

    @Override
    public String toString() {
        return "updateFlag " + updateFlag + " limitAppVersion " + limitAppVersion + " version " + version + " type " + type;
    }
}
