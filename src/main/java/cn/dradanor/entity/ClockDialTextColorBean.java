package cn.dradanor.entity;

/**
 * A text colour of the watch face editor and whether it is the chosen one.
 */
public class ClockDialTextColorBean {
    private int color;
    private boolean choice;

    public ClockDialTextColorBean(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
