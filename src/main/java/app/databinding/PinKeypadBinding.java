/*
 * Binds a keypad layout with a row of eight indicator views whose visibility follows an integer
 * cycleDay. setCycleDay stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings compares cycleDay with the
 * thresholds 1 to 4 and toggles the indicators in pairs: in each pair, the first shows below the
 * threshold and the second at or above it. The fourteen title, error and keypad views are found by
 * id and handed to the superclass, while the indicators are kept in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class PinKeypadBinding extends CycleSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * indicator1 to indicator8 have no ids in the table and are mapped by binding tag into slots 1
     * to 8. Odd-numbered indicators show while their threshold is unmet, and even-numbered ones
     * show once it is met.
     */
    private final View indicator1;
    private final View indicator2;
    private final View indicator3;
    private final View indicator4;
    private final View indicator5;
    private final View indicator6;
    private final View indicator7;
    private final View indicator8;
    /**
     * -1 marks every bit dirty, so the first pass applies the indicator visibility even if
     * setCycleDay was never called.
     */
    private long dirtyFlags = -1L;

    public PinKeypadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                23, sIncludes, sViewsWithIds));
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCycleDay(int cycleDay) {
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // the next executeBindings read the new value.
        this.cycleDay = cycleDay;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 23 before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field under the lock. If setCycleDay runs during this
        // pass, it sets the bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cycleDayValue = 0;
        boolean atLeastOne = false;
        boolean atLeastTwo = false;
        boolean atLeastThree = false;
        boolean atLeastFour = false;
        int indicator1Visibility = 0;
        int indicator2Visibility = 0;
        int indicator3Visibility = 0;
        int indicator4Visibility = 0;
        int indicator5Visibility = 0;
        int indicator6Visibility = 0;
        int indicator7Visibility = 0;
        int indicator8Visibility = 0;

        cycleDayValue = cycleDay;
        // Bit 0x1 (cycleDay changed) or bit 0x2 (invalidateAll) triggers the threshold checks.
        // With neither bit set, the booleans stay false and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: cycleDay 2 makes atLeastOne and atLeastTwo true and the other two false. A
            // cycleDay of 0 or below makes all four false.
            atLeastOne = (cycleDayValue) >= (1);
            atLeastThree = (cycleDayValue) >= (3);
            atLeastTwo = (cycleDayValue) >= (2);
            atLeastFour = (cycleDayValue) >= (4);
            if((dirtyFlags & 0x3L) != 0) {
                if(atLeastOne) {
                        dirtyFlags |= 0x20L;
                                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                                            dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(atLeastThree) {
                        dirtyFlags |= 0x200L;
                                            dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                                            dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(atLeastTwo) {
                        dirtyFlags |= 0x8L;
                                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                            dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(atLeastFour) {
                        dirtyFlags |= 0x8000L;
                                            dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                                            dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pair of indicators swaps visibility once cycleDay reaches its threshold
            indicator1Visibility = ((atLeastOne) ? (View.GONE) : (View.VISIBLE));
            indicator2Visibility = ((atLeastOne) ? (View.VISIBLE) : (View.GONE));
            indicator3Visibility = ((atLeastTwo) ? (View.GONE) : (View.VISIBLE));
            indicator4Visibility = ((atLeastTwo) ? (View.VISIBLE) : (View.GONE));
            indicator5Visibility = ((atLeastThree) ? (View.GONE) : (View.VISIBLE));
            indicator6Visibility = ((atLeastThree) ? (View.VISIBLE) : (View.GONE));
            indicator7Visibility = ((atLeastFour) ? (View.GONE) : (View.VISIBLE));
            indicator8Visibility = ((atLeastFour) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With cycleDay 2, indicators 1 and 3 become GONE, 2 and 4 VISIBLE, 5 and 7 VISIBLE,
            // and 6 and 8 GONE. With cycleDay 4 or more, every odd indicator is GONE and every
            // even one VISIBLE.
            indicator1.setVisibility(indicator1Visibility);
            indicator2.setVisibility(indicator2Visibility);
            indicator3.setVisibility(indicator3Visibility);
            indicator4.setVisibility(indicator4Visibility);
            indicator5.setVisibility(indicator5Visibility);
            indicator6.setVisibility(indicator6Visibility);
            indicator7.setVisibility(indicator7Visibility);
            indicator8.setVisibility(indicator8Visibility);
        }
    }

    private PinKeypadBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 9 to 22 come from the id table and are passed in the superclass parameter order,
        // which is not slot order; slot 10, actionForgotCode, comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each indicator was matched by its binding tag, so its tag is cleared once the view is
        // stored in its field.
        this.indicator1 = (android.view.View) bindings[1];
        this.indicator1.setTag(null);
        this.indicator2 = (android.view.View) bindings[2];
        this.indicator2.setTag(null);
        this.indicator3 = (android.view.View) bindings[3];
        this.indicator3.setTag(null);
        this.indicator4 = (android.view.View) bindings[4];
        this.indicator4.setTag(null);
        this.indicator5 = (android.view.View) bindings[5];
        this.indicator5.setTag(null);
        this.indicator6 = (android.view.View) bindings[6];
        this.indicator6.setTag(null);
        this.indicator7 = (android.view.View) bindings[7];
        this.indicator7.setTag(null);
        this.indicator8 = (android.view.View) bindings[8];
        this.indicator8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        // Slots 9 to 22 hold the title, the forgot-code action, the error text, the views no0 to
        // no9 and backspace. The array size 23 passed to mapBindings is one past the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.actionForgotCode, 10);
        sViewsWithIds.put(R.id.errorText, 11);
        sViewsWithIds.put(R.id.no1, 12);
        sViewsWithIds.put(R.id.no2, 13);
        sViewsWithIds.put(R.id.no3, 14);
        sViewsWithIds.put(R.id.no4, 15);
        sViewsWithIds.put(R.id.no5, 16);
        sViewsWithIds.put(R.id.no6, 17);
        sViewsWithIds.put(R.id.no7, 18);
        sViewsWithIds.put(R.id.no8, 19);
        sViewsWithIds.put(R.id.no9, 20);
        sViewsWithIds.put(R.id.no0, 21);
        sViewsWithIds.put(R.id.backspace, 22);
    }

}
