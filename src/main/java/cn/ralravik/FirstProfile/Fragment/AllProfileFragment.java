/*
 * Fragment for the summary step, which shows sex, height, weight and age labels beside icons. It
 * inflates its layout, binds the four labels and the four icon click handlers in onViewCreated,
 * and releases them in onDestroyView.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.evdarex.apexbit.R;

public class AllProfileFragment extends Fragment {

    @BindView(R.id.tv_sex_name)
    TextView mSexNameTv;
    @BindView(R.id.tv_height_name)
    TextView mHeightNameTv;
    @BindView(R.id.tv_weight_name)
    TextView mWeightNameTv;
    @BindView(R.id.tv_age_name)
    TextView mAgeNameTv;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the Unbinder so onDestroyView can clear the labels and detach the icon listeners;
        // the icon handlers below are reached only through those listeners.
        unbinder = ButterKnife.bind(this,view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick(R.id.iv_sex_icon)
    public void onSexIconClick()
    {

    }

    @OnClick(R.id.iv_height_icon)
    public void onHeightIconClick()
    {

    }

    @OnClick(R.id.iv_weight_icon)
    public void onWeightIconClick()
    {

    }

    @OnClick(R.id.iv_age_icon)
    public void onAgeIconClick()
    {

    }
}
