// Stand-in for the gyf ImmersionBar library's fragment: it has its subclass set up the bars once its activity is created.
package com.gyf.barlibrary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initImmersionBar();
    }

    public abstract void initImmersionBar();
}
