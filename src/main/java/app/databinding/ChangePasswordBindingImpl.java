/*
 * Concrete binding for the change-password screen that maps the inflated tree into a nine-slot
 * array and hands the slots to ChangePasswordBinding. Slot 0 is the root LinearLayout, slot 1 the
 * included layout_toolbar binding, and slots 2 to 8 the views found by id. No variables are bound
 * in this class; dirtyFlags only records that a rebind is due, and each rebind runs the toolbar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.trocandofraldas.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
// Nine slots: root, toolbar include and seven id-mapped views. The include is declared under the
// root at index 0, and its binding is stored in slot 1.
sIncludes = new ViewDataBinding.IncludedLayouts(9);
sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.oldPasswordInputLayout, 2);
sViewsWithIds.put(R.id.oldPasswordEditText, 3);
sViewsWithIds.put(R.id.newPasswordInputLayout, 4);
sViewsWithIds.put(R.id.newPasswordEditText, 5);
sViewsWithIds.put(R.id.confirmNewPasswordInputLayout, 6);
sViewsWithIds.put(R.id.confirmNewPasswordEditText, 7);
sViewsWithIds.put(R.id.actionSave, 8);
}
/**
 * -1 sets every bit, so the instance counts as dirty before invalidateAll stores 0x2.
 */
private long dirtyFlags = -1L;
// views
@NonNull
private final LinearLayout rootLayout;

public ChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));}

/**
 * Each cast must match the slot given in the static table, for example slot 8 for actionSave and
 * slot 2 for oldPasswordInputLayout; a mismatch fails with ClassCastException here.
 */
private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
    Object[] bindings) {super(bindingComponent, root, 1 ,(NRoundSidedButton) bindings[8],(EditText) bindings[7],(TextInputLayout) bindings[6],(EditText) bindings[5],(TextInputLayout) bindings[4],(EditText) bindings[3],(TextInputLayout) bindings[2]
            ,(ToolbarBinding) bindings[1]);this.rootLayout = (LinearLayout) bindings[0];
// Clears the tag left on the root view once its views have been mapped.
this.rootLayout.setTag(null);
// Links the toolbar binding to this binding as its container.
setContainedBinding(tb);
setRootTag(root);
// Marks this binding and the toolbar dirty and schedules the first rebind.
invalidateAll();
}

@Override
public boolean hasPendingBindings() {
// dirtyFlags is read under the same lock that invalidateAll and executeBindings use to write it.
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
// Pending work in the toolbar also counts, so a clean parent with a dirty toolbar still returns
// true.
if (tb.hasPendingBindings()) {
return true;
}
return false;
}

@Override
public void invalidateAll() {
synchronized(this) {
// 0x2 is the only flag this class sets; any non-zero value just means a rebind is due.
dirtyFlags = 0x2L;
}
tb.invalidateAll();
requestRebind();
}

@Override
protected void executeBindings() {
synchronized(this) {
dirtyFlags = 0;
}
// The flags are cleared before the toolbar runs, so an invalidateAll during the run leaves the
// binding dirty again.
ViewDataBinding.executeBindingsOn(tb);
}
}
