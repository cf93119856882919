/*
 * Holds the views of the spotting day-info card, with nine option rows exposed as bindings of
 * their included item layouts. The constructor stores each positional argument in the field of the
 * same name, then gives two of them second names. The inflate overloads differ only in whether a
 * parent is given, and all of them inflate layout_day_info_spotting.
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

public abstract class SpottingDayInfoBinding extends ViewDataBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    /**
     * Each option binding wraps an included item layout, so its views are reached through it.
     */
    public final DayInfoItemBinding optionFirst;

    public final LinearLayout sectionFirst;

    public final CardView card;

    public final LinearLayout sectionSecond;

    public final ImageView iconFourth;

    public final DayInfoItemBinding optionSecond;

    public final DayInfoItemBinding optionThird;

    public final DayInfoItemBinding optionFourth;

    public final DayInfoItemBinding optionFifth;

    public final DayInfoItemBinding optionSixth;

    public final DayInfoItemBinding optionSeventh;

    public final DayInfoItemBinding optionEighth;

    public final DayInfoItemBinding optionNinth;

    // Names the screens use for the same views.
    public final LinearLayout contentLayout;

    /**
     * Same ImageView object as iconThird, taken from the same constructor argument.
     */
    public final ImageView iconThree;

    /**
     * The order differs from the medication card's binding: here sectionFirst, card and
     * sectionSecond follow optionFirst, and the remaining options come after iconFourth. Arguments
     * bind by position, so follow this order exactly.
     */
    protected SpottingDayInfoBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird,
            DayInfoItemBinding optionFirst,
            LinearLayout sectionFirst,
            CardView card,
            LinearLayout sectionSecond,
            ImageView iconFourth,
            DayInfoItemBinding optionSecond,
            DayInfoItemBinding optionThird,
            DayInfoItemBinding optionFourth,
            DayInfoItemBinding optionFifth,
            DayInfoItemBinding optionSixth,
            DayInfoItemBinding optionSeventh,
            DayInfoItemBinding optionEighth,
            DayInfoItemBinding optionNinth) {
        super(component, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.optionFirst = optionFirst;
        this.sectionFirst = sectionFirst;
        this.card = card;
        this.sectionSecond = sectionSecond;
        this.iconFourth = iconFourth;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.optionFourth = optionFourth;
        this.optionFifth = optionFifth;
        this.optionSixth = optionSixth;
        this.optionSeventh = optionSeventh;
        this.optionEighth = optionEighth;
        this.optionNinth = optionNinth;
        // Reads the parameters, which shadow the fields, so these aliases do not depend on the
        // earlier assignments.
        this.contentLayout = sectionFirst;
        this.iconThree = iconThird;
    }

    public static SpottingDayInfoBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SpottingDayInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a non-null root the inflater builds layout params from it, and attachToRoot true
        // also adds the view to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpottingDayInfoBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.layout_day_info_spotting, root, attachToRoot, component);
    }

    @Deprecated
    public static SpottingDayInfoBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Null parent and no attach, so the caller adds the returned root to a container.
        return inflateInternal(inflater, R.layout.layout_day_info_spotting, null, false, component);
    }

}
