/*
 * Binds a progress layout that holds a Lottie animation view and a text view under a LinearLayout.
 * It maps the inflated tree into three slots and passes them to LottieLayoutBinding. There are no
 * included layouts and no bound expressions, so the dirty flag is its whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.trocandofraldas.R;

public class ProgressAnimationBindingImpl extends LottieLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; animationView and progressText take slots 1 and 2 and are passed on
        // as the animation view and the text view.
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.progressText, 2);
    }

    public ProgressAnimationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work, since there are no expressions to evaluate.
            mDirtyFlags = 0L;
            return;
        }
    }

    private ProgressAnimationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // Clears the tag that marked contentLayout for mapping before the view is linked to this
        // binding and the first bind is scheduled.
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
