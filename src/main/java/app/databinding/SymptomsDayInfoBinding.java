/*
 * Concrete binding for the symptoms day-info screen. It maps the inflated view tree into a
 * fifteen-slot array, passes fourteen of those views to its superclass and keeps the background
 * ImageView for itself. Its only data-bound work is loading the screen background drawable.
 * Changes are tracked in a dirty-flag word guarded by the instance lock: invalidateAll sets bit 0
 * and requests a rebind, and executeBindings takes and clears the flags, then loads the drawable
 * when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.formatting.ImageBinder;
import androidx.appcompat.content.res.AppCompatResources;
import com.tormezo.trocandofraldas.R;

public class SymptomsDayInfoBinding extends JaltaRelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to their slots in the bindings array, covering slots 2 to 14. Slot 0
     * (the root) and slot 1 (the background image) are absent here; mapBindings finds them by
     * their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.actionBack, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.subtitle, 5);
        viewIds.put(R.id.actionDayInfo, 6);
        viewIds.put(R.id.mainLayout, 7);
        viewIds.put(R.id.backgroundPlaceholder, 8);
        viewIds.put(R.id.layoutEmpty, 9);
        viewIds.put(R.id.actionAddSymptoms, 10);
        viewIds.put(R.id.symptomsScrollView, 11);
        viewIds.put(R.id.symptoms, 12);
        viewIds.put(R.id.actionSaveSymptom, 13);
        viewIds.put(R.id.actionSaveAllData, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView backgroundImage;

    /**
     * The bindings array must exist before the superclass constructor runs, and Java allows no
     * statements before super. So this constructor computes the array with mapBindings, sized 15
     * to cover indices 0 to 14, and delegates through this().
     */
    public SymptomsDayInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    /**
     * Each cast must match the view type at its slot. If a layout change moves an id to a
     * different view type, a ClassCastException is thrown here.
     */
    private SymptomsDayInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[14]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[13]
            , (com.tormezo.menstrualcycletfapp.ui.jaltarel.PlaceholderView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Slot 1 stays in this class, which is the only place it is bound.
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        // Clears the marker tags mapBindings relied on, so later tag reads on these views do not
        // see binding markers.
        this.backgroundImage.setTag(null);
        this.contentLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again for that
        // root.
        setRootTag(root);
        // Forces the first bind. The mDirtyFlags initializer starts with all bits set, this call
        // narrows it to bit 0, the only flag executeBindings tests, and then schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken on the same lock executeBindings uses, so this write cannot interleave with a
        // rebind that is reading and clearing the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; includes is null, so there are no nested
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. An invalidateAll arriving during the
        // drawable load sets bit 0 again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, and 0x1 & 0x1 is nonzero, so the drawable
        // loads. A second executeBindings with no new invalidation sees 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {
            // Resolves bg_screen through AppCompatResources using the image's own context, so that
            // context's theme is used, then passes the drawable to ImageBinder.loadDrawable.
            ImageBinder.loadDrawable(this.backgroundImage, AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.bg_screen));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
