// Stands in for androidx databinding-runtime's DataBinderMapper (not served), with the members the binding classes call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root to the binding class generated for that layout.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is view, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a merge layout inflated into several roots, or null. */
    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    /** Mappers of the modules this one depends on, asked when this one knows no layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
