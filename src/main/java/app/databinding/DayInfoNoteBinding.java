/*
 * Binds the views of the day-info note layout: five icons, a card, three LinearLayouts and an
 * EditText for the note. Callers obtain it through the static inflate overloads. These resolve to
 * inflateInternal on layout_day_info_note, either detached or under a supplied parent. They use
 * DataBindingUtil's default component unless one is passed explicitly. Every field is final and
 * set once by the constructor that a concrete subclass calls.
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

public abstract class DayInfoNoteBinding extends ViewDataBinding {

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
    public final android.widget.ImageView iconFive;

    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.EditText noteInput;

    /**
     * Receives ten views by position. The five ImageView parameters run iconOne to iconThree, then
     * iconFour and iconFive after the card, and a subclass must pass them in that order. Otherwise
     * icons land in the wrong fields without any compile error.
     */
    protected DayInfoNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconOne, android.widget.ImageView iconTwo,
            android.widget.ImageView iconThree, android.widget.LinearLayout contentLayout,
            CardView cardView, android.widget.ImageView iconFour,
            android.widget.ImageView iconFive, android.widget.LinearLayout bodyLayout,
            android.widget.LinearLayout footerLayout, android.widget.EditText noteInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.noteInput = noteInput;
    }

    /**
     * Inflates with no parent, so the returned root must be attached by the caller.
     */
    public static DayInfoNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the parent's LayoutParams apply to the layout root. When attachToRoot is true, the
     * inflated views are also added to root.
     */
    public static DayInfoNoteBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static DayInfoNoteBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The non-deprecated overloads route here with the default component; the deprecation
        // marks only the explicit-component form.
        return inflateInternal(inflater, R.layout.layout_day_info_note, root, attachToRoot, bindingComponent);
    }

    @UiThread
    @Deprecated
    public static DayInfoNoteBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable Object bindingComponent) {
        // Hard-codes a null parent and false, matching what the one-argument overload needs.
        return inflateInternal(inflater, R.layout.layout_day_info_note, null, false, bindingComponent);
    }
}
