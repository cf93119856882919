/*
 * Binds a WeekPage and two integers, the current day and the remaining days, onto the week page
 * fragment's views and its eight included layouts, which are seven day cards and one product card.
 * Each setter stores a value, marks a bit in a shared dirty mask and requests a rebind.
 * executeBindings later takes and clears that mask, derives texts and visibilities, writes them to
 * the views, pushes week, day and remaining-day values into the day cards, and then flushes all
 * included bindings. The static inflate and bind methods build an instance over the
 * fragment_week_page layout.
 */
package com.tormezo.trocandofraldas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovan.tfbasic.utils.ImageBindingAdapter;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.model.WeekPage;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Holds public references to the layout's id-bearing views and included bindings, plus private
 * handles to the views that only receive bound values.
 */
public class FragmentWeekPageBinding extends ViewDataBinding {
    /**
     * Describes the eight layouts included under the view in slot 1, and the binding-array slots
     * 12 to 19 that their bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 20 to 30, so those views are found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout action2NextWeek;
    @NonNull
    public final LinearLayout action2PreviousWeek;
    @NonNull
    public final LinearLayout actionNextWeek;
    @NonNull
    public final LinearLayout actionPreviousWeek;
    @NonNull
    public final CardView babySizeCard;
    @NonNull
    public final ImageView babySizeIcon;
    /**
     * First day card. Like the other six, it receives from executeBindings the week number, its
     * WeekDay, its fixed day number, the current day and the remaining days.
     */
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay1;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay2;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay3;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay4;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay5;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay6;
    @Nullable
    public final LayoutWeekPageCardBinding layoutDay7;
    @NonNull
    public final LinearLayout layoutDownloadProgress;
    /**
     * Included product card. This class only invalidates and flushes it and never sets a value on
     * it.
     */
    @Nullable
    public final LayoutProductOfWeekBinding layoutProductOfWeek;
    /**
     * The privately held views receive values only inside executeBindings. mboundView1 wraps the
     * content and is hidden when there is no page.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View topViewBabySizeCard;
    @NonNull
    public final DonutProgress weekPageProgress;
    /**
     * Current day last passed in. It is copied to every day card when bit 0x400 or 0x800 is dirty.
     */
    private int mCurrentDay;
    /**
     * Bit mask of pending work, guarded by synchronized(this). Bits 0x1 to 0x80 mark a changed
     * included layout, 0x100 the remaining days, 0x200 the week page, 0x400 the current day and
     * 0x800 a full refresh. Higher bits are only set on a local copy inside executeBindings to
     * pick a branch.
     */
    private long mDirtyFlags;
    /**
     * Remaining days last passed in. Values above 1 select the plural text; 1, 0 and negatives
     * select the singular one.
     */
    private int mRemainingDays;
    /**
     * Page being shown. A null page hides the content block and the baby size card.
     */
    @Nullable
    private WeekPage mWeekPage;
    
