/*
 * Binds the security settings screen, which holds an included toolbar, a switch, a question layout
 * with its title text, and a change-code text view; the class extends AccessCodeBinding. The
 * constructor maps six views and links the toolbar as a contained binding. Pending state,
 * invalidation and execution all cover both this binding's own flags and the toolbar. Only the
 * toolbar has anything to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SecuritySettingsBinding extends AccessCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // 0 places the toolbar include under the root; it takes slot 1 and the four ids take slots
        // 2 to 5.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.secureAccessSwitch, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutSecurityQuestion, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.securityQuestionTitle, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionChangeCode, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SecuritySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SecuritySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count for the toolbar binding; the argument order follows the
        // AccessCodeBinding constructor, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar so its rebind requests pass through this binding.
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
        // The toolbar is asked only when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is 1 << 1, the bit above the one low bit for the single local field.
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
        // Runs the toolbar's pending bindings now; this binding has none of its own.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
