/*
 * Debug screen with a GPS switch and a detail text view, whose fields are injected by ButterKnife
 * once the layout is set. Every switch change resets isDiyClose, but only a change the user makes
 * by pressing the switch clears the detail text. Incoming data messages go straight to the base
 * activity.
 */
package cn.ralravik.debug.GPSTest;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;

public class YDGPSTestActivity extends BaseTitleBlueActivity {
    /**
     * Set back to false on every check change of the switch, including changes made from code.
     */
    boolean isDiyClose;
    @BindView(R.id.tv_gps_detail)
    TextView mGpsDetailTv;
    @BindView(R.id.sw_gps)
    Switch mGpsSw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydgpstest);

        setTitle(getString(R.string.CE_GPSSetting));
        // Must run after setContentView: the binding looks the views up in the window's decor
        // view, and required lookups throw if the layout is not there yet.
        ButterKnife.bind(this);

    }

    @OnCheckedChanged(R.id.sw_gps)
    public void onGpsSwitchCheckChanged(CompoundButton view, boolean isChecked){
        Log.e("qob", "onGpsSwitchCheckChanged " + isChecked);
        isDiyClose = false;
        // setChecked called from code also fires this listener; isPressed is only true for a real
        // touch, so those calls leave the text alone.
        if(!view.isPressed())
            return;
        mGpsDetailTv.setText("");
    }


    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
    }

}
