/*
 * Binds the views of the contraceptive patch day info layout: four icons, a card, a container and
 * two nested bindings for included item layouts. Two inflate entry points both use the default
 * binding component and end in ViewDataBinding.inflateInternal with the same layout id. One
 * creates the root with no parent; the other lets the caller choose the parent and whether the
 * root is attached to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class ContraceptivePatchInfoBinding extends ViewDataBinding {
    public final CardView card;
    public final LinearLayout container;
    public final DayInfoItemBinding footerInclude;
    public final ImageView iconOne;
    public final ImageView iconPatch;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final DayInfoItemBinding patchInclude;

    /**
     * Parameters follow the layout's order, not field order: iconOne to iconThree come first and
     * iconPatch later. All four are ImageView and both includes are DayInfoItemBinding, so a
     * swapped argument still compiles but binds the wrong view.
     */
    protected ContraceptivePatchInfoBinding(Object obj, View view, int i, ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout container, CardView card, ImageView iconPatch, DayInfoItemBinding patchInclude, DayInfoItemBinding footerInclude) {
        super(obj, view, i);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.container = container;
        this.card = card;
        this.iconPatch = iconPatch;
        this.patchInclude = patchInclude;
        this.footerInclude = footerInclude;
    }

    public static ContraceptivePatchInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContraceptivePatchInfoBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only fills in the default component; parent and attach flag pass through unchanged.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContraceptivePatchInfoBinding inflateWithParentAndComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is true the root is added to viewGroup; when false, viewGroup only
        // supplies layout parameters and the caller adds the root later.
        return (ContraceptivePatchInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_day_info_contraceptive_patch, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ContraceptivePatchInfoBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (ContraceptivePatchInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_day_info_contraceptive_patch, null, false, obj);
    }
}
