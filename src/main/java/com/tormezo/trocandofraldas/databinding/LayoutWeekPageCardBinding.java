/*
 * Binds one week-page card layout to a WeekPage.WeekDay and four int values (week, day, current
 * day and days left), filling texts and colours and showing or hiding each part of the card from
 * that data. Each setter stores its value, sets one bit in a shared dirty mask and asks the
 * data-binding runtime for a rebind. executeBindings later copies and clears that mask under a
 * lock, derives every text, colour and visibility, and writes only to the views whose inputs
 * changed. The static inflate and bind methods create the instance, and the constructor locates
 * the views and marks everything dirty so the first pass fills every view.
 */
package com.tormezo.trocandofraldas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovan.tfbasic.utils.ImageBindingAdapter;
import com.garrovan.tfbasic.utils.WebViewBingingAdapter;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.model.WeekPage;
import app.util.AppUtils;

/**
 * Holds direct references to the card's views, using mboundView fields for bound views that have
 * no public id, and keeps the five bound input values.
 */
public class LayoutWeekPageCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but take no binding expressions to slots 11 and 12 of the
     * array filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.centerViewCard, 12);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View centerViewCard;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    public final TextView readMore;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final WebView webViewDescription;
    @NonNull
    public final FrameLayout youtubeVideo;
    // variables
    @Nullable
    private int mCurrentDay;
    @Nullable
    private int mDay;
    @Nullable
    private WeekPage.WeekDay mWeekDay;
    @Nullable
    private int mWeek;
    @Nullable
    private int mTotalDaysLeft;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWeekPageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array. Slot 0 is the root layout, slots 1 to 10 are the bound views and
        // slots 11 and 12 are the id-only views from sViewsWithIds. Each cast below depends on its
        // index matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[11];
        this.centerViewCard = (View) bindings[12];
        this.image = (ImageView) bindings[7];
        // Each bound view's tag is reset to null once the view has been located. cardView and
        // centerViewCard are skipped because they were found by id.
        this.image.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.readMore = (TextView) bindings[10];
        this.readMore.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitle = (TextView) bindings[5];
        this.subTitle.setTag(null);
        this.webViewDescription = (WebView) bindings[9];
        this.webViewDescription.setTag(null);
        this.youtubeVideo = (FrameLayout) bindings[8];
        this.youtubeVideo.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        // invalidateAll then marks everything dirty and schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means rebuild everything, and every mask tested in executeBindings
                // includes it, so one pass recomputes and writes every view. The mask is assigned
                // rather than ORed, which replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has marked work that executeBindings has not yet
        // consumed.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches a runtime variable id to its setter: 8 is total days left, 11 is week, 12 is week
     * day, 3 is current day and 5 is day. For the int ids the Object must be a non-null Integer,
     * because the cast unboxes it. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setTotalDaysLeft((int) variable);
        }
        else if (11 == variableId) {
            setWeek((int) variable);
        }
        else if (12 == variableId) {
            setWeekDay((WeekPage.WeekDay) variable);
        }
        else if (3 == variableId) {
            setCurrentDay((int) variable);
        }
        else if (5 == variableId) {
            setDay((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners of the property id, then request a rebind. The bits are 0x1 total days
     * left, 0x2 week, 0x4 week day, 0x8 current day and 0x10 day.
     */
    public void setTotalDaysLeft(int TotalDaysLeft) {
        this.mTotalDaysLeft = TotalDaysLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public int getTotalDaysLeft() {
        return mTotalDaysLeft;
    }
    public void setWeek(int Week) {
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getWeek() {
        return mWeek;
    }
    /**
     * A null week day is accepted. executeBindings then treats every text as empty and hides the
     * root layout.
     */
    public void setWeekDay(@Nullable WeekPage.WeekDay WeekDay) {
        this.mWeekDay = WeekDay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public WeekPage.WeekDay getWeekDay() {
        return mWeekDay;
    }
    public void setCurrentDay(int CurrentDay) {
        this.mCurrentDay = CurrentDay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public int getCurrentDay() {
        return mCurrentDay;
    }
    public void setDay(int Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public int getDay() {
        return mDay;
    }

    /**
     * None of the bound values is an observable field, so a field change never needs a rebind and
     * every id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter called during this pass
        // therefore sets fresh bits and requests another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults, and each one is filled only when a mask it depends on is set.
        // Each mask combines variable bits with 0x20: 0x21 is days left, 0x24 is week day, 0x36 is
        // week, week day and day, 0x38 is current day and day, and 0x39 is those two plus days
        // left. Bits from 0x40 up exist only in this local copy and record which branch of a
        // condition was taken, so later blocks compute only what that branch needs.
        String weekDayTitle = null;
        int readMoreVISIBLE = 0;
        boolean weekIsStarting = false;
        int weekTitleTextColor = 0;
        int weekDayVISIBLE = 0;
        boolean weekDayArticleIdEmpty = false;
        CharSequence titleText = null;
        int weekPrevious = 0;
        Spanned weekDayTitleFormatted = null;
        boolean weekDayButtonTextEmpty = false;
        boolean isCurrentDay = false;
        int isVideoVISIBLE = 0;
        String daysLeftDescription = null;
        int totalDaysLeft = mTotalDaysLeft;
        String weekDayDescription = null;
        int weekDayImageLinkVISIBLE = 0;
        String weekDaySubtitleText = null;
        int daysLeftDescriptionVISIBLE = 0;
        boolean weekDayTitleEmpty = false;
        int week = mWeek;
        WeekPage.WeekDay weekDay = mWeekDay;
        Spanned weekDaySubtitleFormatted = null;
        String weekDayImageLink = null;
        boolean weekDaySubTitleEmpty = false;
        int weekDayDescriptionVISIBLE = 0;
        boolean hasDaysLeft = false;
        int weekDaySubTitleVISIBLE = 0;
        String weekDayButtonText = null;
        Drawable centerViewCardDrawable = null;
        String weekDayArticleId = null;
        int currentDay = mCurrentDay;
        String weekTitleString = null;
        int weekDayTitleVISIBLE = 0;
        CharSequence titleString = null;
        int day = mDay;
        boolean isVideo = false;
        Spanned weekDaySubtitle = null;

        // With totalDaysLeft 12, for example, the days_to_go string is formatted with 12. It is
        // rebuilt only when the count changes or everything is invalidated.
        if ((dirtyFlags & 0x21L) != 0) {
            // read @string/days_to_go
            daysLeftDescription = mboundView4.getResources().getString(R.string.days_to_go, totalDaysLeft);
        }
        // Title emptiness drives two choices. Bit 0x1000 (non-empty) enables the week-number title
        // path below, and the 0x24 choice sets the LinearLayout's visibility. A null week day
        // leaves the title null, which counts as empty.
        if ((dirtyFlags & 0x36L) != 0) {
            // read weekDay.title
            if (weekDay != null) {
                weekDayTitle = weekDay.getTitle();
            }
            weekDayTitleEmpty = TextUtils.isEmpty(weekDayTitle);
                if ((dirtyFlags & 0x36L) != 0) {
                    if (weekDayTitleEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (weekDayTitleEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            if ((dirtyFlags & 0x24L) != 0) {
                // read weekDay.title.empty ? View.GONE : View.VISIBLE
                weekDayTitleVISIBLE = ((weekDayTitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // The other week-day fields are read only when the week day itself changed, because a
            // change to week or day alone affects none of the views they feed.
            if ((dirtyFlags & 0x24L) != 0) {
                // read weekDay == null
                boolean weekDayNull = (weekDay) == (null);
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weekDayNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                if (weekDay != null) {
                    weekDayDescription = weekDay.getDescription();
                    weekDaySubtitleText = weekDay.getSubtitle();
                    weekDayImageLink = weekDay.getImageLink();
                    weekDayButtonText = weekDay.getButtonText();
                    isVideo = weekDay.isVideo();
                }
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (isVideo) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                // read weekDay == null ? View.GONE : View.VISIBLE
                weekDayVISIBLE = ((weekDayNull) ? (View.GONE) : (View.VISIBLE));
                // An empty or null string hides its view: the description hides the WebView, the
                // subtitle hides subTitle and the image link hides the FrameLayout mboundView6.
                // The video flag works the other way, showing youtubeVideo only when it is true.
                boolean weekDayDescriptionEmpty = TextUtils.isEmpty(weekDayDescription);
                weekDaySubTitleEmpty = TextUtils.isEmpty(weekDaySubtitleText);
                boolean weekDayImageLinkEmpty = TextUtils.isEmpty(weekDayImageLink);
                weekDayButtonTextEmpty = TextUtils.isEmpty(weekDayButtonText);
                // read weekDay.video ? View.VISIBLE : View.GONE
                isVideoVISIBLE = ((isVideo) ? (View.VISIBLE) : (View.GONE));
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weekDayDescriptionEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // A non-empty subtitle sets 0x400000000, the bit that later asks
                    // AppUtils.fromHtmlCompat to format it, so an empty subtitle is never passed
                    // to that call.
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weekDaySubTitleEmpty) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weekDayImageLinkEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // A non-empty button text sets 0x1000000, and only in that case is the article
                    // id read below.
                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weekDayButtonTextEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                // read weekDayDescription.empty ? View.GONE : View.VISIBLE
                weekDayDescriptionVISIBLE = ((weekDayDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
                // read weekDay.subtitle.empty ? View.GONE : View.VISIBLE
                weekDaySubTitleVISIBLE = ((weekDaySubTitleEmpty) ? (View.GONE) : (View.VISIBLE));
                // read weekDayImageLink.empty ? View.GONE : View.VISIBLE
                weekDayImageLinkVISIBLE = ((weekDayImageLinkEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The card counts as current when currentDay equals day, for example both 3. That result
        // picks the colour and drawable bits under the 0x38 mask. When it is true it also sets
        // 0x20000000, the only case in which totalDaysLeft > 0 is checked.
        if ((dirtyFlags & 0x39L) != 0) {
            // read currentDay == day
            isCurrentDay = (currentDay) == (day);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isCurrentDay) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    if (isCurrentDay) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            // The current card gets the accent colour for its title and the accent circle behind
            // it. Any other card gets the week-page title colour and the primary circle.
            if ((dirtyFlags & 0x38L) != 0) {
                // read currentDay == day ? @color/colorAccent : @color/weekPageCardTitle
                weekTitleTextColor = ((isCurrentDay) ? (getColorFromResource(mboundView3, R.color.colorAccent)) : (getColorFromResource(mboundView3, R.color.weekPageCardTitle)));
                // read currentDay == day ? @drawable/circle_accent_color : @drawable/circle_primary_color
                centerViewCardDrawable = ((isCurrentDay) ? (getDrawableFromResource(mboundView2, R.drawable.circle_accent_color)) : (getDrawableFromResource(mboundView2, R.drawable.circle_primary_color)));
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read totalDaysLeft > 0
            hasDaysLeft = (totalDaysLeft) > (0);
        }
        // Reached only when the title is non-empty. From week 4 on, the title is wrapped with week
        // numbers: week 6 sets 0x200000000 and weekPrevious becomes 5, while week 3 sets
        // 0x100000000 and shows the formatted title alone.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read week >= 4
            weekIsStarting = (week) >= (4);
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (weekIsStarting) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
        }
        // Read only when the button text is non-empty, because an empty button text hides the
        // read-more link whatever the article id is.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read weekDay.articleId
            if (weekDay != null) {
                weekDayArticleId = weekDay.getArticleId();
            }
            weekDayArticleIdEmpty = TextUtils.isEmpty(weekDayArticleId);
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read AppUtils.fromHtmlCompat(weekDay.subtitle)
            weekDaySubtitleFormatted = AppUtils.fromHtmlCompat(weekDaySubtitleText);
        }
        // The read-more link shows only when both the button text and the article id are
        // non-empty. The subtitle passed to its TextView is null whenever the subtitle is empty.
        if ((dirtyFlags & 0x24L) != 0) {
            // read weekDay.buttonText.empty ? true : weekDay.articleId.empty
            boolean readMoreHidden = ((weekDayButtonTextEmpty) ? (true) : (weekDayArticleIdEmpty));
            // read weekDay.subtitle.empty ? null : AppUtils.fromHtmlCompat(weekDay.subtitle)
            weekDaySubtitle = ((weekDaySubTitleEmpty) ? (null) : (weekDaySubtitleFormatted));
                if ((dirtyFlags & 0x24L) != 0) {
                    if (readMoreHidden) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            readMoreVISIBLE = ((readMoreHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // Days left appear only on the current card and only while the count is positive.
        // currentDay 2, day 2 and totalDaysLeft 10 show the line, while a count of 0 or a
        // different day hides it. hasDaysLeft stays false on other cards, but the ternary never
        // reads it then.
        if ((dirtyFlags & 0x39L) != 0) {
            // read currentDay == day ? totalDaysLeft > 0 : false
            boolean showDaysLeft = ((isCurrentDay) ? (hasDaysLeft) : (false));
                if ((dirtyFlags & 0x39L) != 0) {
                    if (showDaysLeft) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            daysLeftDescriptionVISIBLE = ((showDaysLeft) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            // read week - 1
            weekPrevious = (week) - (1);
        }
        // Runs for either week-number branch and formats the title once, so both branches share
        // the same formatted value.
        if ((dirtyFlags & 0x300000000L) != 0) {
            if (weekDay != null) {
                weekDayTitle = weekDay.getTitle();
            }
            // read AppUtils.fromHtmlCompat(weekDay.title)
            weekDayTitleFormatted = AppUtils.fromHtmlCompat(weekDayTitle);
            // For example, week 6 and day 3 pass the formatted title, 5 and 3 to title_week_day.
            if ((dirtyFlags & 0x200000000L) != 0) {
                // read @string/title_week_day
                weekTitleString = mboundView3.getResources().getString(R.string.title_week_day, weekDayTitleFormatted, weekPrevious, day);
            }
        }
        // The chosen title is used only when the title is non-empty. Otherwise titleString stays
        // null, and titleText below is null as well.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read weekIsStarting ? weekTitleString : weekDayTitleFormatted
            titleString = ((weekIsStarting) ? (weekTitleString) : (weekDayTitleFormatted));
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // read weekDayTitleEmpty ? null : titleString
            titleText = ((weekDayTitleEmpty) ? (null) : (titleString));
        }
        // Views fed only by week-day data are written only when the week day changed or everything
        // was invalidated. The image link and description reach their adapters even when empty,
        // while their containers take the visibilities computed above.
        if ((dirtyFlags & 0x24L) != 0) {
            ImageBindingAdapter.loadCornerImage(this.image, weekDayImageLink);
            this.mboundView1.setVisibility(weekDayTitleVISIBLE);
            this.mboundView6.setVisibility(weekDayImageLinkVISIBLE);
            TextViewBindingAdapter.setText(this.readMore, weekDayButtonText);
            this.readMore.setVisibility(readMoreVISIBLE);
            this.rootLayout.setVisibility(weekDayVISIBLE);
            TextViewBindingAdapter.setText(this.subTitle, weekDaySubtitle);
            this.subTitle.setVisibility(weekDaySubTitleVISIBLE);
            this.webViewDescription.setVisibility(weekDayDescriptionVISIBLE);
            WebViewBingingAdapter.loadImage(this.webViewDescription, weekDayDescription);
            this.youtubeVideo.setVisibility(isVideoVISIBLE);
        }
        // Background and title colour follow the current-day result and are rewritten whenever
        // current day or day changes.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, centerViewCardDrawable);
            this.mboundView3.setTextColor(weekTitleTextColor);
        }
        // The title text depends on week, week day and day, so a change to any of them rebuilds
        // it.
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, daysLeftDescription);
        }
        // Visibility uses the wider 0x39 mask, not the text's 0x21, because it also depends on
        // whether this card is current.
        if ((dirtyFlags & 0x39L) != 0) {
            this.mboundView4.setVisibility(daysLeftDescriptionVISIBLE);
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static LayoutWeekPageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeekPageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true and creates this binding from the inflated view.
        return (LayoutWeekPageCardBinding)DataBindingUtil.<LayoutWeekPageCardBinding>inflate(inflater, R.layout.layout_week_page_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWeekPageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeekPageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting view.
        return bind(inflater.inflate(R.layout.layout_week_page_card, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWeekPageCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeekPageCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout's root carries, throwing a
        // RuntimeException that names the tag found. A view from another layout is therefore never
        // bound.
        if (!"layout/layout_week_page_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWeekPageCardBinding(bindingComponent, view);
    }
}
