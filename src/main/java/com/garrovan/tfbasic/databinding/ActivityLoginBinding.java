/*
 * Binds the activity_login layout to typed fields and keeps one bound value: whether actionLogin
 * is enabled. mapBindings fills six slots, with the root in 0 and the five ids from the static
 * table in 1 to 5, and the constructor casts each slot. setLoginButtonEnabled stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags, and
 * it applies the value only when that bit is set. invalidateAll sets bit 0x2 instead.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormezo.trocandofraldas.R;

/**
 * Binding for the activity_login layout.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value must match the index the constructor casts. If the two disagree, the wrong
        // view lands in a field and the cast throws ClassCastException.
        sViewsWithIds.put(R.id.actionLogin, 1);
        sViewsWithIds.put(R.id.actionLoginUsingEmail, 2);
        sViewsWithIds.put(R.id.actionRegisterUsingEmail, 3);
        sViewsWithIds.put(R.id.btnFBLogin, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout actionLogin;
    @NonNull
    public final android.widget.TextView actionLoginUsingEmail;
    @NonNull
    public final android.widget.TextView actionRegisterUsingEmail;
    @NonNull
    public final com.facebook.login.widget.LoginButton btnFBLogin;
    @NonNull
    public final android.webkit.WebView webview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Written only by setLoginButtonEnabled and read only by executeBindings, so actionLogin does
     * not change until a rebind runs.
     */
    private boolean mLoginButtonEnabled;
    /**
     * Bit 0x1 marks a pending enabled value, and 0x2 is what invalidateAll sets. All bits start
     * set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root and the five views with ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionLogin = (android.widget.LinearLayout) bindings[1];
        this.actionLoginUsingEmail = (android.widget.TextView) bindings[2];
        this.actionRegisterUsingEmail = (android.widget.TextView) bindings[3];
        this.btnFBLogin = (com.facebook.login.widget.LoginButton) bindings[4];
        this.webview = (android.webkit.WebView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, now that mapping is done.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setLoginButtonEnabled, invalidateAll and executeBindings all change the
        // flags under this lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, calling this with false sets bit 0x1, and the next executeBindings disables
     * actionLogin. Calling it twice before then applies only the last value.
     */
    public void setLoginButtonEnabled(boolean loginButtonEnabled) {
        this.mLoginButtonEnabled = loginButtonEnabled;
        synchronized (this) {
            // The flag is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll is
            // kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so the enabled value can be set only through
        // setLoginButtonEnabled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 triggers the update. A flag word holding just 0x2, as after invalidateAll
        // alone, leaves actionLogin as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            this.actionLogin.setEnabled(mLoginButtonEnabled);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, then
        // checks its tag and binds it.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails too, because the literal is the receiver of equals.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
