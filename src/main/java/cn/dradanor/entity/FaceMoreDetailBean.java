/*
 * Plain data holder for one face entry, with text fields preview, file, binid and title and int
 * fields fileSize and faceid, each read and written through a getter and setter with no checks.
 */
package cn.dradanor.entity;

public class FaceMoreDetailBean {
    private String preview;
    private String file;
    private String binid;
    /**
     * Ints that were never set read as 0, and strings that were never set read as null.
     */
    private int fileSize,faceid;

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getBinid() {
        return binid;
    }

    public void setBinid(String binid) {
        this.binid = binid;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFaceid() {
        return faceid;
    }

    public void setFaceid(int faceid) {
        this.faceid = faceid;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
