/*
 * Binds a web dialog layout made of a card, a container layout under the webViewContainer id and a
 * close image, with no binding expressions. The constructor maps four views and keeps the
 * outermost layout in a private field. The rebind it schedules does nothing but reset the dirty
 * flags.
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
public class WebDialogBinding extends WebDialogBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id rootLayout maps to slot 1, passed to the base as a CardView, while the private
        // rootLayout field holds slot 0, the outermost LinearLayout.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.webViewContainer, 2);
        sViewsWithIds.put(R.id.actionClose, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WebDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the close image, the card and the container take slots 3, 1 and 2 in the
        // base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the outer root; its tag is cleared once the field holds it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Sets the single dirty bit, so hasPendingBindings returns true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Nothing is bound, so resetting the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
