/*
 * Binds the cycle-day layout, two text views under a root, with no binding expressions: the
 * constructor maps three views, clears the root's tag and schedules one rebind whose
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

@SuppressWarnings("unchecked")
public class CycleDayBinding extends CycleDayBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the base as text views; slot 0 is the root, located by mapBindings
        // without an id entry.
        sViewsWithIds.put(R.id.cycleDay, 1);
        sViewsWithIds.put(R.id.lateDays, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CycleDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CycleDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in this class's own private field rather than passed to the base.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // The bit only marks the binding as pending; executeBindings clears it without
                // applying any values.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags is the whole pass and makes
            // hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }

}
