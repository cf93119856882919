/*
 * Binds the layout_bottom_navigation_bar layout: a LinearLayout root with five tabs, BbtChart,
 * Calendar, More, MyBaby and Today. Each tab is a LinearLayout with an ImageView icon and a
 * TextView label, and the bar adds a chart background, a chart badge and a bar background. The id
 * table gives eighteen ids slots 1 to 18, the data binding library fills a nineteen-slot array
 * from the view tree, and the constructor casts each slot and passes it to
 * BottomNavigationBarBinding in order. With no variables, one dirty bit, 0x1, covers invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_bottom_navigation_bar layout.
 */
public class LayoutBottomNavigationBarBinding extends BottomNavigationBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are in alphabetical id order, which groups them by role: 4 to 8 are icons, 9 to 13
        // are tabs and 14 to 18 are labels. Each group lists BbtChart, Calendar, More, MyBaby and
        // Today in that order. For example, tabToday is slot 13 and is cast to LinearLayout, and
        // its label textToday is slot 18.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.bbtChartBackground, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.bbtChartBadge, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.bottomBarBackground, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconBbtChart, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconCalendar, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconMore, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconMyBaby, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconToday, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tabBbtChart, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tabCalendar, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tabMore, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tabMyBaby, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tabToday, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textBbtChart, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textCalendar, 15);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textMore, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textMyBaby, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.textToday, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBottomNavigationBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: slot 0 is the root and the other eighteen belong to the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutBottomNavigationBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bbtChartBackground in slot 1 is cast only to android.view.View, so any view class
        // passes. An id whose view is not the ImageView, LinearLayout or TextView its cast expects
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the single flag is all the binding step does.
            mDirtyFlags = 0;
        }
    }
}
