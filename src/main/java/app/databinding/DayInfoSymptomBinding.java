/*
 * Holds the views of the day-info symptom layout as final public fields: four icons, a card, two
 * LinearLayouts and the symptom TextView. Instances come only from inflate. The short overloads
 * add DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal on layout_day_info_symptom. The shape matches the note card, with a TextView in
 * place of the note EditText and one icon fewer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class DayInfoSymptomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconOne;

    @NonNull
    public final android.widget.ImageView iconTwo;

    @NonNull
    public final android.widget.ImageView iconThree;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final android.widget.ImageView iconFour;

    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    @NonNull
    public final android.widget.TextView symptomText;

    /**
     * Eight views are assigned by position. The four ImageView parameters are not contiguous,
     * because iconFour comes after the card, so a subclass passing icons in a straight run fills
     * the wrong fields.
     */
    protected DayInfoSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconOne, android.widget.ImageView iconTwo,
            android.widget.ImageView iconThree, android.widget.LinearLayout contentLayout,
            CardView cardView, android.widget.ImageView iconFour,
            android.widget.LinearLayout bodyLayout, android.widget.TextView symptomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconFour = iconFour;
        this.bodyLayout = bodyLayout;
        this.symptomText = symptomText;
    }

    /**
     * Returns a binding whose root has no parent.
     */
    public static DayInfoSymptomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged and adds only the default component.
     */
    public static DayInfoSymptomBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static DayInfoSymptomBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root when one is given. attachToRoot true adds the inflated hierarchy to
        // root.
        return inflateInternal(inflater, R.layout.layout_day_info_symptom, root, attachToRoot, bindingComponent);
    }

    @UiThread
    @Deprecated
    public static DayInfoSymptomBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // Detached inflation with a caller-supplied component.
        return inflateInternal(inflater, R.layout.layout_day_info_symptom, null, false, bindingComponent);
    }
}
