/*
 * Binds the registration form: a toolbar included from layout_toolbar, three text input layouts
 * each with an edit text, and a register button. The constructor maps nine views and links the
 * toolbar as a contained child binding. All three binding methods treat the toolbar as part of
 * this binding. Pending work in it counts as pending here, invalidateAll invalidates it too, and
 * executeBindings runs its bindings. No form values are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class RegisterBinding extends RegisterBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The first argument 0 places the include directly under the root; the included toolbar
        // binding occupies slot 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameInputLayout, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameEditText, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emailInputLayout, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.emailEditText, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.passwordInputLayout, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.passwordEditText, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRegister, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the toolbar at 1 and the seven ids at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count for the single included toolbar; each edit text is passed
        // before its input layout, matching the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar so its own rebind requests are routed through this binding.
        setContainedBinding(toolbar);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is 1 << 1, the bit just above the single low bit that matches the local
                // field count of 1.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work is running the toolbar's pending bindings synchronously.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
