/*
 * Connects the activity_course_detail view tree to the CourseDetailBinding fields and keeps the
 * two included bindings in step with this one. The static tables tell mapBindings which slot of an
 * eight-entry array each view lands in. The private constructor casts those slots to the field
 * types, registers the included bindings and marks everything dirty. Rebind requests then go
 * through invalidateAll, and executeBindings clears this binding's flags before refreshing
 * courseHeader and toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_course_detail layout.
 */
public class CourseDetailBindingImpl extends CourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the root at index 0, the five id views at 1, 2, 4, 5 and 6, and the
        // two includes at 3 and 7; this count must match the 8 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit directly inside the view in slot 0: list_item_course fills slot 3 and
        // layout_toolbar fills slot 7, which the constructor later casts to CourseItemBinding and
        // ToolbarBinding.
        sIncludes.setIncludes(0
            , new String[] {"list_item_course", "layout_toolbar"}
            , new int[] {3, 7}
            , new int[] {com.tormezo.trocandofraldas.R.layout.list_item_course, com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.chapterContainer, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.contentLayout, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.descText, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.descTitleText, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.startButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * For example, bindings[3] holds the header binding built from list_item_course, so the cast
     * to CourseItemBinding succeeds only while the include table keeps that layout at index 3.
     */
    private CourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding.CourseItemBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as a child of this binding, so it is tied to this
        // binding's rebinding.
        setContainedBinding(this.courseHeader);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs and resets it to 0.
                mDirtyFlags = 0x4L;
        }
        courseHeader.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, so a pending change in either included layout
        // also counts as pending here.
        if (courseHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included bindings are refreshed right after this binding's own flags are cleared, in
        // the same pass.
        executeBindingsOn(courseHeader);
        executeBindingsOn(toolbar);
    }
}
