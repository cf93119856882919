package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_add_user_purpose layout.
 */
public class ActivityAddUserPurposeBindingImpl extends ActivityAddUserPurposeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginButton, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginHint, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.loginLayout, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyButton, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyIcon, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyOption, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleButton, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleIcon, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.trackCycleOption, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyButton, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyIcon, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.wantBabyOption, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddUserPurposeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserPurposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
