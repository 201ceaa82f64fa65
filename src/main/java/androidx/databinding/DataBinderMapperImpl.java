package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The mapper that data binding generates for the application module, in the library's package: it hands on to the
 * mapper of the module whose R package (cn.evdarex.apexbit) holds the layouts, which differs from the application id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new cn.evdarex.apexbit.DataBinderMapperImpl());
    }
}
