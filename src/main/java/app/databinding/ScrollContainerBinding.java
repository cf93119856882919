/*
 * Binds a layout whose only tracked view is its root ScrollView, extending GenericViewBinding with
 * no view arguments. mapBindings fills a one-slot array, the root's tag is cleared, and this
 * binding is attached to the root. The single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContainerBinding extends GenericViewBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Null tables tell mapBindings there are no id-mapped views or includes, so only slot 0
        // gets filled.
        VIEW_IDS = null;
    }
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ScrollContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 1 holds only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ScrollContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields and no views to hand over, the superclass receives only the
        // component and root.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
