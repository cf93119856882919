/*
 * Binding for a login form with email and password fields, a forgot-password action, a login
 * button and an included toolbar. It binds no variables of its own. Its flags only record that a
 * pass is due, and executeBindings clears them and forwards to the toolbar binding. Pending checks
 * and invalidation also cover the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class LoginBinding2 extends LoginBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    // The toolbar include belongs to the root in slot 0 and becomes the ToolbarBinding in slot 1.
    includes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{1},
            new int[]{ R.layout.layout_toolbar});
    // view ids mapped to their binding slots
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.emailInputLayout, 2);
    viewsWithIds.put(R.id.emailEditText, 3);
    viewsWithIds.put(R.id.passwordInputLayout, 4);
    viewsWithIds.put(R.id.passwordEditText, 5);
    viewsWithIds.put(R.id.actionForgotPassword, 6);
    viewsWithIds.put(R.id.actionLogin, 7);
  }
  private long dirtyFlags = -1L;
  private final android.widget.LinearLayout rootLayout;

  public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The eight slots are the root at 0, the toolbar at 1 and the six id-mapped views at 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[6]
      , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[7]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (ToolbarBinding) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar as this binding's child before invalidateAll invalidates it.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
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
      // 0x2 sits one bit above the toolbar's field bit and is this binding's full-rebind flag;
      // toolbar.invalidateAll then marks the child as well.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
