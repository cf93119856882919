/*
 * Abstract typed holder for an email entry screen with an email field, a next button and an
 * included toolbar binding; EmailInputBindingImpl fills it by position from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailInputBinding extends ViewDataBinding {
@NonNull
public final NRoundSidedButton actionNext;

@NonNull
public final EditText emailEditText;

@NonNull
public final ToolbarBinding tb;
protected EmailInputBinding(Object _bindingComponent,View _root,int _localFieldCount,NRoundSidedButton actionNext,EditText emailEditText,TextInputLayout emailInputLayout,ToolbarBinding tb) {
super(_bindingComponent, _root, _localFieldCount);
this.actionNext = actionNext;
this.emailEditText = emailEditText;
this.tb = tb;
}
}
