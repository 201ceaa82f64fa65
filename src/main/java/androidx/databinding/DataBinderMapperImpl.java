package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * The mapper that data binding generates for the application module, in the library's package. Like the library's
 * own mapper it has no layouts: it hands on to the mapper of the R package (cn.evdarex.apexbit) that holds them,
 * which differs from the application id.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new cn.evdarex.apexbit.DataBinderMapperImpl());
    }
}
