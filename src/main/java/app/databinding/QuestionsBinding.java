/*
 * Binds a screen made of a toolbar include and three question rows, using eight slots: root 0,
 * toolbar 1, and the three row layouts and their texts in slots 2 to 7. The private constructor
 * passes these to SaveActionsBinding, then links the toolbar binding to this one and keeps the
 * root for itself. Invalidation, the pending check and the binding pass each handle this binding's
 * single flag and then the toolbar, which is its only child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class QuestionsBinding extends SaveActionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots cover the root, the toolbar include and six id-mapped views; the size must
        // match the count passed to mapBindings.
        sIncludes = new IncludedLayouts(8);
        // The root in slot 0 holds the layout_toolbar include, whose binding goes to slot 1.
        sIncludes.setIncludes(
              0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each question has a layout and a text view in neighbouring slots: layouts at 2, 4 and 6,
        // texts at 3, 5 and 7.
        sViewsWithIds.put(R.id.layoutQuestion1, 2);
        sViewsWithIds.put(R.id.question1, 3);
        sViewsWithIds.put(R.id.layoutQuestion2, 4);
        sViewsWithIds.put(R.id.question2, 5);
        sViewsWithIds.put(R.id.layoutQuestion3, 6);
        sViewsWithIds.put(R.id.question3, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public QuestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SaveActionsBinding's parameter order, so all three layouts (2, 4, 6)
        // come before all three texts (3, 5, 7), with the toolbar last; the local field count here
        // is 1.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar field is set by the parent constructor, so it can be linked only after super
        // returns.
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding makes this screen pending even when its own flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here; the toolbar is invalidated too, so both refresh in the
            // next pass.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flags are reset before the toolbar is updated, so a change that arrives during the
        // toolbar pass schedules another one.
        executeBindingsOn(toolbar);
    }
}
