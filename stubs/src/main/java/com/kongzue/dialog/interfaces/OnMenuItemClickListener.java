// Stand-in for the kongzue dialog library's menu item listener.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
