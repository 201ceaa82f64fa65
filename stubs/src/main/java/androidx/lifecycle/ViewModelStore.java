// Stand-in for androidx.lifecycle (lifecycle-viewmodel, an AAR): the view models of one owner, cleared with it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> mMap = new HashMap<>();

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    final void put(String key, ViewModel viewModel) {
        mMap.put(key, viewModel);
    }

    public final void clear() {
        for (ViewModel vm : mMap.values()) {
            vm.clear();
        }
        mMap.clear();
    }
}
