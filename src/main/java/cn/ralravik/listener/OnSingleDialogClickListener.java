/*
 * Receives the text and the index that a dialog click passes back.
 */
package cn.ralravik.listener;

public interface OnSingleDialogClickListener {
    void onDialogBtnClick(String content, int which);
}
