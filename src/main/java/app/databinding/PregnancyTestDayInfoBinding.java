/*
 * Holds the views of the pregnancy test day card: the card, its icon, a container, three icons and
 * two nested DayInfoItemBinding rows. productOne and productTwo alias the two rows, and iconOne to
 * iconThree alias icon1 to icon3, all from the same constructor arguments. Inflation goes through
 * ViewDataBinding.inflateInternal with layout_day_info_pregnancy_test, either without a parent or
 * with the caller's parent and attach flag.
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
 * Typed holder for layout_day_info_pregnancy_test. It has the same shape as the hygiene products
 * holder but only two nested option rows, firstSymptomItem and secondSymptomItem.
 */
public abstract class PregnancyTestDayInfoBinding extends ViewDataBinding {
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
public final DayInfoItemBinding secondSymptomItem;
// Names the screens use for the same views.
@NonNull
public final DayInfoItemBinding productOne;

@NonNull
public final DayInfoItemBinding productTwo;

@NonNull
public final ImageView iconOne;

@NonNull
public final ImageView iconTwo;

@NonNull
public final ImageView iconThree;

/**
 * Order is icon1, icon2, icon3, container, card, card icon, then the two rows. The four ImageView
 * arguments share a type, so swapping them compiles.
 */
protected PregnancyTestDayInfoBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView icon1,ImageView icon2,ImageView icon3,LinearLayout container,CardView cardView,ImageView cardIcon,DayInfoItemBinding firstSymptomItem,DayInfoItemBinding secondSymptomItem) {
super(_bindingComponent, _root, _localFieldCount);
this.icon1 = icon1;
this.icon2 = icon2;
this.icon3 = icon3;
this.container = container;
this.firstSymptomItem = firstSymptomItem;
this.secondSymptomItem = secondSymptomItem;
this.cardView = cardView;
this.cardIcon = cardIcon;
// productOne is firstSymptomItem and productTwo is secondSymptomItem; each pair is one object.
this.productOne = firstSymptomItem;
this.productTwo = secondSymptomItem;
this.iconOne = icon1;
this.iconTwo = icon2;
this.iconThree = icon3;
}
@NonNull
public static PregnancyTestDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
// Default component and no parent.
return PregnancyTestDayInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static PregnancyTestDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
// Parent null and attach false, so the returned root is not in any view hierarchy yet.
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pregnancy_test, null, false, component);
}
@NonNull
public static PregnancyTestDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
// Passes the caller's parent and attach flag on with the default component.
return PregnancyTestDayInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static PregnancyTestDayInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// When attachToRoot is true, the root is added to the given parent.
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pregnancy_test, root, attachToRoot, component);
}
}
