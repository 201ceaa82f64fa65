/*
 * Extends CustomDialog with an edit title, cancel and confirm buttons, and a single EditText added
 * to its content area flContent.
 */
package cn.ralravik.view;

import android.content.Context;
import android.widget.EditText;

import cn.evdarex.apexbit.R;
import cn.dradanor.dialog.CustomDialog;

/**
 * Edits the name of an alarm in a text field; getName reads what the field holds.
 */
public class RemindNameDialog extends CustomDialog {
    private final EditText etName;

    public RemindNameDialog(Context context) {
        super(context);
        setText(context.getString(R.string.CE_Edit), null,
                context.getString(R.string.select_picture_cancel), context.getString(R.string.Comment_sure));
        etName = new EditText(context);
        // Single-line mode keeps line breaks out of the name.
        etName.setSingleLine();
        flContent.addView(etName);
    }

    public void setName(String name) {
        etName.setText(name);
        // Places the cursor after the prefilled text; an empty name puts it at 0.
        etName.setSelection(etName.length());
    }

    public String getName() {
        return etName.getText().toString();
    }
}
