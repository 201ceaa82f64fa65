// Stand-in for androidx.lifecycle (lifecycle-extensions, an AAR).
package androidx.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(Fragment fragment) {
        return of(fragment, null);
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelProvider.Factory factory) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        return new ViewModelProvider(fragment, factory != null ? factory
                : new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return of(activity, null);
    }

    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        // An activity with no Application yet gets a factory holding null here, unlike the
        // library, which throws IllegalStateException.
        return new ViewModelProvider(activity, factory != null ? factory
                : new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
    }
}
