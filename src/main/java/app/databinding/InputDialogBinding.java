/*
 * Binds a dialog layout made of a title, a message, an input field with hint text and an action
 * row with negative, positive and close controls. No expressions are bound: the constructor maps
 * nine slots, passes eight views to the superclass, clears the root frame's tag and invalidates.
 * The remaining methods only track a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class InputDialogBinding extends DialogInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    /**
     * Starts as -1 so the dialog reports pending bindings until its first executeBindings pass
     * sets it to zero.
     */
    private long dirtyFlags = -1L;

    public InputDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 8 come from the id table. Slot 0, the root FrameLayout, has no entry and is
        // matched by its binding tag, which is why the size is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private InputDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 8,
        // the close action, comes first. A cast that no longer matches the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[8],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[7],
            (android.widget.EditText) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[5],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the root frame carried for mapping, then ties this binding to
        // root before the first invalidate.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.inputHintText, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.layoutActions, 5);
        sViewsWithIds.put(R.id.actionNegative, 6);
        sViewsWithIds.put(R.id.actionPositive, 7);
        sViewsWithIds.put(R.id.actionClose, 8);
    }

}
