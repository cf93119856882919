/*
 * Binds the pregnancy cycle screen's layout to PregnancyCycleBinding. mapBindings walks the
 * inflated tree once and fills a 23-entry array: slot 0 holds the root FrameLayout and slots 1 to
 * 22 hold the views whose ids sViewsWithIds lists. The private constructor casts each slot to its
 * class and passes them in order to the superclass; these include the cycle circle view, the
 * status ViewPager, the swipe gesture view and the ratio views. Nothing in the layout is bound to
 * an expression, so the binding only holds these references, and the flag methods just track
 * whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_n_pregnancy_cycle_view layout.
 */
public class LayoutNPregnancyCycleViewBinding extends PregnancyCycleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is both the slot in the bindings array and the position of the matching
        // argument below. Adding an id means extending this table, the array size in the public
        // constructor and the constructor call together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.leftIcon, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rightIcon, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.previousButton, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.nextButton, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.separatorView, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.mainImage, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.separatorView2, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyCycleView, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.statusPanel, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.statusPager, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textView, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textView2, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textView3, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.dayInfoContainer, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textView4, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.imageView, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textView5, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.frameLayout, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.frameLayout2, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.swipeSidesGestureView, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.ratioImageView, 21);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.imageView2, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutNPregnancyCycleViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot, 22, which leaves room for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutNPregnancyCycleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast chain must agree with the view classes in the layout; a mismatch throws
        // ClassCastException during construction, before the root is tagged.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleCircleView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView) bindings[20]
            , (com.tormezo.menstrualcycletfapp.ui.view.RatioImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root carries the layout's marker tag from inflation; clearing it and then calling
        // setRootTag leaves the binding itself as the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first invalidateAll replaces the all-ones initial flag with 0x1 and schedules one
        // empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than or-ing, because there is only one bit to track.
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
            // Only the reset happens here, which is what lets hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
