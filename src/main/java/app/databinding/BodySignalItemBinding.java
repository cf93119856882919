/*
 * Typed holder for the views of item_added_body_signal_small: a left icon, a left title and value
 * with their container, and a right title and value with their container. Both inflate methods
 * build it through ViewDataBinding.inflateInternal with no parent, so the caller must attach the
 * returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class BodySignalItemBinding extends ViewDataBinding {
@NonNull
public final ImageView leftIcon;

@NonNull
public final TextView leftTitle;

@NonNull
public final TextView leftValue;

@NonNull
public final LinearLayout leftText;

@NonNull
public final LinearLayout rightText;

@NonNull
public final TextView rightTitle;

@NonNull
public final TextView rightValue;
/**
 * The base constructor gets the component, root and local field count before any view field is
 * set; after that each field keeps the argument of the same name.
 */
protected BodySignalItemBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView leftIcon,TextView leftTitle,TextView leftValue,LinearLayout leftText,LinearLayout rightText,TextView rightTitle,TextView rightValue) {
super(_bindingComponent, _root, _localFieldCount);
this.leftIcon = leftIcon;
this.leftTitle = leftTitle;
this.leftValue = leftValue;
this.leftText = leftText;
this.rightText = rightText;
this.rightTitle = rightTitle;
this.rightValue = rightValue;
}
@NonNull
public static BodySignalItemBinding inflate(@NonNull LayoutInflater inflater) {
return BodySignalItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static BodySignalItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
// The parent is null and attachToRoot is false, so the root comes back outside any view hierarchy.
return ViewDataBinding.inflateInternal(inflater, R.layout.item_added_body_signal_small, null, false, component);
}
}
