/*
 * Inflates the layout in onCreateView, binds the two buttons with ButterKnife once the view
 * exists, and unbinds in onDestroyView. Each click selects its own button and clears the other, so
 * at most one is ever selected, and neither is until the first tap.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.evdarex.apexbit.R;

/**
 * Sex step: two buttons, of which the one tapped last shows as selected.
 */
public class SexFragment extends Fragment {

    @BindView(R.id.pro_profilesex_woman)
    Button mSexWomanBt;
    @BindView(R.id.pro_profilesex_man)
    Button mSexManBt;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sex, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view and keeps the Unbinder so the button references can be
        // dropped later.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the button references, so the fragment holds none once its view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.pro_profilesex_woman)
    public void onWomanButtonClick(Button button) {
        mSexWomanBt.setSelected(true);
        mSexManBt.setSelected(false);
    }

    @OnClick(R.id.pro_profilesex_man)
    public void onManButtonClick(Button button) {
        mSexManBt.setSelected(true);
        mSexWomanBt.setSelected(false);
    }
}
