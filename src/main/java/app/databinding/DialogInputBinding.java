/*
 * Typed holder for dialog_input: an icon, a title, a message, a text input with its hint, and
 * confirm and cancel text buttons. The input and the hint are also exposed as inputField and
 * hintView, which are the same objects as cdDialogInput and cdDialogHint. Both inflate overloads
 * pass the caller's parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class DialogInputBinding extends ViewDataBinding {
@NonNull
public final TextView cancelButton;

@NonNull
public final TextView cdDialogHint;

@NonNull
public final EditText cdDialogInput;

@NonNull
public final TextView confirmButton;

@NonNull
public final ImageView iconView;

@NonNull
public final TextView messageView;

@NonNull
public final TextView titleView;
// Names the screens use for the same views.
@NonNull
public final EditText inputField;

@NonNull
public final TextView hintView;

/**
 * Arguments follow layout order (icon, title, message, input, confirm, container, cancel, hint)
 * rather than field order; the same-typed TextViews can be swapped without a compile error.
 */
protected DialogInputBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView iconView,TextView titleView,TextView messageView,EditText cdDialogInput,TextView confirmButton,LinearLayout inputContainer,TextView cancelButton,TextView cdDialogHint) {
super(_bindingComponent, _root, _localFieldCount);
this.cancelButton = cancelButton;
this.cdDialogHint = cdDialogHint;
this.cdDialogInput = cdDialogInput;
this.confirmButton = confirmButton;
this.iconView = iconView;
this.messageView = messageView;
this.titleView = titleView;
// Set from the same arguments as cdDialogInput and cdDialogHint, so a write through either name
// reaches one view.
this.inputField = cdDialogInput;
this.hintView = cdDialogHint;
}
@NonNull
public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
// Uses the default component from DataBindingUtil.
return DialogInputBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// With attachToRoot true the root is added to the given parent; with false the parent only
// supplies layout params.
return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
}
}
