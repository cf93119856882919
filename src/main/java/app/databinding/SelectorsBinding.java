/*
 * Groups an action button with four SelectorLayout views and their four TextView labels as final
 * fields. A subclass assigns them once through the protected constructor; no inflate method is
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class SelectorsBinding extends ViewDataBinding {

    @NonNull
    public final NRoundSidedButton actionButton;
    @NonNull
    public final SelectorLayout selectorFirst;
    @NonNull
    public final SelectorLayout selectorSecond;
    @NonNull
    public final SelectorLayout selectorThird;
    @NonNull
    public final SelectorLayout selectorFourth;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;

    /**
     * Selectors and labels come in two blocks of four, in first-to-fourth order. Because each
     * block shares one type, a misordered argument compiles but puts a view in the wrong ordinal
     * field, for example selectorThird in selectorSecond.
     */
    protected SelectorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          NRoundSidedButton actionButton, SelectorLayout selectorFirst,
                          SelectorLayout selectorSecond, SelectorLayout selectorThird,
                          SelectorLayout selectorFourth, TextView labelFirst, TextView labelSecond,
                          TextView labelThird, TextView labelFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.selectorFirst = selectorFirst;
        this.selectorSecond = selectorSecond;
        this.selectorThird = selectorThird;
        this.selectorFourth = selectorFourth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }
}
