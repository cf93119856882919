/*
 * Binds a layout with a back icon, title, refresh action, progress bar and content container, plus
 * an included bottom navigation bar binding held in the field actionButton. The constructor maps 7
 * slots, registers the include as a child and invalidates everything. No local expressions exist,
 * so the dirty bits only track whether a rebind is pending. executeBindings clears them and runs
 * the navigation bar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MainContentBinding extends ProgressImageBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the bottom navigation bar include, and slots 2 to 6 the views
        // found by id.
        sIncludes = new IncludedLayouts(7);
        // The include hangs off the root in slot 0, so mapBindings stores the bar's binding object
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_bottom_navigation_bar"},
            new int[] {1},
            new int[] {com.tormezo.trocandofraldas.R.layout.layout_bottom_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconBack, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.title, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRefresh, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressBar, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.container, 6);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (app.databinding.BottomNavigationBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // actionButton holds the bottom navigation bar binding from slot 1, so it is registered as
        // a child binding.
        setContainedBinding(this.actionButton);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is marked by 0x2 alone, and the included bar is invalidated with
                // it.
                mDirtyFlags = 0x2L;
        }
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this class or the included bar is dirty.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings after the local bits are cleared.
        executeBindingsOn(actionButton);
    }
}
