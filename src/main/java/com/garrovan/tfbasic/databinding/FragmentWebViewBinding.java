/*
 * Binds the web-view fragment layout: a FrameLayout root holding an included internet-error
 * layout, a LoginButton, a WebView and a GeometricProgressView. The include is mapped through
 * sIncludes into its own LayoutInternetErrorBinding, which becomes a child of this binding.
 * invalidateAll, hasPendingBindings and executeBindings all forward to that child. A change
 * reported by the child sets bit 0x1 and invalidateAll sets bit 0x2, but no view here is updated
 * from either bit.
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
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garrovan.tfbasic.R;
import com.facebook.login.widget.LoginButton;

import net.bohush.geometricprogressview.GeometricProgressView;

public class FragmentWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 5 binding slots. Entry 0 says the root holds one include,
        // layout_internet_error, stored at slot 1 and inflated from
        // R.layout.layout_internet_error.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_internet_error"}, new int[]{1}, new int[]{R.layout.layout_internet_error});
        // Views found by id take slots 2 to 4, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFBLogin, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    // views
    @NonNull
    public final LoginButton btnFBLogin;
    @Nullable
    public final LayoutInternetErrorBinding layoutInternetError;
    @NonNull
    public final GeometricProgressView progressBar;
    @NonNull
    public final WebView webview;
    /**
     * Bit 0x1 means the included binding changed; bit 0x2 means full invalidation. Starting at -1
     * leaves every bit set until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one local field, which onFieldChange handles as id 0 for the
        // included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnFBLogin = (LoginButton) bindings[2];
        this.layoutInternetError = (LayoutInternetErrorBinding) bindings[1];
        // Makes this binding the container of the included one, so the child's rebinds run as part
        // of this binding's pass.
        this.setContainedBinding(this.layoutInternetError);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (GeometricProgressView) bindings[4];
        this.webview = (WebView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, then invalidates the child as well, so both report
     * pending work until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        layoutInternetError.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included one has dirty flags. The child is queried
     * after this lock is released, since it guards its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInternetError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id counts as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInternetError((LayoutInternetErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties id, sets bit 0x1 and returns true; a change to one named
     * property returns false and is not tracked.
     */
    private boolean onChangeLayoutInternetError(LayoutInternetErrorBinding layoutInternetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags, then runs the included binding's pending work through
     * executeBindingsOn; nothing is written to this layout's own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutInternetError);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the fragment_web_view root tag raises a RuntimeException.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
