/*
 * Fragment for the weight step: it binds a ruler and a value label, shows each ruler value in the
 * label as a whole number, and then gives the ruler its starting setup.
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

public class WeightFragment extends Fragment {

    @BindView(R.id.ruler_height)
    RulerView mWeightRv;
    @BindView(R.id.pro_profileweight_value)
    TextView mWeightValueTv;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this,view);

        // Registering before setValue lets any change the ruler reports during setup reach the
        // label. A value of 65.9 shows as "65" because the int cast truncates toward zero.
        mWeightRv.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mWeightValueTv.setText(""+(int)value);
            }
        });
        mWeightRv.setValue(60,20,200,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
