/*
 * Builds the chapter screen binding. mapBindings fills 22 slots, including slot 13 with a nested
 * binding inflated from the course-overview menu layout. The private constructor then passes the
 * slots to the abstract base in field order. The nested menu binding is registered as a child, and
 * invalidation, the pending check and execution all forward to it. The whole-layout flag is bit
 * 0x2 because one local field is declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_chapter layout.
 */
public class ActivityChapterBinding2 extends ActivityChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 22 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The leading 0 ties the include to the root view in slot 0. The include named
        // layout_menu_course_overview fills slot 13 and is inflated from that layout resource.
        sIncludes.setIncludes(0
            , new String[] {"layout_menu_course_overview"}
            , new int[] {13}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_menu_course_overview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.appBar, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnBack, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnCloseMenu, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnFinish, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnMarkComplete, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnMenu, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnNext, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.btnPrevious, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.ivChapterImage, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.ivMarkComplete, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutFooter, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutHeader, 12);
        // The table jumps from 12 to 14 because slot 13 belongs to the include above.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutNextTopic, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.menuBackground, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.scrollView, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tvChapterNumber, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tvChapterTitle, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tvMarkComplete, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tvNextTopic, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.webViewContainer, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityChapterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root, slot 13 for the include and twenty ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChapterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves bit 0x1 of the flags. Slot 13 is cast to
        // CourseOverviewBindingBase, not to a view, because the include created a binding there.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (CourseOverviewBindingBase) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to locate it.
        this.mboundView0.setTag(null);
        // Must come after super, since layoutMenu is only assigned in the base constructor. It
        // links the menu binding to this one as its parent.
        setContainedBinding(this.layoutMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is taken by the one local field, so "rebind all" uses 0x2 here.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full invalidation also redraws the menu.
        layoutMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either binding has work. For example, with own flags at 0 but the menu dirty,
        // this still returns true.
        if (layoutMenu.hasPendingBindings()) {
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
        // Clears its own flags first, then runs the menu's pending bindings in the same pass.
        executeBindingsOn(layoutMenu);
    }
}
