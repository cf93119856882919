/*
 * Abstract typed holder for the change-password screen: a save button, old, new and confirm
 * password fields, the confirm field's input layout, and an included toolbar binding.
 * ChangePasswordBindingImpl fills it by position from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordBinding extends ViewDataBinding {
@NonNull
public final NRoundSidedButton actionSave;

@NonNull
public final EditText confirmNewPasswordEditText;

@NonNull
public final TextInputLayout confirmNewPasswordInputLayout;

@NonNull
public final EditText newPasswordEditText;

@NonNull
public final EditText oldPasswordEditText;

@NonNull
public final ToolbarBinding tb;
// Names the screens use for the same views.
@NonNull
public final ToolbarBinding toolbarBinding;

/**
 * Arguments come in the order save button, confirm pair, new pair, old pair, toolbar, so the three
 * same-typed EditText arguments can be swapped without a compile error.
 */
protected ChangePasswordBinding(Object _bindingComponent,View _root,int _localFieldCount,NRoundSidedButton actionSave,EditText confirmNewPasswordEditText,TextInputLayout confirmNewPasswordInputLayout,EditText newPasswordEditText,TextInputLayout newPasswordInputLayout,EditText oldPasswordEditText,TextInputLayout oldPasswordInputLayout,ToolbarBinding tb) {
super(_bindingComponent, _root, _localFieldCount);
this.actionSave = actionSave;
this.confirmNewPasswordEditText = confirmNewPasswordEditText;
this.confirmNewPasswordInputLayout = confirmNewPasswordInputLayout;
this.newPasswordEditText = newPasswordEditText;
this.oldPasswordEditText = oldPasswordEditText;
this.tb = tb;
// Assigned from the same argument as tb, so both names reach one toolbar binding.
this.toolbarBinding = tb;
}
}
