/*
 * Binds the set access code screen. Fifteen id'd views go to the superclass, and eight further
 * bound views form the marks that show how many code digits have been entered. setTotalSteps
 * stores the count and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reacts to
 * either bit by walking the marks in pairs, one pair per digit, and showing one mark of each pair.
 * The marks are read by position, so the layout must keep them in slots 16 to 23, with the empty
 * mark before the filled one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the activity_set_access_code layout.
 */
public class ActivitySetAccessCodeBinding extends CycleSummaryBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 15. The marks are not listed here, so mapBindings fills their
        // slots from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconNext, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconPrevious, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textTitle, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textDate, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textStart, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textEnd, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textCount, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textHint, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textSubtitle, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textDetail, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textFooter, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textMessage, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textValue, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textNote, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textStatus, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Slots 16 to 23: each digit's empty mark, then its filled one, as in PinKeypadBinding. */
    private final View[] marks = new View[8];

    public ActivitySetAccessCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, fifteen ids, and eight marks. Four digits times two marks gives the
        // eight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySetAccessCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < marks.length; i++) {
            marks[i] = (View) bindings[16 + i];
            // Clears each mark's tag once its slot is read, as is done for the root.
            marks[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTotalSteps(int totalSteps) {
        this.mTotalSteps = totalSteps;
        synchronized(this) {
            // Set under the lock so that the read-and-clear in executeBindings cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Digit n's filled mark shows once totalSteps reaches n, its empty mark until then.
            for (int i = 0; i < marks.length; i++) {
                // Example with mTotalSteps at 2: digits 0 and 1 are typed, so marks 1 and 3 show
                // while 0 and 2 go. Digits 2 and 3 are not typed, so marks 4 and 6 show while 5
                // and 7 go. Zero or a negative count shows all four empty marks. A count of 4 or
                // more shows all four filled marks.
                boolean typed = mTotalSteps > i / 2;
                marks[i].setVisibility(typed == (i % 2 == 1) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
