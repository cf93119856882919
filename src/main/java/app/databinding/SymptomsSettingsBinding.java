/*
 * Binds the symptoms settings screen: a frame toolbar with a back image, a scroll view holding a
 * recycler view, and a row with cancel and save actions. The constructor maps nine views and
 * passes all of them to the base, the root at slot 0 included. It then schedules a rebind that
 * only clears the dirty flags, since the layout has no binding expressions.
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
public class SymptomsSettingsBinding extends SymptomsSettingsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Here toolbar is a plain view found by its id, not an included binding, so nothing is
        // contained in or rebound through it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.actionBack, 2);
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.symptomsScrollView, 4);
        sViewsWithIds.put(R.id.symptoms, 5);
        sViewsWithIds.put(R.id.layoutSaveSettingsActions, 6);
        sViewsWithIds.put(R.id.actionCancelSettings, 7);
        sViewsWithIds.put(R.id.actionSaveSettings, 8);
    }

    public SymptomsSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SymptomsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the casts follow the base constructor's order, so the back image at slot
        // 2 comes first and the toolbar frame at slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // rootLayout is the base field filled from slot 0; its tag is cleared once the field holds
        // it.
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
                // Sets the lone dirty bit; executeBindings clears it without binding anything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // With no values to apply, clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
