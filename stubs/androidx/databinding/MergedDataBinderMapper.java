// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): the mapper DataBindingUtil asks. The build normally generates an
// androidx.databinding.DataBinderMapperImpl that lists the app's mapper; here the app's mapper is found by
// class name and its collectDependencies() are followed, skipping any mapper whose class cannot be loaded.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Asks each known module mapper in turn; the first non-empty answer wins. */
class MergedDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "DataBinding";

    /** The application's generated mapper (the root of the dependency tree). */
    static final String[] ROOT_MAPPERS = {"com.tormezo.menstrualcycletfapp.DataBinderMapperImpl"};

    private final Set<Class<? extends DataBinderMapper>> existingMapperClasses = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    MergedDataBinderMapper() {
        for (String className : ROOT_MAPPERS) {
            try {
                Class<?> mapperClass = Class.forName(className);
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
                Log.w(TAG, "data binder mapper " + className + " is not available", e);
            }
        }
    }

    /** Adds the mapper and, depth first, every mapper it depends on; each class only once. */
    void addMapper(DataBinderMapper mapper) {
        if (!existingMapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        List<DataBinderMapper> dependencies;
        try {
            dependencies = mapper.collectDependencies();
        } catch (LinkageError e) {
            // a dependency mapper whose class is missing from this build
            Log.w(TAG, "dependencies of " + mapper.getClass().getName() + " are not available", e);
            return;
        }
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

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
