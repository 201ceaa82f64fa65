package cn.dradanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evdarex.apexbit.R;

/**
 * A dialog with a title, a message and a left and a right button. An empty title or message is
 * hidden. The buttons do nothing until their listeners are set; closing is up to the listener.
 */
public class CustomDialog extends Dialog {
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvLeft;
    protected TextView tvRight;
    /**
     * Holds the extra views of the dialogs built on this one, between the message and the buttons.
     */
    protected FrameLayout flContent;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, null);
        setContentView(v);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        flContent = v.findViewById(R.id.fl_content);
        tvLeft = v.findViewById(R.id.tv_left);
        tvRight = v.findViewById(R.id.tv_right);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 90% of the screen width, as the other dialogs of the app.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setText(String title, String content, String leftText, String rightText) {
        setOrHide(tvTitle, title);
        setOrHide(tvContent, content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    private static void setOrHide(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void hiddenLeftBtn() {
        tvLeft.setVisibility(View.GONE);
    }

    public void setOnLeftBtnListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
