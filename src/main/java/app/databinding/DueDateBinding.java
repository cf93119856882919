/*
 * Binds the due-date dialog layout, which has three text views and no bound expressions.
 * mapBindings fills a four-slot array in which slot 0 is the root layout and slots 1 to 3 are the
 * views listed in the id table. The private constructor passes the text views to the parent in
 * that parent's parameter order. It then wires the root and calls invalidateAll, so a first pass
 * of executeBindings runs; that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DueDateBinding extends CalculatedDueDateDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout,
        // so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.dueDate, 2);
        sViewsWithIds.put(R.id.text2, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public DueDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root plus the three id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DueDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the parent constructor's parameter order, not in ascending order (2, 1,
        // 3); a local field count of 0 means there are no observable variables to watch.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout is kept only here; its tag is cleared so no binding marker stays on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the single dirty bit is set once every field is assigned, scheduling the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches invalidateAll and executeBindings, so a read cannot interleave with
            // a set or a reset.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets; any nonzero value counts as pending until
            // executeBindings zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only resets the flags, which makes
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }
}
