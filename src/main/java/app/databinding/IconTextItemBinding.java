/*
 * Binds a row layout of an icon, several text views and two LinearLayouts, with no bound
 * expressions. The constructor maps seven slots, passes them to the superclass and invalidates;
 * the other methods only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class IconTextItemBinding extends BodySignalItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * pass. invalidateAll later sets only bit 0x1.
     */
    private long dirtyFlags = -1L;

    public IconTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six of the seven slots come from the id table. Slot 0, the root LinearLayout, has no
        // entry there and is matched by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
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

    private IconTextItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments are cast in the superclass parameter order, and slot 0 goes fifth. If a layout
        // change alters the type of a view, construction fails here with ClassCastException.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[2],
            (android.widget.LinearLayout) bindings[0],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[6]
        );
        // Clears the tag rightText (the root) carried during mapping. The views with sViewsWithIds
        // entries were found by id instead.
        this.rightText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind. The resulting executeBindings pass only clears the
        // flag.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.layoutIconText, 2);
        sViewsWithIds.put(R.id.iconTextValue, 3);
        sViewsWithIds.put(R.id.iconTextUnit, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

}
