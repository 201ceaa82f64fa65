/*
 * Receives the picked date with its parts as text, or the dismissal.
 */
package cn.ralravik.listener;

import java.util.Date;

public interface OnTimePickerListener {
    void onTimeSelect(Date date, String year, String month, String day);

    void onDismiss();
}
