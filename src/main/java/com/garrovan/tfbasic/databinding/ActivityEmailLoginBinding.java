/*
 * View binding for the email login screen. The constructor finds the nine views of the layout in
 * one mapBindings pass and exposes the ones with ids as fields. The layout has no variables,
 * observed fields or includes, so dirty tracking is the only state, and executing bindings just
 * clears it. Instances come from inflate or bind, and bind accepts only a root tagged for this
 * layout.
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

public class ActivityEmailLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView actionForgotPassword;
    @NonNull
    public final TextView actionLogin;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    private long mDirtyFlags;

    static {
        // There are no included layouts; the eight views with ids take slots 1 to 8, leaving slot
        // 0 for the root ScrollView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmail, 1);
        sViewsWithIds.put(R.id.emailInputLayout, 2);
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.layoutPassword, 4);
        sViewsWithIds.put(R.id.passwordInputLayout, 5);
        sViewsWithIds.put(R.id.passwordEditText, 6);
        sViewsWithIds.put(R.id.actionLogin, 7);
        sViewsWithIds.put(R.id.actionForgotPassword, 8);
    }

    public ActivityEmailLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 9 is the slot count: the root plus the eight ids mapped above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionForgotPassword = (TextView) bindings[8];
        this.actionLogin = (TextView) bindings[7];
        this.emailEditText = (EditText) bindings[3];
        this.emailInputLayout = (TextInputLayout) bindings[2];
        this.layoutEmail = (LinearLayout) bindings[1];
        this.layoutPassword = (LinearLayout) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root is located by its layout tag and the tag is cleared afterwards, so calling bind
        // a second time on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.passwordEditText = (EditText) bindings[6];
        this.passwordInputLayout = (TextInputLayout) bindings[5];
        this.setRootTag(root);
        // Overwrites the provisional -1 with the single invalidate-all bit and requests a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, value 1, since nothing in the layout is observed.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnVar = false;
        return returnVar;
    }

    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; there are no expressions to
        // evaluate.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEmailLoginBinding) DataBindingUtil.inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_email_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_email_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_email_login, including one with a null tag.
        if (!"layout/activity_email_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEmailLoginBinding(bindingComponent, view);
        }
    }
}
