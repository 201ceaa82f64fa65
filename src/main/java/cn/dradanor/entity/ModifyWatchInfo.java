package cn.dradanor.entity;

/**
 * The edited watch face: background picture, time position, what shows above and below the time,
 * text colour. Stored as JSON in the settings.
 */
public class ModifyWatchInfo {
    private String filePath;
    private int time_pos;
    private int time_up;
    private int time_down;
    private int color;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTime_pos() {
        return time_pos;
    }

    public void setTime_pos(int time_pos) {
        this.time_pos = time_pos;
    }

    public int getTime_up() {
        return time_up;
    }

    public void setTime_up(int time_up) {
        this.time_up = time_up;
    }

    public int getTime_down() {
        return time_down;
    }

    public void setTime_down(int time_down) {
        this.time_down = time_down;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
