/*
 * View binding for the article detail screen. The constructor locates eight views in one pass,
 * keeps the included internet-error layout as a child binding, and schedules a first rebind. The
 * layout declares no variables, so the only binding work is forwarding to that child, and both
 * invalidation and pending checks consult the child as well as this binding's own dirty bits.
 * Instances come from inflate or bind, and bind refuses any view whose tag does not name this
 * layout.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrovan.tfbasic.R;

public class ActivityArticleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView actionBack;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final LayoutInternetErrorBinding layoutInternetError;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        // Eight slots in total: view 1 (the FrameLayout) holds the include tagged
        // layout_internet_error, whose binding goes to slot 2, and the views with ids fill slots 3
        // to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_internet_error"}, new int[]{2}, new int[]{R.layout.layout_internet_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.actionBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
    }

    public ActivityArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the count of observed local fields; field 0 is the included
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionBack = (ImageView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[7];
        this.layoutInternetError = (LayoutInternetErrorBinding) bindings[2];
        // Links the child to this binding, so its rebinds are driven from here.
        this.setContainedBinding(this.layoutInternetError);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView = (ScrollView) bindings[6];
        this.title = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit; value 1 is kept for changes in the included
            // binding.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated too, so a full rebind also refreshes the error layout.
        this.layoutInternetError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked under the lock; if none are set, the answer comes from
            // the child.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.layoutInternetError.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnVar = false;
        switch (localFieldId) {
            case 0:
                returnVar = this.onChangeLayoutInternetError((LayoutInternetErrorBinding) object, fieldId);
                break;
            default:
                break;
        }

        return returnVar;
    }

    private boolean onChangeLayoutInternetError(LayoutInternetErrorBinding LayoutInternetError, int fieldId) {
        // fieldId 0 means the child binding changed as a whole: setting bit 1 and returning true
        // asks for a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        // Flags are cleared under the lock before running, so a change that arrives during
        // execution sets them again and triggers another pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Nothing in this layout is bound directly; only the child's pending bindings run.
        executeBindingsOn(this.layoutInternetError);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.tormezo.trocandofraldas.R, not the imported R.
        return (ActivityArticleDetailBinding) DataBindingUtil.inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_article_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityArticleDetailBinding(bindingComponent, view);
        }
    }
}
