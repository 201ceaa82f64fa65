package cn.ralravik.view;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.evdarex.apexbit.R;
import cn.dradanor.dialog.CustomDialog;

/**
 * Picks how an alarm repeats: 0 no repeat, 1 working days, 2 every day, 3 chosen days.
 */
public class RepeatMODEDialog extends CustomDialog {
    private static final int[] MODES = {R.string.CE_NoRepeat, R.string.CE_WorkingDay,
            R.string.CE_EveryDay, R.string.CE_CustomRepeat};
    private final RadioGroup group;

    public RepeatMODEDialog(Context context) {
        super(context);
        setText(null, null, context.getString(R.string.select_picture_cancel), context.getString(R.string.Comment_sure));
        group = new RadioGroup(context);
        group.setPadding(48, 0, 48, 0);
        for (int i = 0; i < MODES.length; i++) {
            RadioButton button = new RadioButton(context);
            // The mode is the button's id, so getMODE reads it back from the checked id.
            button.setId(i + 1);
            button.setText(MODES[i]);
            group.addView(button);
        }
        flContent.addView(group);
    }

    public void setMODE(int mode) {
        group.check(mode + 1);
    }

    public int getMODE() {
        return group.getCheckedRadioButtonId() - 1;
    }
}
