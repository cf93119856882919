/*
 * Concrete binding for the email entry screen, built like the change-password binding but with a
 * five-slot array. Slot 0 is the root LinearLayout, slot 1 the included toolbar binding, and slots
 * 2 to 4 the input layout, the email field and the next button. No variables are bound here, so
 * each rebind clears the flags and runs the toolbar's bindings.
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

public class EmailInputBindingImpl extends EmailInputBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
// Five slots. The toolbar include sits under the root at index 0 and is stored in slot 1.
sIncludes = new ViewDataBinding.IncludedLayouts(5);
sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.emailInputLayout, 2);
sViewsWithIds.put(R.id.emailEditText, 3);
sViewsWithIds.put(R.id.actionNext, 4);
}
private long dirtyFlags = -1L;
// views
@NonNull
private final LinearLayout rootLayout;

public EmailInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));}

/**
 * Each cast must match the slot the static table assigns to that id; a mismatch throws
 * ClassCastException when the binding is built.
 */
private EmailInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
                                {super(bindingComponent, root, 1 ,(NRoundSidedButton) bindings[4],(EditText) bindings[3],(TextInputLayout) bindings[2],(ToolbarBinding) bindings[1]);this.rootLayout = (LinearLayout) bindings[0];
this.rootLayout.setTag(null);
setContainedBinding(tb);
setRootTag(root);
// Stores 0x2 in dirtyFlags, invalidates the toolbar and requests the first rebind.
invalidateAll();
}
@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
// Pending work in the included toolbar makes this binding report pending too.
if (tb.hasPendingBindings()) {
return true;
}
return false;
}

@Override
public void invalidateAll() {
synchronized(this) {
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
// Runs only the toolbar's bindings, since this class binds nothing else.
ViewDataBinding.executeBindingsOn(tb);
}
}
