package cn.dradanor.entity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;

/**
 * A watch face in the choice list. type 0: a built-in face shown as its picture, 1: the editable
 * face shown with its settings, 2: a downloaded face. watchType 0 is round, 1 square.
 */
public class ChoiceWatchInfoShowBean {
    private int type;
    private int watchType;
    private String imgPath;
    private boolean selected;
    private K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 k6_data_type_watch_face_info_cmd2;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWatchType() {
        return watchType;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 getK6_data_type_watch_face_info_cmd2() {
        return k6_data_type_watch_face_info_cmd2;
    }

    public void setK6_data_type_watch_face_info_cmd2(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2) {
        this.k6_data_type_watch_face_info_cmd2 = cmd2;
    }
}
