/*
 * Binds an icon-and-text row holding an image, a value and unit text pair, a time text and a
 * title, with no binding expressions. The constructor maps seven views and passes them all to the
 * base, which holds every view field, the root included. The rebind it schedules only clears the
 * dirty flags.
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
public class IconTextBinding extends IconTextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids; slot 0 is the root layout.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.layoutIconText, 2);
        sViewsWithIds.put(R.id.iconTextValue, 3);
        sViewsWithIds.put(R.id.iconTextUnit, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4, the unit text, comes before
        // slot 3, the value text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is the base class field filled from slot 0; clearing its tag removes the
        // marker mapBindings used to find it.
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
                // Marks the one dirty bit so hasPendingBindings reports work until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // No values to set; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
