// Stands in for androidx databinding-runtime's DataBindingUtil (not served), with the members the binding classes call.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdf.reader.DataBinderMapperImpl;

/**
 * Inflates data-binding layouts and finds their binding through the app's DataBinderMapperImpl.
 */
public class DataBindingUtil {

    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private static final DataBinderMapper sDependencies = sMapper;

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and returns its binding; when attached to parent, binds the views the
     * inflation added to it.
     */
    @Nullable
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
        // bindingComponent is not handed to the mapper here, unlike the library's DataBindingUtil,
        // which passes it with the root. Only the app mapper and the mappers its
        // collectDependencies lists are asked, one level deep, where the library's merged mapper
        // also collects dependencies of dependencies.
        ViewDataBinding binding = sMapper.getDataBinder(root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : sDependencies.collectDependencies()) {
                binding = dependency.getDataBinder(root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object bindingComponent, View[] roots, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(layoutId, roots);
        if (binding == null) {
            for (DataBinderMapper dependency : sDependencies.collectDependencies()) {
                binding = dependency.getDataBinder(layoutId, roots);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(Object component,
            ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(component, childView, layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }
}
