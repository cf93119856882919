/*
 * Exposes the views of the basal-temperature day-info layout as final fields. These include nine
 * nested DayInfoItemBinding rows for entries such as temperature, cervix, mucus, bleeding, sleep,
 * mood, pain and activity, plus a note EditText. All four static inflate overloads end in
 * inflateInternal on layout_day_info_bbt. Two of them supply the default binding component, and
 * the pairs differ in whether a parent and attach flag are passed. detailHeader is not a separate
 * view: the constructor sets it last, to the same LinearLayout as detailLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class DayInfoBbtBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.ImageView iconEdit;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView dayText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView iconInfo;

    /**
     * A binding object rather than a raw view; the row's widgets are reached through its own
     * fields. It is one of nine fields of this type.
     */
    @NonNull
    public final DayInfoItemBinding temperatureInput;

    @NonNull
    public final android.widget.LinearLayout temperatureLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final android.widget.ImageView iconAdd;

    @NonNull
    public final DayInfoItemBinding cervixInput;

    @NonNull
    public final DayInfoItemBinding mucusInput;

    @NonNull
    public final Switch switchToggle;

    @NonNull
    public final DayInfoItemBinding bleedingInput;

    @NonNull
    public final DayInfoItemBinding pillInput;

    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final android.widget.LinearLayout detailLayoutTwo;

    @NonNull
    public final DayInfoItemBinding sleepInput;

    @NonNull
    public final DayInfoItemBinding moodInput;

    @NonNull
    public final DayInfoItemBinding painInput;

    @NonNull
    public final android.widget.EditText noteText;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final DayInfoItemBinding activityInput;

    /**
     * Twenty-three references are passed by position. Nine share the DayInfoItemBinding type and
     * four the ImageView type, so a swap compiles but routes input to the wrong row.
     */
    // Names the screens use for the same views.
    @NonNull
    public final android.widget.LinearLayout detailHeader;

    protected DayInfoBbtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconImage, android.widget.ImageView iconEdit,
            android.widget.TextView dateText, android.widget.TextView dayText,
            android.widget.TextView titleText, android.widget.ImageView iconInfo,
            DayInfoItemBinding temperatureInput, android.widget.LinearLayout temperatureLayout,
            CardView cardView, android.widget.ImageView iconAdd,
            DayInfoItemBinding cervixInput, DayInfoItemBinding mucusInput, Switch switchToggle,
            DayInfoItemBinding bleedingInput, DayInfoItemBinding pillInput,
            android.widget.LinearLayout detailLayout,
            android.widget.LinearLayout detailLayoutTwo, DayInfoItemBinding sleepInput,
            DayInfoItemBinding moodInput, DayInfoItemBinding painInput,
            android.widget.EditText noteText, android.widget.TextView hintText,
            DayInfoItemBinding activityInput) {
        // Java requires the base constructor to run first; it records the root view and binding
        // component before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.iconEdit = iconEdit;
        this.dateText = dateText;
        this.dayText = dayText;
        this.titleText = titleText;
        this.iconInfo = iconInfo;
        this.temperatureInput = temperatureInput;
        this.temperatureLayout = temperatureLayout;
        this.cardView = cardView;
        this.iconAdd = iconAdd;
        this.cervixInput = cervixInput;
        this.mucusInput = mucusInput;
        this.switchToggle = switchToggle;
        this.bleedingInput = bleedingInput;
        this.pillInput = pillInput;
        this.detailLayout = detailLayout;
        this.detailLayoutTwo = detailLayoutTwo;
        this.sleepInput = sleepInput;
        this.moodInput = moodInput;
        this.painInput = painInput;
        this.noteText = noteText;
        this.hintText = hintText;
        this.activityInput = activityInput;
        // Reads the detailLayout parameter, so detailHeader and detailLayout hold the same object.
        // A visibility or child change made through one is seen through the other, while
        // detailLayoutTwo remains a distinct view.
        this.detailHeader = detailLayout;
    }

    /**
     * Delegates to the two-argument overload with DataBindingUtil's default component; the result
     * has no parent.
     */
    public static DayInfoBbtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, but with the default component filled in.
     */
    public static DayInfoBbtBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static DayInfoBbtBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under the given parent. With attachToRoot false, the parent only supplies
        // LayoutParams for the root.
        return inflateInternal(inflater, R.layout.layout_day_info_bbt, root, attachToRoot, bindingComponent);
    }

    @UiThread
    @Deprecated
    public static DayInfoBbtBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form called with a null parent and false, so the caller
        // must attach getRoot() to a container.
        return inflateInternal(inflater, R.layout.layout_day_info_bbt, null, false, bindingComponent);
    }
}
