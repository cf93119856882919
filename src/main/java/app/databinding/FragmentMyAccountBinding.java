/*
 * Binds the fragment_my_account layout: a LinearLayout root with item rows, arrow and icon images,
 * a divider, banners and a top bar image. A static table gives each of forty view ids a slot from
 * 1 to 40. The data binding library fills a 41-slot array by walking the root, and the constructor
 * casts each slot and passes it positionally to MyAccountFragmentBinding. The layout has no
 * variables, so invalidateAll sets a single dirty bit, 0x1, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_my_account layout.
 */
public class FragmentMyAccountBinding extends MyAccountFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because no included layout here needs its own binding, so mapBindings relies
        // only on the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the alphabetical order of the ids, and the private constructor reads them
        // back in the same order. For example, slot 9, arrowRate, is cast to ImageView and becomes
        // the ninth view argument to the superclass. Adding an id means adding a slot here,
        // raising the count of 41 and inserting the matching cast at the same position.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.aboutItem, 1);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.accessCodeItem, 2);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowAbout, 3);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowCourses, 4);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowGraphs, 5);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowNoop, 6);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowPregnancy, 7);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowProfile, 8);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowRate, 9);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowReminders, 10);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowSecure, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowSendLog, 12);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowSupport, 13);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowTellFriends, 14);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.arrowThermometer, 15);
        // coursesDivider, registerBanner and topBanner are plain Views, so their slots are cast to
        // android.view.View rather than to a widget type.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.coursesDivider, 16);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.coursesItem, 17);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.graphsItem, 18);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconAbout, 19);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconCourses, 20);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconGraphs, 21);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconPregnancy, 22);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconProfile, 23);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconRate, 24);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconReminders, 25);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconSecure, 26);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconSupport, 27);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.iconTellFriends, 28);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.noopItem, 29);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.pregnancyItem, 30);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.profileItem, 31);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.rateItem, 32);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.registerBanner, 33);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.remindersItem, 34);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.sendLogItem, 35);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.supportItem, 36);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.tellFriendsItem, 37);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.thermometerItem, 38);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.topBanner, 39);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.topBarImage, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is slot 0 for the root LinearLayout plus the forty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 tells the base class there are no observable fields to track.
        // Each cast must match the real class of the view in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[40]
            );
        // Slot 0 is the root itself. Its tag is cleared after mapping, and setRootTag then records
        // this binding on the root view so the library can find it from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means work
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the long is never seen half-updated.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * With no expressions to evaluate, binding consists only of clearing the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
