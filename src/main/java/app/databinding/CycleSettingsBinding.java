/*
 * Binds a layout with two selector layouts, duration and report rows with icons, and an included
 * toolbar. The constructor fills a bindings array from the root view, passes the slots to the
 * superclass, and ends with invalidateAll. That call marks bit 0x2, invalidates the toolbar and
 * schedules a rebind. executeBindings then clears the bits, gives both selectors an 8 corner
 * radius and applies the toolbar's pending bindings. hasPendingBindings reports dirty bits here or
 * in the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CycleSettingsBinding extends SelectorLayoutBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 8 slots: the root at 0, the two selectors at 1 and 2, the toolbar include
        // at 3, and the id-only views at 4 to 7.
        sIncludes = new IncludedLayouts(8);
        // The include is declared on the view in slot 0. mapBindings therefore stores the
        // toolbar's own binding in slot 3, not a plain view.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.tormezo.trocandofraldas.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutCycleDuration, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconCycleDuration, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.layoutCycleReport, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconCycleReport, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with just
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public CycleSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CycleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags are free once
        // the references are held.
        this.firstSelector.setTag(null);
        this.secondSelector.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets or tests, and it stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full rebind also reaches the included layout.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float firstSelectorCornerRadius = 0;
        float secondSelectorCornerRadius = 0;

        // Only a full rebind sets the radii. If only some other bit were set, the 0f defaults
        // would be computed but never applied, because the apply step tests the same mask.
        if ((dirtyFlags & 0x2L) != 0) {
            firstSelectorCornerRadius = 8f;
            secondSelectorCornerRadius = 8f;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.setCornerRadius(this.firstSelector, firstSelectorCornerRadius);
            com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.setCornerRadius(this.secondSelector, secondSelectorCornerRadius);
        }
        // Runs after the local work so the toolbar's pending bindings are applied in the same
        // pass.
        executeBindingsOn(includedToolbar);
    }
}
