/*
 * Binds a one-time code and password screen: a toolbar included at the root, the code and password
 * inputs with their layouts, and a next button. The toolbar binding is attached with
 * setContainedBinding. Each lifecycle method handles this binding's flag first and then forwards
 * to the toolbar. There are no variables, so the flag only marks that a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class OtpPasswordBinding extends OtpPasswordBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: the root at 0, the toolbar include at 1, and the ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otpInputLayout, 2);
        sViewsWithIds.put(R.id.otpEditText, 3);
        sViewsWithIds.put(R.id.passwordInputLayout, 4);
        sViewsWithIds.put(R.id.passwordEditText, 5);
        sViewsWithIds.put(R.id.actionNext, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public OtpPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtpPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the toolbar still has bindings to run, even when this binding's
        // flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
