/*
 * Shows the state of a data restore from one integer. setProgress stores the integer in
 * progressValue, sets bit 0x1 and requests a rebind. executeBindings turns the value into a title,
 * a message and the visibility of seven views. invalidateAll sets bit 0x2, and executeBindings
 * acts on either bit, so the constructor's call paints the screen from whatever progressValue
 * holds at that time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_restore_data layout.
 */
public class ActivityRestoreDataBinding extends ProgressButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.titleText, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionButton, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.subtitleText, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.progressBar, 4);
        // Slots 9 and 10 have no ids here. mapBindings fills them from the layout's bound views,
        // and they are kept only as the private title and message fields.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.animationView, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.closeIcon, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.backIcon, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.infoIcon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public ActivityRestoreDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the eight ids in 1 to 8, and the two unnamed text views in 9 and
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public void setProgress(int progress) {
        this.progressValue = progress;
        synchronized(this) {
            // Set under the lock so that executeBindings, which reads and clears the flags as one
            // step, cannot drop the bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * progress 0 to 2 are the restore stages (day records, pregnancy infos and cycles, upload of
     * merged days), 3 finished, 4 failed. Each shows its title, text and mark; the progress bar
     * only while restoring, continue (actionButton) when finished, retry (subtitleText) and save
     * and continue (titleText) when failed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears. A setProgress call after this point sets a new bit
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every check below sees the same value.
        int progress = this.progressValue;
        if ((dirtyFlags & 0x3L) != 0) {
            // Exactly one of finished, failed and running holds, and 0, 1 and 2 all count as
            // running.
            boolean finished = progress == 3;
            boolean failed = progress == 4;
            boolean running = !finished && !failed;
            // The Resources of any view in this tree can resolve the string ids. mboundView9 is
            // simply the one used here.
            android.content.res.Resources res = mboundView9.getResources();
            // Example: 1 gives updating_data, and 3 gives restore_msg_done. Any value that matches
            // none of 0, 1, 2 or 3, such as 4 or 5, falls through to restore_msg_failed, even
            // though 5 still counts as running.
            int message = progress == 0 ? com.tormezo.trocandofraldas.R.string.fetching_data
                    : progress == 1 ? com.tormezo.trocandofraldas.R.string.updating_data
                    : progress == 2 ? com.tormezo.trocandofraldas.R.string.syncing_data
                    : finished ? com.tormezo.trocandofraldas.R.string.restore_msg_done
                    : com.tormezo.trocandofraldas.R.string.restore_msg_failed;
            // The title follows the same three states: the done title when finished, the failed
            // title when failed, and the running title otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, res.getString(finished
                    ? com.tormezo.trocandofraldas.R.string.restore_title_done : failed
                    ? com.tormezo.trocandofraldas.R.string.restore_title_failed
                    : com.tormezo.trocandofraldas.R.string.restore_title_running));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, res.getString(message));
            // Example for progress 4: closeIcon, infoIcon and actionButton go. backIcon,
            // subtitleText and titleText appear. The progress bar becomes invisible.
            this.closeIcon.setVisibility(running ? View.VISIBLE : View.GONE);
            this.infoIcon.setVisibility(finished ? View.VISIBLE : View.GONE);
            this.backIcon.setVisibility(failed ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the views around
            // it stay in place when a restore ends.
            this.progressBar.setVisibility(running ? View.VISIBLE : View.INVISIBLE);
            this.actionButton.setVisibility(finished ? View.VISIBLE : View.GONE);
            this.subtitleText.setVisibility(failed ? View.VISIBLE : View.GONE);
            this.titleText.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }
}
