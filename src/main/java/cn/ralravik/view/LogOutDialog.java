/*
 * Shows a title-less confirmation dialog with a transparent window background, built from
 * login_out_dialog and sized to 90% of the screen width. Its two buttons do nothing themselves;
 * they forward clicks to caller-set listeners, which decide whether the dialog is dismissed.
 */
package cn.ralravik.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.evdarex.apexbit.R;

public class LogOutDialog extends Dialog {
    private SetOnCompleteClickListener onCompleteClickListener;
    private SetOnCancelClickListener onCancelClickListener;

    public interface SetOnCompleteClickListener {
        void onCompleteClickListener(View v);
    }

    public interface SetOnCancelClickListener {
        void onCancelClickListener(View v);
    }

    public LogOutDialog(Activity context) {
        super(context);
        // The no-title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.login_out_dialog, null);
        setContentView(v);
        initView(v);
        setWindowAttributes(context);
    }

    private void setWindowAttributes(Activity context) {
        try {
            Window win = getWindow();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // A 1080 px wide display gives a 972 px dialog; any exception here is printed and the
            // window keeps its default width.
            params.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            win.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 控件初始化
     */
    private void initView(View v) {
        // Both listeners must be set before a button is clicked, because the handlers call them
        // directly.
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.onCancelClickListener(view);
            }
        });

        v.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCompleteClickListener.onCompleteClickListener(view);
            }
        });

    }

    public void setOnCompleteclickListener(SetOnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }

    public void setOnCancelClickListener(SetOnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


}
