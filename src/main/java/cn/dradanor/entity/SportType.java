package cn.dradanor.entity;

import java.io.Serializable;

/**
 * A sport the app can record: icons, the type number the watch and the records use, name and
 * colour.
 */
public class SportType implements Serializable {
    public int icon;
    public int iconBlack;
    public int type;
    public String name;
    public int color;

    public SportType(int icon, int iconBlack, int type, String name, int color) {
        this.icon = icon;
        this.iconBlack = iconBlack;
        this.type = type;
        this.name = name;
        this.color = color;
    }
}
