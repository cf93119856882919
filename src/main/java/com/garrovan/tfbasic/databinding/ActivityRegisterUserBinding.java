/*
 * Holds typed references to the views of the user-registration layout, so callers reach them
 * without looking them up by id. The static id table assigns each view id a slot index. The
 * constructor then asks the data-binding runtime to walk the inflated tree once, fill a 17-slot
 * array and cast each slot into a public field. The class declares no bound variables, so the
 * binding cycle only sets and clears one dirty bit. The LayoutInflater-only inflate overloads and
 * both bind overloads end in the root-tag check in bind before construction.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.ui.view.BlockDescendantsLinearLayout;

public class ActivityRegisterUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot it fills in the array returned by mapBindings. Slot 0 belongs to
     * the root, so numbering starts at 1, and the constructor's array size of 17 must stay one
     * more than the highest slot, 16.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutName, 1);
        sViewsWithIds.put(R.id.firstNameInputLayout, 2);
        sViewsWithIds.put(R.id.firstNameEditText, 3);
        sViewsWithIds.put(R.id.lastNameInputLayout, 4);
        sViewsWithIds.put(R.id.lastNameEditText, 5);
        sViewsWithIds.put(R.id.layoutGender, 6);
        sViewsWithIds.put(R.id.genderInputLayout, 7);
        sViewsWithIds.put(R.id.genderEditText, 8);
        sViewsWithIds.put(R.id.layoutEmail, 9);
        sViewsWithIds.put(R.id.emailInputLayout, 10);
        sViewsWithIds.put(R.id.emailEditText, 11);
        sViewsWithIds.put(R.id.layoutPassword, 12);
        sViewsWithIds.put(R.id.passwordInputLayout, 13);
        sViewsWithIds.put(R.id.passwordEditText, 14);
        sViewsWithIds.put(R.id.actionRegister, 15);
        sViewsWithIds.put(R.id.errorMessage, 16);
    }

    // views
    @NonNull
    public final TextView actionRegister;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final EditText firstNameEditText;
    @NonNull
    public final TextInputLayout firstNameInputLayout;
    @NonNull
    public final EditText genderEditText;
    @NonNull
    public final TextInputLayout genderInputLayout;
    @NonNull
    public final EditText lastNameEditText;
    @NonNull
    public final TextInputLayout lastNameInputLayout;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final BlockDescendantsLinearLayout layoutGender;
    @NonNull
    public final LinearLayout layoutName;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    /**
     * Bit 0x1 means a rebind is pending. Starting at -1, with every bit set, keeps the binding
     * dirty even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public ActivityRegisterUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Places the root at slot 0 and each view whose id is in sViewsWithIds at its mapped slot;
        // the casts below depend on each slot holding the widget type its field declares.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionRegister = (TextView) bindings[15];
        this.emailEditText = (EditText) bindings[11];
        this.emailInputLayout = (TextInputLayout) bindings[10];
        this.errorMessage = (TextView) bindings[16];
        this.firstNameEditText = (EditText) bindings[3];
        this.firstNameInputLayout = (TextInputLayout) bindings[2];
        this.genderEditText = (EditText) bindings[8];
        this.genderInputLayout = (TextInputLayout) bindings[7];
        this.lastNameEditText = (EditText) bindings[5];
        this.lastNameInputLayout = (TextInputLayout) bindings[4];
        this.layoutEmail = (LinearLayout) bindings[9];
        this.layoutGender = (BlockDescendantsLinearLayout) bindings[6];
        this.layoutName = (LinearLayout) bindings[1];
        this.layoutPassword = (LinearLayout) bindings[12];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag string that bind checked, now that the root ScrollView has been
        // stored.
        this.mboundView0.setTag(null);
        this.passwordEditText = (EditText) bindings[14];
        this.passwordInputLayout = (TextInputLayout) bindings[13];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x1 under the instance lock, the same lock
     * executeBindings takes, so a bit set here is either consumed by a running pass or kept for
     * the next one.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags for zero under the lock and does nothing else, because there are no
     * expressions to write into the views; the reset is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterUserBinding>inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_register_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the new root to bind, which validates its tag.
        return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_register_user, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view, including one
        // with a null tag, raises a RuntimeException whose message shows the tag found.
        if (!"layout/activity_register_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterUserBinding(bindingComponent, view);
    }
}
