package cn.dradanor.entity;

/**
 * One choice of the watch face editor: the value sent to the watch, its label, a sample text and
 * an icon.
 */
public class ClockDialOtherData {
    private int value;
    private int show;
    private String content;
    private int icon;

    public ClockDialOtherData(int value, int show) {
        this(value, show, "", 0);
    }

    public ClockDialOtherData(int value, int show, String content) {
        this(value, show, content, 0);
    }

    public ClockDialOtherData(int value, int show, String content, int icon) {
        this.value = value;
        this.show = show;
        this.content = content;
        this.icon = icon;
    }

    public int getValue() {
        return value;
    }

    public int getShow() {
        return show;
    }

    public String getContent() {
        return content;
    }
}
