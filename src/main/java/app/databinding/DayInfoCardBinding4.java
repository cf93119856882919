/*
 * Connects a FrameLayout-rooted card layout to its view fields and to two nested item bindings, so
 * that rebinding the card also rebinds both items. The constructor has mapBindings fill a 10-slot
 * array from the root, passes the typed views up to ContraceptivePatchInfoBinding, then registers
 * the two item bindings as contained ones. invalidateAll, hasPendingBindings and executeBindings
 * each handle the card's own dirty flags first and then pass the same call to patchInclude and
 * footerInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoCardBinding4 extends ContraceptivePatchInfoBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
    static {
        // The two item_day_info_symptom includes sit inside slot 1 and take slots 2 and 3, which
        // mapBindings fills with their bindings rather than with plain views.
        INCLUDES.setIncludes(1,
                new String[] {"item_day_info_symptom", "item_day_info_symptom"},
                new int[] {2, 3},
                new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
    }
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Id-mapped views take slots 4 to 9; slots 0 and 1 have no entry here and are filled by
        // mapBindings without this table.
        VIEW_IDS.put(R.id.cardView, 4);
        VIEW_IDS.put(R.id.cardRootLayout, 5);
        VIEW_IDS.put(R.id.actionInfo, 6);
        VIEW_IDS.put(R.id.dragImageView, 7);
        VIEW_IDS.put(R.id.actionAdd, 8);
        VIEW_IDS.put(R.id.actionRemove, 9);
    }
    private final LinearLayout dayInfoLayout;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DayInfoCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private DayInfoCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which sizes the base class's table of observable-field
        // listeners; invalidateAll below uses 0x4, the first bit above the two that count covers.
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[4]
            , (ImageView) bindings[7]
            , (ItemDaySymptomBinding) bindings[3]
            , (ItemDaySymptomBinding) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dayInfoLayout = (LinearLayout) bindings[1];
        this.dayInfoLayout.setTag(null);
        // Registering each item as contained links it to this binding, so a rebind that either
        // item requests is handled as a rebind of the whole card.
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.patchInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    // Only the card's own flags are read under the lock; the items are polled
                    // after it is released, and any item with pending work makes the card report
                    // pending too.
                    if (mDirtyFlags != 0) {
                    return true;
                }
            }
                if (this.patchInclude.hasPendingBindings()) {
                    return true;
                }
                if (this.footerInclude.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flag word, then cascades the invalidation to both
                // items so the next pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        this.patchInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so the first pass
        // after construction is deferred.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The card binds no values of its own, so clearing the flags is all it does before
            // running each item's pending bindings synchronously, patchInclude first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.patchInclude);
        executeBindingsOn(this.footerInclude);
    }
}
