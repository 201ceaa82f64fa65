/*
 * Fragment for the age step of the first-profile flow: it inflates its layout, binds the date
 * picker through ButterKnife once the view exists, and starts the picker at 1 January 2000.
 */
package cn.ralravik.FirstProfile.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evdarex.apexbit.R;

public class AgeFragment extends Fragment {

    @BindView(R.id.pro_profileage_date)
    DatePicker mAgeDateDp;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this,view);

        // DatePicker months are zero-based, so the 0 here is January.
        mAgeDateDp.init(2000, 0, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bound picker reference; the binding throws IllegalStateException if unbind
        // runs twice, so this must pair with the single bind in onViewCreated.
        unbinder.unbind();
    }
}
