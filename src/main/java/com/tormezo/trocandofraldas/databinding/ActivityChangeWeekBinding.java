/*
 * Binds a layout that holds a week spinner, a birth-date field, error texts and two action texts.
 * It has no variables, so its only binding work is to tint the birth-date field's drawables with a
 * color resource. That happens on the first bind and after each invalidateAll. Views are looked up
 * once in the constructor, and every static inflate and bind path reaches the constructor only
 * after the root tag check.
 */
package com.tormezo.trocandofraldas.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.tormezo.trocandofraldas.R;

public class ActivityChangeWeekBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.weekSpinner, 2);
        sViewsWithIds.put(R.id.errorWeek, 3);
        sViewsWithIds.put(R.id.errorBirthDate, 4);
        sViewsWithIds.put(R.id.errorMessage, 5);
        sViewsWithIds.put(R.id.actionChangeWeekAnyway, 6);
        sViewsWithIds.put(R.id.actionSave, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView actionChangeWeekAnyway;
    @NonNull
    public final android.widget.TextView actionSave;
    @NonNull
    public final android.widget.EditText birthDateEditText;
    @NonNull
    public final android.widget.TextView errorBirthDate;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.TextView errorWeek;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner weekSpinner;

    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityChangeWeekBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover indexes 0 to 7 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionChangeWeekAnyway = (android.widget.TextView) bindings[6];
        this.actionSave = (android.widget.TextView) bindings[7];
        this.birthDateEditText = (android.widget.EditText) bindings[1];
        // Once this view has been mapped, the tag that located it is cleared.
        this.birthDateEditText.setTag(null);
        this.errorBirthDate = (android.widget.TextView) bindings[4];
        this.errorMessage = (android.widget.TextView) bindings[5];
        this.errorWeek = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weekSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        // Attaches this binding to the root view, then marks it dirty so the tint is applied on
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored: the arguments are ignored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that an invalidateAll during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The color is read from R.color.icon through the field's own context on each full
            // bind, and DrawableBindingAdapter.setDrawableTint then applies it to the field's
            // drawables.
            com.tormezo.trocandofraldas.utils.DrawableBindingAdapter.setDrawableTint(this.birthDateEditText, getColorFromResource(this.birthDateEditText, R.color.icon));
        }
    }
    /**
     * Inflates the binding, attaching the view to root if attachToRoot is set.
     */
    @NonNull
    public static ActivityChangeWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding, attaching the view to root if attachToRoot is set.
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityChangeWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChangeWeekBinding)android.databinding.DataBindingUtil.inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_change_week, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the binding without a parent.
     */
    @NonNull
    public static ActivityChangeWeekBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding without a parent.
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityChangeWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_change_week, null, false), bindingComponent);
    }
    /**
     * This view should be use as the root view of the generated Binding class.
     * @param view View which has tag pattern as "layout/Xxx_yyy"
     */
    @NonNull
    public static ActivityChangeWeekBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This view should be use as the root view of the generated Binding class.
     * @param view View which has tag pattern as "layout/Xxx_yyy"
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityChangeWeekBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_change_week_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeWeekBinding(bindingComponent, view);
    }
}
