package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Typed holder for layout_day_info_hygiene_products. item1 to item4 are nested bindings for four
 * option rows, each reached through its own fields rather than as plain views.
 */
public abstract class HygieneProductsDayInfoBinding extends ViewDataBinding {
@NonNull
public final ImageView cardIcon;

@NonNull
public final CardView cardView;

@NonNull
public final LinearLayout container;

@NonNull
public final ImageView icon1;

@NonNull
public final ImageView icon2;

@NonNull
public final ImageView icon3;

@NonNull
public final DayInfoOptionBinding item1;

@NonNull
public final DayInfoOptionBinding item2;

@NonNull
public final DayInfoOptionBinding item3;

@NonNull
public final DayInfoOptionBinding item4;
protected HygieneProductsDayInfoBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView icon1,ImageView icon2,ImageView icon3,LinearLayout container,CardView cardView,ImageView cardIcon,DayInfoOptionBinding item1,DayInfoOptionBinding item2,DayInfoOptionBinding item3,DayInfoOptionBinding item4) {
super(_bindingComponent, _root, _localFieldCount);
this.icon1 = icon1;
this.icon2 = icon2;
this.icon3 = icon3;
this.container = container;
this.item1 = item1;
this.item2 = item2;
this.item3 = item3;
this.item4 = item4;
this.cardView = cardView;
this.cardIcon = cardIcon;
}
/**
 * The single-argument forms inflate without a parent. The forms that take root let it supply
 * layout params and can attach to it.
 */
@NonNull
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
return HygieneProductsDayInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, null, false, component);
}
/**
 * With attachToRoot true the view is added to root at once. A view that later gets added again,
 * for example by an adapter, throws IllegalStateException because it already has a parent.
 */
@NonNull
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
return HygieneProductsDayInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, root, attachToRoot, component);
}
}
