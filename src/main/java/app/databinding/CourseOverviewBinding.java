/*
 * Binds the course overview layout and applies its only value, a fixed shadow elevation of 5.0f on
 * the shadow view. The constructor maps nine views through mapBindings, hands them to the base
 * class, clears the tags used to find them and calls invalidateAll. invalidateAll sets dirty bit
 * 0x1 under the object's lock and requests a rebind. executeBindings then takes the flags and
 * applies the elevation only if that bit is set.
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
public class CourseOverviewBinding extends CourseOverviewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1 have no entry, so the root
        // and the shadow view are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.actionAllCourses, 3);
        sViewsWithIds.put(R.id.iconAllCourses, 4);
        sViewsWithIds.put(R.id.actionCourseOverview, 5);
        sViewsWithIds.put(R.id.iconCourseOverview, 6);
        sViewsWithIds.put(R.id.iconTableContent, 7);
        sViewsWithIds.put(R.id.chaptersLayout, 8);
    }

    public CourseOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0, the shadow view at slot 1 and the seven ids at
        // slots 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, none here; the casts follow the base
        // constructor's parameter order, not the slot order, so a slot moved to a parameter of
        // another type would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tormezo.menstrualcycletfapp.ui.view.ShadowView) bindings[1]
            );
        // Clears the binding tags that mapBindings read, now that the base fields hold these
        // views.
        this.rootLayout.setTag(null);
        this.shadowView.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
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
                // Only bit 0x1 is used; executeBindings tests it to reapply the elevation.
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
        // True on the first pass because the constructor's invalidateAll sets 0x1, and true again
        // after every later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.tormezo.menstrualcycletfapp.ui.view.ShadowView.setShadowElevation(this.shadowView, 5.0f);
        }
    }

}