    static {
        // The 31 slots cover the root (0), the value-bound views (1 to 11), the included bindings
        // (12 to 19) and the views found by id (20 to 30).
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        FragmentWeekPageBinding.sIncludes.setIncludes(1, new String[] { "layout_week_page_card", "layout_product_of_week", "layout_week_page_card", "layout_week_page_card", "layout_week_page_card", "layout_week_page_card", "layout_week_page_card", "layout_week_page_card" }, new int[] { 12, 13, 14, 15, 16, 17, 18, 19 }, new int[] { R.layout.layout_week_page_card, R.layout.layout_product_of_week, R.layout.layout_week_page_card, R.layout.layout_week_page_card, R.layout.layout_week_page_card, R.layout.layout_week_page_card, R.layout.layout_week_page_card, R.layout.layout_week_page_card });
        sViewsWithIds = new SparseIntArray();
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.nestedScrollView, 20);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.subtitle, 21);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.actionPreviousWeek, 22);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.actionNextWeek, 23);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.weekPageProgress, 24);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.topViewBabySizeCard, 25);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.babySizeIcon, 26);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.action2PreviousWeek, 27);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.action2NextWeek, 28);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.layoutDownloadProgress, 29);
        FragmentWeekPageBinding.sViewsWithIds.put(R.id.progressBar, 30);
    }
    
    public FragmentWeekPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 8 is the count of local observed fields, matching the ids 0 to 7 that onFieldChange
        // dispatches to the included bindings.
        super(bindingComponent, root, 8);
        // All bits are set while the fields are being assigned; invalidateAll at the end narrows
        // the mask to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills the array using the binding tags, the include table
        // and the id table. Each slot below is then cast to its view or binding type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, FragmentWeekPageBinding.sIncludes, FragmentWeekPageBinding.sViewsWithIds);
        this.action2NextWeek = (LinearLayout)bindings[28];
        this.action2PreviousWeek = (LinearLayout)bindings[27];
        this.actionNextWeek = (LinearLayout)bindings[23];
        this.actionPreviousWeek = (LinearLayout)bindings[22];
        this.babySizeCard = (CardView)bindings[8];
        // Views in slots 0 to 11 are located by their binding tag, which is cleared here once the
        // view is mapped. Views from the id table keep their tags.
        this.babySizeCard.setTag((Object)null);
        this.babySizeIcon = (ImageView)bindings[26];
        this.layoutDay1 = (LayoutWeekPageCardBinding)bindings[12];
        // Links the included binding to this one as its container. Each of the eight includes is
        // linked the same way.
        this.setContainedBinding(this.layoutDay1);
        this.layoutDay2 = (LayoutWeekPageCardBinding)bindings[14];
        this.setContainedBinding(this.layoutDay2);
        this.layoutDay3 = (LayoutWeekPageCardBinding)bindings[15];
        this.setContainedBinding(this.layoutDay3);
        this.layoutDay4 = (LayoutWeekPageCardBinding)bindings[16];
        this.setContainedBinding(this.layoutDay4);
        this.layoutDay5 = (LayoutWeekPageCardBinding)bindings[17];
        this.setContainedBinding(this.layoutDay5);
        this.layoutDay6 = (LayoutWeekPageCardBinding)bindings[18];
        this.setContainedBinding(this.layoutDay6);
        this.layoutDay7 = (LayoutWeekPageCardBinding)bindings[19];
        this.setContainedBinding(this.layoutDay7);
        this.layoutDownloadProgress = (LinearLayout)bindings[29];
        this.layoutProductOfWeek = (LayoutProductOfWeekBinding)bindings[13];
        this.setContainedBinding(this.layoutProductOfWeek);
        (this.mboundView1 = (LinearLayout)bindings[1]).setTag((Object)null);
        (this.mboundView10 = (TextView)bindings[10]).setTag((Object)null);
        (this.mboundView11 = (TextView)bindings[11]).setTag((Object)null);
        (this.mboundView2 = (ImageView)bindings[2]).setTag((Object)null);
        (this.mboundView3 = (TextView)bindings[3]).setTag((Object)null);
        (this.mboundView4 = (TextView)bindings[4]).setTag((Object)null);
        (this.mboundView5 = (TextView)bindings[5]).setTag((Object)null);
        (this.mboundView6 = (TextView)bindings[6]).setTag((Object)null);
        (this.mboundView7 = (TextView)bindings[7]).setTag((Object)null);
        (this.mboundView9 = (TextView)bindings[9]).setTag((Object)null);
        this.nestedScrollView = (NestedScrollView)bindings[20];
        this.progressBar = (ProgressBar)bindings[30];
        (this.rootLayout = (FrameLayout)bindings[0]).setTag((Object)null);
        this.subtitle = (TextView)bindings[21];
        this.topViewBabySizeCard = (View)bindings[25];
        this.weekPageProgress = (DonutProgress)bindings[24];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Marks a full refresh, so the first executeBindings writes every view and sets the day
        // numbers 1 to 7 on the cards.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        this.layoutDay1.invalidateAll();
        this.layoutProductOfWeek.invalidateAll();
        this.layoutDay2.invalidateAll();
        this.layoutDay3.invalidateAll();
        this.layoutDay4.invalidateAll();
        this.layoutDay5.invalidateAll();
        this.layoutDay6.invalidateAll();
        this.layoutDay7.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        checkIncludes: {
            synchronized (this) {
                if (this.mDirtyFlags == 0L) {
                    break checkIncludes;
                }
                return true;
            }
        }
        if (!this.layoutDay1.hasPendingBindings() && !this.layoutProductOfWeek.hasPendingBindings() && !this.layoutDay2.hasPendingBindings() && !this.layoutDay3.hasPendingBindings() && !this.layoutDay4.hasPendingBindings() && !this.layoutDay5.hasPendingBindings() && !this.layoutDay6.hasPendingBindings() && !this.layoutDay7.hasPendingBindings()) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setRemainingDays((Integer)variable);
        }
        else if (13 == variableId) {
            this.setWeekPage((WeekPage)variable);
        }
        else if (3 == variableId) {
            this.setCurrentDay((Integer)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the value, marks bit 0x100, notifies observers of property 7 and schedules a rebind;
     * the views change only when executeBindings runs. The value is written outside the lock, and
     * only the mask update is synchronized.
     */
    public void setRemainingDays(final int RemainingDays) {
        this.mRemainingDays = RemainingDays;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    public int getRemainingDays() {
        return this.mRemainingDays;
    }
    
    /**
     * Accepts null. After the rebind, a null page hides the content block and the baby size card
     * and hands null WeekDay values to all day cards.
     */
    public void setWeekPage(@Nullable final WeekPage WeekPage) {
        this.mWeekPage = WeekPage;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Nullable
    public WeekPage getWeekPage() {
        return this.mWeekPage;
    }
    
    /**
     * Marks bit 0x400, which executeBindings uses only to copy the value to all seven day cards.
     */
    public void setCurrentDay(final int CurrentDay) {
        this.mCurrentDay = CurrentDay;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    public int getCurrentDay() {
        return this.mCurrentDay;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onFieldChange = false;
        switch (localFieldId) {
            default: {
                onFieldChange = false;
                break;
            }
            case 7: {
                onFieldChange = this.onChangeLayoutProductOfWeek((LayoutProductOfWeekBinding)object, fieldId);
                break;
            }
            case 6: {
                onFieldChange = this.onChangeLayoutDay7((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 5: {
                onFieldChange = this.onChangeLayoutDay1((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 4: {
                onFieldChange = this.onChangeLayoutDay3((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 3: {
                onFieldChange = this.onChangeLayoutDay2((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 2: {
                onFieldChange = this.onChangeLayoutDay6((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 1: {
                onFieldChange = this.onChangeLayoutDay5((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
            case 0: {
                onFieldChange = this.onChangeLayoutDay4((LayoutWeekPageCardBinding)object, fieldId);
                break;
            }
        }
        return onFieldChange;
    }
    
    private boolean onChangeLayoutDay4(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        // Only field id 0 of the included binding counts as a change: it sets this card's bit 0x1
        // and returns true, and any other field id returns false. The seven handlers below follow
        // the same rule with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay5(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay6(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay2(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay3(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay1(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutDay7(final LayoutWeekPageCardBinding layoutWeekPageCardBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLayoutProductOfWeek(final LayoutProductOfWeekBinding layoutProductOfWeekBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Field values are read once into locals, so every block of this pass works from the same
        // snapshot.
        final int mRemainingDays = this.mRemainingDays;
        final WeekPage mWeekPage = this.mWeekPage;
        WeekPage.WeekDay day3 = null;
        WeekPage.Card cards = null;
        String title = null;
        int contentVisibility = 0;
        WeekPage.Day days = null;
        String daysLeftText = null;
        String nextWeekText = null;
        int babySizeVisibility = 0;
        String bgImage = null;
        int weekNumber = 0;
        int previousWeek = 0;
        String babySize = null;
        WeekPage.WeekDay day2 = null;
        String dayLeftText = null;
        WeekPage.WeekDay day5 = null;
        WeekPage.WeekDay day1 = null;
        boolean remainingPlural = false;
        String loadedPageText = null;
        String prevWeekTitleText = null;
        String prevWeekSubtitleText = null;
        WeekPage.WeekDay day7 = null;
        final int mCurrentDay = this.mCurrentDay;
        boolean isStarting = false;
        boolean previousIsStarting = false;
        String previousWeekText = null;
        String weekText = null;
        String remainingText = null;
        WeekPage.WeekDay day6 = null;
        WeekPage.WeekDay day4 = null;
        // 0x900 means the remaining days changed or a full refresh is pending. For example, 2
        // remaining days sets remainingPlural and bit 0x80000 (plural text), while 1, 0 or a
        // negative count sets bit 0x40000 (singular text).
        if ((mDirtyFlags & 0x900L) != 0x0L) {
            if (mRemainingDays > 1) {
                remainingPlural = true;
            }
            if ((mDirtyFlags & 0x900L) != 0x0L) {
                if (remainingPlural) {
                    mDirtyFlags |= 0x80000L;
                }
                else {
                    mDirtyFlags |= 0x40000L;
                }
            }
        }
        // 0xA00 means the page changed or a full refresh is pending. With a null page, every field
        // keeps its default: weekNumber is 0, so previousWeek is -1 and nextWeek is 1, and the
        // null babySize counts as empty.
        if ((mDirtyFlags & 0xA00L) != 0x0L) {
            if (mWeekPage != null) {
                cards = mWeekPage.getCards();
                babySize = mWeekPage.getBabySize();
                bgImage = mWeekPage.getBgimage();
                weekNumber = mWeekPage.getWeek();
                day1 = mWeekPage.getDay1();
                title = mWeekPage.getTitle();
            }
            final boolean noPage = (mWeekPage == null);
            if ((mDirtyFlags & 0xA00L) != 0x0L) {
                if (noPage) {
                    mDirtyFlags |= 0x20000L;
                }
                else {
                    mDirtyFlags |= 0x10000L;
                }
            }
            // cards may be null even for a non-null page. days then stays null, and days 2 to 7
            // get null WeekDay values.
            if (cards != null) {
                days = cards.getDay();
            }
            final boolean babySizeEmpty = TextUtils.isEmpty((CharSequence)babySize);
            // No lower bound is applied. Week 1 gives previousWeek 0, which is below 4 and
            // therefore shown with the pre-starting text.
            previousWeek = weekNumber - 1;
            // weeks before 4 are shown as the pre-starting period
            isStarting = (weekNumber < 4);
            final int nextWeek = weekNumber + 1;
            // 8 is View.GONE and 0 is View.VISIBLE, so a missing page hides the content wrapper.
            if (noPage) {
                contentVisibility = 8;
            }
            else {
                contentVisibility = 0;
            }
            if ((mDirtyFlags & 0xA00L) != 0x0L) {
                if (babySizeEmpty) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            if ((mDirtyFlags & 0xA00L) != 0x0L) {
                if (isStarting) {
                    mDirtyFlags |= 0x8000L;
                }
                else {
                    mDirtyFlags |= 0x4000L;
                }
            }
            // Day 1 is taken from WeekPage itself (getDay1 above), days 2 to 7 from the cards.
            if (days != null) {
                day3 = days.getDay3();
                day7 = days.getDay7();
                day6 = days.getDay6();
                day2 = days.getDay2();
                day5 = days.getDay5();
                day4 = days.getDay4();
            }
            if (babySizeEmpty) {
                babySizeVisibility = 8;
            }
            else {
                babySizeVisibility = 0;
            }
            // Example: week 4 gives isStarting false but previousWeek 3, so previousIsStarting is
            // true. The title then shows "4" while both previous-week labels use the pre-starting
            // text. Week 10 gives "9", "10" and "11".
            previousIsStarting = (previousWeek < 4);
            nextWeekText = String.valueOf(nextWeek);
            if ((mDirtyFlags & 0xA00L) != 0x0L) {
                if (previousIsStarting) {
                    // The starting branch sets 0x200000 and 0x800000, and the other branch sets
                    // 0x100000 and 0x400000. Because of this, the mask 0x500000 below builds
                    // previousWeekText only when that text will be shown.
                    mDirtyFlags = (mDirtyFlags | 0x200000L | 0x800000L);
                }
                else {
                    mDirtyFlags = (mDirtyFlags | 0x100000L | 0x400000L);
                }
            }
        }
        // Both format strings receive mRemainingDays as their single argument. mboundView7 is used
        // only to reach the resources.
        if ((mDirtyFlags & 0x40000L) != 0x0L) {
            dayLeftText = this.mboundView7.getResources().getString(R.string.day_left, new Object[] { mRemainingDays });
        }
        if ((mDirtyFlags & 0x80000L) != 0x0L) {
            daysLeftText = this.mboundView7.getResources().getString(R.string.days_left, new Object[] { mRemainingDays });
        }
        if ((mDirtyFlags & 0x500000L) != 0x0L) {
            previousWeekText = String.valueOf(previousWeek);
        }
        // Bit 0x4000 is set only when the week is not starting, so weekText stays null exactly in
        // the case where the title uses the pre-starting string instead.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            weekText = String.valueOf(weekNumber);
        }
        if ((mDirtyFlags & 0xA00L) != 0x0L) {
            String weekInTitle;
            if (isStarting) {
                weekInTitle = this.mboundView6.getResources().getString(R.string.pre_starting_week_format_1);
            }
            else {
                weekInTitle = weekText;
            }
            if (previousIsStarting) {
                // The title and subtitle labels use the same resource but read it through
                // different views; only the Resources object matters here.
                prevWeekTitleText = this.mboundView10.getResources().getString(R.string.pre_starting_week);
            }
            else {
                prevWeekTitleText = previousWeekText;
            }
            if (previousIsStarting) {
                prevWeekSubtitleText = this.mboundView4.getResources().getString(R.string.pre_starting_week);
            }
            else {
                prevWeekSubtitleText = previousWeekText;
            }
            // Formats the week label and the constant 40 into the loaded_page string. For week 3
            // the label is the pre_starting_week_format_1 string; for week 12 it is "12".
            loadedPageText = this.mboundView6.getResources().getString(R.string.loaded_page, new Object[] { weekInTitle, 40 });
        }
        if ((mDirtyFlags & 0x900L) != 0x0L) {
            // Picks whichever string was built above. Only one of the two was computed, and the
            // other is null.
            if (remainingPlural) {
                remainingText = daysLeftText;
            }
            else {
                remainingText = dayLeftText;
            }
        }
        if ((mDirtyFlags & 0xA00L) != 0x0L) {
            // Writes the page-derived values. Both previous-week labels get the same choice of
            // text, and both next-week labels get the same number. The background image goes to
            // ImageBindingAdapter.loadImage with bgImage, which is null when there is no page.
            this.babySizeCard.setVisibility(babySizeVisibility);
            this.layoutDay1.setWeek(weekNumber);
            this.layoutDay1.setWeekDay(day1);
            this.layoutDay2.setWeek(weekNumber);
            this.layoutDay2.setWeekDay(day2);
            this.layoutDay3.setWeek(weekNumber);
            this.layoutDay3.setWeekDay(day3);
            this.layoutDay4.setWeek(weekNumber);
            this.layoutDay4.setWeekDay(day4);
            this.layoutDay5.setWeek(weekNumber);
            this.layoutDay5.setWeekDay(day5);
            this.layoutDay6.setWeek(weekNumber);
            this.layoutDay6.setWeekDay(day6);
            this.layoutDay7.setWeek(weekNumber);
            this.layoutDay7.setWeekDay(day7);
            this.mboundView1.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText((TextView)this.mboundView10, prevWeekTitleText);
            TextViewBindingAdapter.setText((TextView)this.mboundView11, nextWeekText);
            ImageBindingAdapter.loadImage(this.mboundView2, bgImage);
            TextViewBindingAdapter.setText((TextView)this.mboundView3, title);
            TextViewBindingAdapter.setText((TextView)this.mboundView4, prevWeekSubtitleText);
            TextViewBindingAdapter.setText((TextView)this.mboundView5, nextWeekText);
            TextViewBindingAdapter.setText((TextView)this.mboundView6, loadedPageText);
            TextViewBindingAdapter.setText((TextView)this.mboundView9, babySize);
        }
        // 0xC00 means the current day changed or a full refresh is pending. Each day card gets the
        // same value alongside its own day number.
        if ((mDirtyFlags & 0xC00L) != 0x0L) {
            this.layoutDay1.setCurrentDay(mCurrentDay);
            this.layoutDay2.setCurrentDay(mCurrentDay);
            this.layoutDay3.setCurrentDay(mCurrentDay);
            this.layoutDay4.setCurrentDay(mCurrentDay);
            this.layoutDay5.setCurrentDay(mCurrentDay);
            this.layoutDay6.setCurrentDay(mCurrentDay);
            this.layoutDay7.setCurrentDay(mCurrentDay);
        }
        // The day numbers are constants, so they are set only on a full refresh; afterwards each
        // card keeps its number from 1 to 7.
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            this.layoutDay1.setDay(1);
            this.layoutDay2.setDay(2);
            this.layoutDay3.setDay(3);
            this.layoutDay4.setDay(4);
            this.layoutDay5.setDay(5);
            this.layoutDay6.setDay(6);
            this.layoutDay7.setDay(7);
        }
        // Remaining days go to every day card and to the remaining-days label.
        if ((mDirtyFlags & 0x900L) != 0x0L) {
            this.layoutDay1.setTotalDaysLeft(mRemainingDays);
            this.layoutDay2.setTotalDaysLeft(mRemainingDays);
            this.layoutDay3.setTotalDaysLeft(mRemainingDays);
            this.layoutDay4.setTotalDaysLeft(mRemainingDays);
            this.layoutDay5.setTotalDaysLeft(mRemainingDays);
            this.layoutDay6.setTotalDaysLeft(mRemainingDays);
            this.layoutDay7.setTotalDaysLeft(mRemainingDays);
            TextViewBindingAdapter.setText((TextView)this.mboundView7, remainingText);
        }
        // Included bindings are flushed last, after they have received this pass's values, so
        // their views pick up those values within the same pass.
        this.executeBindingsOn(this.layoutDay1);
        this.executeBindingsOn(this.layoutProductOfWeek);
        this.executeBindingsOn(this.layoutDay2);
        this.executeBindingsOn(this.layoutDay3);
        this.executeBindingsOn(this.layoutDay4);
        this.executeBindingsOn(this.layoutDay5);
        this.executeBindingsOn(this.layoutDay6);
        this.executeBindingsOn(this.layoutDay7);
    }
    
    @NonNull
    public static FragmentWeekPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentWeekPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate and bind the layout with the given component; the result is
        // cast to this class.
        return (FragmentWeekPageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_week_page, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static FragmentWeekPageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentWeekPageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and never attaches, then binds through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_week_page, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentWeekPageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentWeekPageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/fragment_week_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeekPageBinding(dataBindingComponent, view);
    }
}
