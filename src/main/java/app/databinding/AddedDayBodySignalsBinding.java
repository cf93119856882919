/*
 * Holds final, typed references to the nine views of the added-day body signals layout, so callers
 * use fields instead of view lookups. Callers get an instance only through the static inflate
 * methods. The one-argument form fetches DataBindingUtil's default component and hands it to the
 * two-argument form. That form inflates layout_added_day_body_signals with no parent. Because the
 * class is abstract, a concrete subclass calls the protected constructor with the views in
 * parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class AddedDayBodySignalsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall smallButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.LinearLayout signalsLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final android.widget.FrameLayout containerLayout;

    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * Stores each view in the field of the same name after the base class records the root and
     * binding component. The views are matched by position, and the two TextViews and three
     * LinearLayouts share types, so a swapped argument still compiles but fills the wrong field.
     */
    protected AddedDayBodySignalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconImage,
            com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall smallButton,
            android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout,
            android.widget.TextView titleText, android.widget.LinearLayout signalsLayout,
            View divider, android.widget.FrameLayout containerLayout,
            android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.smallButton = smallButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.signalsLayout = signalsLayout;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
    }

    /**
     * Uses whatever component DataBindingUtil currently holds as its default, so plain callers
     * need not supply one.
     */
    public static AddedDayBodySignalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static AddedDayBodySignalsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container itself.
        return inflateInternal(inflater, R.layout.layout_added_day_body_signals, null, false, bindingComponent);
    }
}
