package cn.ralravik.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.evdarex.apexbit.R;
import cn.dradanor.dialog.CustomDialog;

/**
 * Picks the days an alarm repeats on, Sunday to Saturday as bits 0 to 6 of the week mask. The
 * mask read back always has bit 7 set, so every day gives 0xFF and no day gives 0x80; the mask
 * 0x7F (no repeat) shows no day ticked.
 */
public class RemindRepeatDialog extends CustomDialog {
    private static final int[] DAYS = {R.string.CE_Sunday_repeat, R.string.CE_Monday_repeat,
            R.string.CE_Tuesday_repeat, R.string.CE_Wednesday_repeat, R.string.CE_Thursday_repeat,
            R.string.CE_Friday_repeat, R.string.CE_Saturday_repeat};
    private final CheckBox[] boxes = new CheckBox[7];

    /**
     * @param cancelOutside whether a touch outside the dialog closes it
     */
    public RemindRepeatDialog(Context context, boolean cancelOutside) {
        super(context);
        setCanceledOnTouchOutside(cancelOutside);
        setText(null, null, context.getString(R.string.select_picture_cancel), context.getString(R.string.Comment_sure));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 0, 48, 0);
        for (int i = 0; i < 7; i++) {
            boxes[i] = new CheckBox(context);
            boxes[i].setText(DAYS[i]);
            list.addView(boxes[i]);
        }
        flContent.addView(list);
    }

    public void setRepeat(byte repeat) {
        for (int i = 0; i < 7; i++) {
            boxes[i].setChecked(repeat != 0x7F && ((repeat >> i) & 1) == 1);
        }
    }

    public byte getRepeat() {
        int repeat = 0x80;
        for (int i = 0; i < 7; i++) {
            if (boxes[i].isChecked()) repeat |= 1 << i;
        }
        return (byte) repeat;
    }
}
