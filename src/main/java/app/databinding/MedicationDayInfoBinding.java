/*
 * Holds the views of the medication day-info card, with the option rows exposed as bindings of
 * their included item layouts. The constructor stores each view passed by position and then gives
 * two of them a second field name, so both names point at the same object. The static inflate
 * overloads differ only in whether a parent is given, and all of them inflate
 * layout_day_info_medication through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class MedicationDayInfoBinding extends ViewDataBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    /**
     * Each option is a DayInfoItemBinding, so its own views are reached through it rather than
     * directly on this binding.
     */
    public final DayInfoItemBinding optionFirst;

    public final DayInfoItemBinding optionSecond;

    public final DayInfoItemBinding optionThird;

    public final DayInfoItemBinding optionFourth;

    public final LinearLayout sectionFirst;

    public final CardView card;

    public final ImageView iconFourth;

    public final DayInfoItemBinding optionFifth;

    public final LinearLayout sectionSecond;

    public final DayInfoItemBinding optionSixth;

    public final DayInfoItemBinding optionSeventh;

    public final DayInfoItemBinding optionEighth;

    // Names the screens use for the same views.
    public final CardView cardInfo;

    // JaltaRelAdapter numbers the items without a third, so its ninth is this third.
    public final DayInfoItemBinding optionNinth;

    /**
     * Arguments are matched by position only, so callers must keep exactly this order. Neighbours
     * of the same type, such as optionFirst and optionSecond, still compile if swapped and then
     * silently bind the wrong row.
     */
    protected MedicationDayInfoBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird,
            DayInfoItemBinding optionFirst,
            DayInfoItemBinding optionSecond,
            DayInfoItemBinding optionThird,
            DayInfoItemBinding optionFourth,
            LinearLayout sectionFirst,
            CardView card,
            ImageView iconFourth,
            DayInfoItemBinding optionFifth,
            LinearLayout sectionSecond,
            DayInfoItemBinding optionSixth,
            DayInfoItemBinding optionSeventh,
            DayInfoItemBinding optionEighth) {
        super(component, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.optionFourth = optionFourth;
        this.sectionFirst = sectionFirst;
        this.card = card;
        this.iconFourth = iconFourth;
        this.optionFifth = optionFifth;
        this.sectionSecond = sectionSecond;
        this.optionSixth = optionSixth;
        this.optionSeventh = optionSeventh;
        this.optionEighth = optionEighth;
        // Reads the parameter card, which shadows the field, so this line does not depend on
        // coming after the field assignment above.
        this.cardInfo = card;
        // optionNinth and optionThird are one object, so a value set through either changes the
        // same row.
        this.optionNinth = optionThird;
    }

    public static MedicationDayInfoBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root the inflater builds layout params from it, and attachToRoot true also
     * adds the inflated view to root.
     */
    public static MedicationDayInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MedicationDayInfoBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.layout_day_info_medication, root, attachToRoot, component);
    }

    @Deprecated
    public static MedicationDayInfoBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Null parent and no attach, so the caller must add the returned root to a container
        // itself.
        return inflateInternal(inflater, R.layout.layout_day_info_medication, null, false, component);
    }

}
