/*
 * Fragment for the height step: it binds a ruler and a value label, mirrors each ruler value into
 * the label as a whole number, and then gives the ruler its starting setup.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.View.RulerView;

public class HeightFragment extends Fragment {

    @BindView(R.id.ruler_height)
    RulerView mHeightRv;
    @BindView(R.id.pro_profileheight_value)
    TextView mHeightValueTv;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_height, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this,view);

        // The listener is attached before setValue, so any change the ruler reports during setup
        // already reaches the label. A value of 170.8 shows as "170" because the int cast
        // truncates.
        mHeightRv.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mHeightValueTv.setText(""+(int)value);
            }
        });
        mHeightRv.setValue(170,50,300,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
