// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): the mapper DataBindingUtil asks. The build normally generates an
// androidx.databinding.DataBinderMapperImpl that lists the app's mapper; here it starts from the app's mapper
// and follows its collectDependencies().
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Asks each known module mapper in turn; the first non-empty answer wins. */
class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> existingMapperClasses = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    /** Starts from the application's generated mapper (the root of the dependency tree). */
    MergedDataBinderMapper() {
        addMapper(new com.tormezo.menstrualcycletfapp.DataBinderMapperImpl());
    }

    /** Adds the mapper and, depth first, every mapper it depends on; each class only once. */
    void addMapper(DataBinderMapper mapper) {
        if (!existingMapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                if (dependency != null) {
                    addMapper(dependency);
                }
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // An unknown layout gives null straight away here; the library's merged mapper first tries
        // to load further feature-module mappers by class name and, if any are added, asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
