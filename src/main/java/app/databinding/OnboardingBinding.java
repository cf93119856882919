/*
 * Binds the onboarding screen and fills two image views with drawables each time it is bound. The
 * constructor maps five views, passes the next button and the title to the base, and keeps the
 * root and the two image views in private fields. Each invalidateAll sets bit 0x1. executeBindings
 * then loads icon_gravidez and icon_paula through AppCompatResources using each view's own context
 * and sets them with ImageViewBindingAdapter. The loading is repeated on every full rebind, since
 * nothing keeps the drawables between passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

@SuppressWarnings("unchecked")
public class OnboardingBinding extends OnboardingBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 have ids here; the two image views at slots 1 and 2 are reached
        // through their binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.actionNext, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView gravidezIcon;
    @NonNull
    private final android.widget.ImageView paulaIcon;

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the drawables come from fixed resources, not from observed values.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The image views stay private because only executeBindings writes to them.
        this.gravidezIcon = (android.widget.ImageView) bindings[1];
        this.gravidezIcon.setTag(null);
        this.paulaIcon = (android.widget.ImageView) bindings[2];
        this.paulaIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll that lands after the
        // snapshot leaves the bit set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null unless the dirty bit is set, and they are read only under the
        // same condition.
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIcon = null;
        android.content.Context androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIconAndroidContentContext = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIcon = null;
        android.content.Context androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIconAndroidContentContext = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // Each view's own context is used, so each drawable is resolved against that
                // view's theme.
                androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIconAndroidContentContext = gravidezIcon.getContext();
                androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIconAndroidContentContext, R.drawable.icon_gravidez);
                androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIconAndroidContentContext = paulaIcon.getContext();
                androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIconAndroidContentContext, R.drawable.icon_paula);
        }
        // A second test of the same bit separates resolving the drawables from applying them; both
        // run together on every full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.gravidezIcon, androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawableGravidezIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.paulaIcon, androidxDatabindingViewDataBindingSafeUnboxViewAndroidDrawablePaulaIcon);
        }
    }

}
