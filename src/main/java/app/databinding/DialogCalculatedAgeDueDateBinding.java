/*
 * Binds the age and due-date dialog layout. mapBindings resolves a LinearLayout root and six child
 * views by id, and the private constructor casts them and passes them, in slot order, to
 * CalculatedAgeDialogBinding. No expressions are bound, so a binding pass only sets a dirty flag
 * and later clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the dialog_calculated_age_due_date layout.
 */
public class DialogCalculatedAgeDueDateBinding extends CalculatedAgeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must match the order of the super arguments below: textAction, textAge,
        // spacer, textDate, textInfo and textTitle. Adding an id means adding a slot here, raising
        // the count passed to mapBindings and adding an argument.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textAction, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textAge, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.spacer, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textDate, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textInfo, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCalculatedAgeDueDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCalculatedAgeDueDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, spacer, is cast to Space rather than TextView, so the layout must declare a
        // Space at that id for the cast to pass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the dirty flag and the rebind request happen only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock orders this reset against invalidateAll and hasPendingBindings, which read
            // and write the same field.
            mDirtyFlags = 0;
        }
    }
}
