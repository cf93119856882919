/*
 * Binds a logout dialog whose content depends on one flag, verified. setVerified stores the value,
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags. When either bit is set, it picks the message text and shows exactly one of
 * the save layout and the verify layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.trocandofraldas.R;

public class LogoutDialogBinding2 extends LogoutDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 5 to 10 and slot 0 is the root. Slots 1 to 4 hold the other views
        // this binding updates, which mapBindings finds by their marker tags.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.actionLogout2, 6);
        sViewsWithIds.put(R.id.actionBackupData, 7);
        sViewsWithIds.put(R.id.actionCancel, 8);
        sViewsWithIds.put(R.id.actionLogout, 9);
        sViewsWithIds.put(R.id.actionClose, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout logoutSaveLayout;
    @NonNull
    private final android.widget.LinearLayout logoutVerifyLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public LogoutDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LogoutDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. verified reaches the views only
        // through setVerified.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two layouts that verified switches between are kept here, since only executeBindings
        // touches them.
        this.logoutSaveLayout = (android.widget.LinearLayout) bindings[4];
        this.logoutSaveLayout.setTag(null);
        this.logoutVerifyLayout = (android.widget.LinearLayout) bindings[3];
        this.logoutVerifyLayout.setTag(null);
        this.messageView.setTag(null);
        this.secondaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone. It falls inside the 0x3 mask in executeBindings, so the
                // first pass applies the current verified value.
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
    public void setVerified(@Nullable boolean verified) {
        this.verified = verified;
        synchronized(this) {
            // Bit 0x1 marks verified as changed. It falls inside the 0x3 mask that executeBindings
            // tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int logoutVerifyLayoutVisibility = 0;
        int logoutSaveLayoutVisibility = 0;
        int secondaryViewVisibility = 0;
        java.lang.String messageText = null;
        synchronized(this) {
            // Snapshot the flags, then clear them, so a setVerified call during this pass sets
            // fresh bits and schedules another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below comes from the same state.
        boolean verified = this.verified;


        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    // mark which branch of each conditional was taken
                    if (verified) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // Worked case: verified true gives verify layout GONE, save layout VISIBLE,
                // secondary view GONE and the msg_verify_logout_action text. false gives the
                // opposite visibilities and the msg_verify_save_data_logout_action text.
                logoutVerifyLayoutVisibility = ((verified) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                messageText = ((verified) ? (messageView.getResources().getString(R.string.msg_verify_logout_action)) : (messageView.getResources().getString(R.string.msg_verify_save_data_logout_action)));
                logoutSaveLayoutVisibility = ((verified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                secondaryViewVisibility = ((verified) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

    if ((dirtyFlags & 0x3L) != 0) {

            // The views are touched only when verified changed or a full refresh was requested.
            this.logoutSaveLayout.setVisibility(logoutSaveLayoutVisibility);
            this.logoutVerifyLayout.setVisibility(logoutVerifyLayoutVisibility);
            TextViewBindingAdapter.setText(this.messageView, messageText);
            this.secondaryView.setVisibility(secondaryViewVisibility);
    }
    }
}
