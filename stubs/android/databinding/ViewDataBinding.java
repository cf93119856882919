// Stand-in for the legacy data-binding runtime (com.android.databinding:library / package
// android.databinding, not served by any registry): the base of the previous version's generated bindings
// (com.garrovan.tfbasic.databinding, com.tormezo.trocandofraldas.databinding). It maps the tagged views of
// an inflated layout into slots, binds included layouts through the in-tree DataBinderMapper, and runs
// the subclass's executeBindings() once after each batch of invalidations. The tree walk is the
// androidx stand-in's (androidx.databinding.ViewDataBinding.mapTree).
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;

import com.tormezo.trocandofraldas.R;

/** Base class of the generated bindings: holds the root view and schedules rebinds. */
public abstract class ViewDataBinding {

    private final View mRoot;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /** The binding of the layout that includes this one; it runs this one's bindings as part of its own. */
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * @param bindingComponent the DataBindingComponent
     * @param root the root view of the bound layout
     * @param localFieldCount number of observed local fields (none are observed through this runtime)
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True when some expression has changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Writes the current values of the binding's expressions into its views. */
    protected abstract void executeBindings();

    /** Sets a layout variable by BR id; false when this binding has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when an observed local field changes; true when that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Announces that the bindable property {@code fieldId} changed. Nothing can register for property
     * changes on a binding in this runtime, so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Runs executeBindings now if anything is pending (through the including binding, if any). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding as part of its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules one executePendingBindings on the main thread; further requests before it runs are folded
     * into it. An included binding asks its container instead.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Stores this binding on its root view, where the runtime finds it again. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** Makes {@code included} run its bindings as part of this binding's pass. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** A colour resource resolved against the view's theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** A drawable resource resolved against the view's theme. */
    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Walks the view tree under {@code root} and fills an array of {@code numBindings} slots: the root
     * (tag "layout/&lt;name&gt;_0") goes to slot 0, a view tagged "binding_N" to slot N, a view whose id is a key
     * of {@code viewsWithIds} to the slot stored for it, and an included layout's root, found as a child of a
     * slotted view, is bound through the mapper and its binding object put in the slot the includes table
     * gives for it. The tree under an included layout belongs to that layout's binding and is not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        androidx.databinding.ViewDataBinding.mapTree(root, bindings, includes, viewsWithIds,
                (child, layoutId) -> DataBindingUtil.bind(bindingComponent, child, layoutId));
        return bindings;
    }

    /** The layouts included under each slot, and the slot and layout id each one's binding gets. */
    public static class IncludedLayouts extends androidx.databinding.ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }
}
