/*
 * Holds one phone music player for a choice list: its display name, package name and icon, plus a
 * choice flag marking the selected player. The accessors do no checks, so any field stays null
 * until it is set.
 */
package cn.dradanor.entity;

import android.graphics.drawable.Drawable;

/**
 * A music player on the phone and whether it is the chosen one.
 */
public class MusicControlInfo {
    private String name;
    private String pkgName;
    private Drawable icon;
    private boolean choice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
