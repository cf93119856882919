/*
 * Typed holder for the hygiene products day card: a CardView with its icon, a container, three
 * icons and four nested DayInfoItemBinding rows. Each nested row and each icon has two names, the
 * symptom and digit names and the product and word names, both set from the same constructor
 * argument. There are four inflate overloads: two inflate without a parent, and two take the
 * caller's parent and attach flag.
 */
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
 * Typed holder for layout_day_info_hygiene_products. firstSymptomItem, secondSymptomItem, thirdSymptomItem and
 * fourthSymptomItem are nested bindings for four option rows, each reached through its own fields rather
 * than as plain views.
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
public final DayInfoItemBinding firstSymptomItem;

@NonNull
public final DayInfoItemBinding fourthSymptomItem;

@NonNull
public final DayInfoItemBinding secondSymptomItem;

@NonNull
public final DayInfoItemBinding thirdSymptomItem;
// Names the screens use for the same views.
@NonNull
public final DayInfoItemBinding productOne;

@NonNull
public final DayInfoItemBinding productTwo;

@NonNull
public final DayInfoItemBinding productThree;

@NonNull
public final DayInfoItemBinding productFour;

@NonNull
public final ImageView iconOne;

@NonNull
public final ImageView iconTwo;

@NonNull
public final ImageView iconThree;

/**
 * The nested rows arrive as first, fourth, second, third. All four share the DayInfoItemBinding
 * type, so reordering them still compiles but puts rows in the wrong fields.
 */
protected HygieneProductsDayInfoBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView icon1,ImageView icon2,ImageView icon3,LinearLayout container,CardView cardView,ImageView cardIcon,DayInfoItemBinding firstSymptomItem,DayInfoItemBinding fourthSymptomItem,DayInfoItemBinding secondSymptomItem,DayInfoItemBinding thirdSymptomItem) {
super(_bindingComponent, _root, _localFieldCount);
this.icon1 = icon1;
this.icon2 = icon2;
this.icon3 = icon3;
this.container = container;
this.firstSymptomItem = firstSymptomItem;
this.fourthSymptomItem = fourthSymptomItem;
this.secondSymptomItem = secondSymptomItem;
this.thirdSymptomItem = thirdSymptomItem;
this.cardView = cardView;
this.cardIcon = cardIcon;
// productOne to productFour map to the first, second, third and fourth rows in that order, even
// though the constructor receives the fourth before the second.
this.productOne = firstSymptomItem;
this.productTwo = secondSymptomItem;
this.productThree = thirdSymptomItem;
this.productFour = fourthSymptomItem;
// iconOne to iconThree are the same objects as icon1 to icon3.
this.iconOne = icon1;
this.iconTwo = icon2;
this.iconThree = icon3;
}
@NonNull
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
// Default component and no parent: the root comes back detached.
return HygieneProductsDayInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
// With no parent, the caller must add the returned root to a container.
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, null, false, component);
}
@NonNull
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
// Like the parent-less overload, but the caller supplies a parent and chooses whether to attach.
return HygieneProductsDayInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static HygieneProductsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// With attachToRoot false, the parent only supplies layout params.
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, root, attachToRoot, component);
}
}
