// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry): the base of every generated binding class in app.databinding. It maps the tagged views of
// an inflated layout into slots, binds included layouts through the mapper, and runs the subclass's
// executeBindings() once after each batch of invalidations.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormezo.trocandofraldas.R;

/** Base class of the generated bindings: holds the root view and schedules rebinds. */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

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
            // This runs even while the root view is detached; the library's runnable instead waits
            // for the root to be attached to a window again before executing.
            executePendingBindings();
        }
    };

    /**
     * @param bindingComponent the DataBindingComponent (typed Object in the generated bases)
     * @param root the root view of the bound layout
     * @param localFieldCount number of observed local fields (none are observed through this runtime)
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Both bindingComponent and localFieldCount are ignored and no field listeners are kept,
        // so observable fields never trigger a rebind, unlike the library, which sizes its
        // weak-listener array from localFieldCount.
        this.mRoot = root;
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True when some expression has changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Writes the current values of the binding's expressions into its views. */
    protected abstract void executeBindings();

    /** Sets a layout variable by BR id; false when this binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        // This stub always returns false; in the library setVariable is abstract and each
        // generated binding implements it.
        return false;
    }

    /** Called when an observed local field changes; nothing is observed here, so false. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
            // No OnRebindCallback is asked before or told after this call, as the library does,
            // where such a callback can also cancel the pass.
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
        // The stub always posts to a main-thread Handler; the library uses a Choreographer frame
        // callback on newer platforms and skips the request while a set LifecycleOwner is not at
        // least started.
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

    /** Inflates a layout and returns its binding; {@code bindingComponent} is the DataBindingComponent. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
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
        mapTree(root, bindings, includes, viewsWithIds,
                (child, layoutId) -> DataBindingUtil.bind(bindingComponent, child, layoutId));
        return bindings;
    }

    /** Binds the root of an included layout through the mapper of the runtime that walks the tree. */
    public interface IncludeBinder {
        Object bind(View includedRoot, int layoutId);
    }

    /**
     * The tree walk of {@link #mapBindings}, shared with the previous version's android.databinding
     * stand-in, which binds included layouts through its own mapper.
     */
    public static void mapTree(View root, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, IncludeBinder binder) {
        mapTree(root, bindings, includes, viewsWithIds, binder, true);
    }

    private static void mapTree(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, IncludeBinder binder, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) {
            // already the root of a binding of its own
            return;
        }
        final Object objTag = view.getTag();
        final String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null) {
            final int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = viewGroup.getChildAt(i);
            if (index >= 0 && includes != null && index < includes.layouts.length
                    && includes.layouts[index] != null
                    && bindInclude(binder, child, bindings, includes, index)) {
                continue;
            }
            mapTree(child, bindings, includes, viewsWithIds, binder, false);
        }
    }

    /** Binds {@code child} as an included layout of slot {@code parentIndex}; false if it is not one. */
    private static boolean bindInclude(IncludeBinder binder, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        final Object childTag = child.getTag();
        if (!(childTag instanceof String)) {
            return false;
        }
        final String tag = (String) childTag;
        final int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || underscore <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        final String layoutName = tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
        final String[] layouts = includes.layouts[parentIndex];
        for (int j = 0; j < layouts.length; j++) {
            final int slot = includes.indexes[parentIndex][j];
            // repeated includes of one layout fill their slots in order
            if (layoutName.equals(layouts[j]) && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = binder.bind(child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    private static int parseTagInt(String str, int startIndex) {
        if (startIndex >= str.length()) {
            return -1;
        }
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            final char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
    }

    /** The layouts included under each slot, and the slot and layout id each one's binding gets. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Records that the view in slot {@code index} includes {@code layouts}, bound into {@code indexes}. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
