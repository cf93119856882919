/*
 * Binds the fragment_web_view layout: a FrameLayout root holding a WebView and an included
 * layout_internet_error layout, whose own binding becomes errorLayout. The include table and the
 * id table place the root at slot 0, the included binding at slot 1 and the WebView at slot 2 of a
 * three-slot array. Every lifecycle call is forwarded to the child: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs it after clearing this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Binds the fragment_web_view layout.
 */
public class FragmentWebViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0, is matched by the tag name
        // layout_internet_error, lands in slot 1 and is inflated from the layout_internet_error
        // resource. The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(0
            , new String[] {"layout_internet_error"}
            , new int[] {1}
            , new int[] {com.tormezo.trocandofraldas.R.layout.layout_internet_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.webView, 2);
    }
    // views
    @NonNull
    public final app.databinding.LayoutInternetErrorBinding errorLayout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.errorLayout = (app.databinding.LayoutInternetErrorBinding) bindings[1];
        this.webView = (android.webkit.WebView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers errorLayout as a contained binding, so rebinds the child requests are routed
        // through this parent binding.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; only when they are clear does the answer
        // depend on the child.
        if (errorLayout.hasPendingBindings()) {
            return true;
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
        // The child's pending bindings run inside this call, after the parent's flags have been
        // cleared.
        executeBindingsOn(errorLayout);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }
}
