/*
 * Binds a cycle day item that shows the cycle day, a hormonal contraception warning, and a
 * remaining days title and value, all found by id. mapBindings fills five slots and the base class
 * receives the four text views. There are no variables, so the dirty flag only tracks whether a
 * pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class RemainingDaysBinding extends CycleDayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 4 and slot 0 is the root layout, which makes 5 slots.
        sViewsWithIds.put(R.id.cycleDay, 1);
        sViewsWithIds.put(R.id.warningHormonalContraception, 2);
        sViewsWithIds.put(R.id.titleRemainingDays, 3);
        sViewsWithIds.put(R.id.remainingDays, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public RemainingDaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemainingDaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does here. Nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
