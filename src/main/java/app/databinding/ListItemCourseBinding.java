/*
 * Binds a course list item. mapBindings collects eleven id-bearing views, such as the card, the
 * images, the text labels and the ProgressBar, into slots 1 to 11 of a 12-entry array. The private
 * constructor passes them in that order to CourseItemBinding and keeps the root LinearLayout at
 * slot 0. The layout binds no expressions, so filling the card with a course's name, time or
 * progress is left to code using the inherited fields, and the flag methods only record that a
 * rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the list_item_course layout.
 */
public class ListItemCourseBinding extends CourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the alphabetical order of the ids, which is also the argument order of the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.backgroundImage, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.badge, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.card, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.freeLabel, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.image, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nameText, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progress, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressView, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.statusView, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.time, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must match the layout's view classes, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first, empty, pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
