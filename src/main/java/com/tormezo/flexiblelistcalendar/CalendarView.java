/*
 * Wraps one ListView whose adapter build replaces. MonthListAdapter makes a MonthRow per month,
 * each holding a seven-column grid fed by a MonthAdapter; YearListAdapter makes a YearRow per year
 * with twelve SmallMonth grids. Months are handled as one index, year * 12 + month, bounded by
 * firstMonthIndex and lastMonthIndex, which are recomputed on every call. Most setters only store
 * values, which are read when build makes new adapters; the separator and title setters rebind at
 * once. Each bind asks the cell factory (through createDayView) and the event provider anew.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling list of months, from the min month to the max month, each a title over a grid of
 * days; or, in the year layout, a list of years with their twelve months in small grids. Day cells
 * come from the factory given to {@link #setCalendarView}; days are typed for it as in
 * {@link MonthAdapter} (0 day, 1 today, 2 other month, 3 after the max date, 4 before the min
 * date). Day taps go to the {@link OnDateClickListener}, month taps in the year layout to the
 * {@link OnMonthClickListener}. Events for each day come from the {@link EventDataProvider}.
 */
public class CalendarView extends FrameLayout {

    public interface OnDateClickListener {
        /**
         * @param month zero based
         */
        void onDateClick(int year, int month, int dayOfMonth);
    }

    public interface OnMonthClickListener {
        /**
         * @param month zero based
         */
        void onMonthClick(int year, int month);
    }

    /**
     * Makes a day cell. convertView is a cell this factory made before, or null.
     */
    public interface CellFactory {
        CalendarCell createCell(int position, View convertView, ViewGroup parent, int dayType, int dayOfMonth,
                                int month, int year);
    }

    /**
     * The form the view keeps internally; setCalendarView adapts the other two factory types to
     * it.
     */
    public interface DayViewFactory {
        DayView createDayView(int position, View convertView, ViewGroup parent, int dayType, int dayOfMonth,
                              int month, int year);
    }

    public interface DayViewProvider {
        CalendarDayView getDayView(int position, View convertView, ViewGroup parent, int dayType, int dayOfMonth,
                                   int month, int year);
    }

    public interface EventDataProvider {
        /**
         * Events of a day, or null for none. month is zero based.
         */
        List<? extends CalendarEvent> getEvents(int year, int month, int dayOfMonth);
    }

    /**
     * The only child. Both layouts are adapters swapped into it.
     */
    private final ListView listView;

    /**
     * A Calendar day-of-week constant, handed to each new or reused MonthAdapter.
     */
    private int startDayOfTheWeek = Calendar.SUNDAY;
    private Calendar minDateCalendar;
    private Calendar maxDateCalendar;
    private Calendar minMonthCalendar;
    private Calendar maxMonthCalendar;
    private boolean showMonthTopSeparator = true;
    private boolean showMonthTitleSpace = true;
    private Typeface monthTitleTypeface;
    private Typeface outsideMaxMonthTitleTypeface;
    private Typeface yearLayoutMonthTitleTypeface;
    private Typeface yearLayoutOutsideMaxMonthTitleTypeface;
    private OnDateClickListener onDateClickListener;
    private OnMonthClickListener onMonthClickListener;
    private DayViewFactory dayViewFactory;
    private EventDataProvider eventDataProvider;
    /**
     * Decides which adapter build installs. Only showMonthLayout and showYearLayout change it, and
     * each builds only when the layout actually changes.
     */
    private boolean yearLayout;
    /**
     * Bumped on every build; a month row whose adapter is older makes a new one.
     */
    private int generation;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // No dividers, a transparent selector and no scroll bar, so nothing is drawn between or
        // over the rows.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        listView.setVerticalScrollBarEnabled(false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setOnMonthClickListener(OnMonthClickListener onMonthClickListener) {
        this.onMonthClickListener = onMonthClickListener;
    }

    /**
     * {@link Calendar#MONDAY}, {@link Calendar#SUNDAY}...
     */
    public void setStartDayOfTheWeek(int startDayOfTheWeek) {
        this.startDayOfTheWeek = startDayOfTheWeek;
    }

    /**
     * Days before this one are typed 4 (before min).
     */
    public void setMinDateCalendar(Calendar minDateCalendar) {
        this.minDateCalendar = minDateCalendar;
    }

    /**
     * Days after this one are typed 3 (after max).
     */
    public void setMaxDateCalendar(Calendar maxDateCalendar) {
        this.maxDateCalendar = maxDateCalendar;
    }

    /**
     * The first month shown.
     */
    public void setMinMonthCalendar(Calendar minMonthCalendar) {
        this.minMonthCalendar = minMonthCalendar;
    }

    /**
     * The last month shown.
     */
    public void setMaxMonthCalendar(Calendar maxMonthCalendar) {
        this.maxMonthCalendar = maxMonthCalendar;
    }

    public void setShowMonthTopSeparator(boolean showMonthTopSeparator) {
        this.showMonthTopSeparator = showMonthTopSeparator;
        notifyChanged();
    }

    /**
     * Whether each month of the month list has its title row.
     */
    public void setShowMonthTitleSpace(boolean showMonthTitleSpace) {
        this.showMonthTitleSpace = showMonthTitleSpace;
        notifyChanged();
    }

    public void setMonthTitleTypeface(Typeface typeface) {
        monthTitleTypeface = typeface;
    }

    /**
     * Title typeface of the months after the max date.
     */
    public void setOutsideMaxMonthTitleTypeface(Typeface typeface) {
        outsideMaxMonthTitleTypeface = typeface;
    }

    public void setYearLayoutMonthTitleTypeface(Typeface typeface) {
        yearLayoutMonthTitleTypeface = typeface;
    }

    public void setYearLayoutOutsideMaxMonthTitleTypeface(Typeface typeface) {
        yearLayoutOutsideMaxMonthTitleTypeface = typeface;
    }

    public void setEventDataProvider(EventDataProvider eventDataProvider) {
        this.eventDataProvider = eventDataProvider;
    }

    /**
     * Sets the cell factory and builds the calendar.
     */
    public void setCalendarView(CellFactory cellFactory) {
        // Method references adapt the given factory to DayViewFactory, so all three overloads
        // behave the same.
        dayViewFactory = cellFactory::createCell;
        build();
    }

    public void setCalendarView(DayViewFactory factory) {
        dayViewFactory = factory;
        build();
    }

    public void setCalendarView(DayViewProvider provider) {
        dayViewFactory = provider::getDayView;
        build();
    }

    /**
     * (Re)builds the list in the current layout and scrolls to the month of today, or to the
     * nearest month shown.
     */
    public void build() {
        // Old rows see the new generation on their next bind and make new month adapters with the
        // current dates, factory and listeners.
        generation++;
        if (yearLayout) {
            listView.setAdapter(new YearListAdapter());
            // Today's row in the year list. For example, with months from index 131 (year 10,
            // month 11) and today at list position 14, yearOf(14) - yearOf(0) = 145 / 12 - 10 = 2,
            // capped at the last year row.
            listView.setSelection(Math.min(yearOf(todayIndex()) - yearOf(0), getYearCount() - 1));
        } else {
            listView.setAdapter(new MonthListAdapter());
            // todayIndex is already clamped, so a today outside the range selects the first or
            // last month.
            listView.setSelection(todayIndex());
        }
    }

    public void buildCalendar() {
        build();
    }

    public void show() {
        build();
    }

    /**
     * Binds every shown day again, so the cell factory and the event provider are asked anew.
     */
    public void refresh() {
        notifyChanged();
    }

    public void refreshEvents() {
        notifyChanged();
    }

    public void showMonthLayout() {
        if (yearLayout) {
            yearLayout = false;
            build();
        }
    }

    public void showYearLayout() {
        if (!yearLayout) {
            yearLayout = true;
            build();
        }
    }

    /**
     * Scrolls the month list to the given month (zero based), kept within the months shown.
     */
    public void scrollToMonth(int year, int month) {
        // For example, with a first month index of 131, year 11, month 3 gives 11 * 12 + 3 - 131 =
        // 4, the fifth row.
        int index = year * 12 + month - firstMonthIndex();
        if (yearLayout) {
            // The year list is indexed by year, so only the year counts, clamped the same way.
            listView.setSelection(clamp(year - yearOf(0), getYearCount() - 1));
        } else {
            listView.setSelection(clamp(index, getMonthCount() - 1));
        }
    }

    private void notifyChanged() {
        // Before the first build there is no adapter, so nothing is rebound.
        if (listView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    // Months are counted as year * 12 + month.

    private int firstMonthIndex() {
        // With no min month set, the range starts twelve months before the calendar that
        // CycleStore.newCalendar returns.
        Calendar first = minMonthCalendar;
        if (first == null) {
            first = CycleStore.newCalendar(getContext());
            first.add(Calendar.MONTH, -12);
        }
        return first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH);
    }

    private int lastMonthIndex() {
        Calendar last = maxMonthCalendar;
        if (last == null) {
            last = CycleStore.newCalendar(getContext());
            last.add(Calendar.MONTH, 12);
        }
        // Never before the first month, so the list has at least one month even when max lies
        // before min. For example, first 131 and last 120 give 131, one row.
        return Math.max(firstMonthIndex(), last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH));
    }

    private int getMonthCount() {
        return lastMonthIndex() - firstMonthIndex() + 1;
    }

    private int getYearCount() {
        // Counts whole years touched by the range. For example, 131 (year 10) to 144 (year 12)
        // gives 12 - 10 + 1 = 3 year rows, even though the first and last years are only partly
        // inside it.
        return lastMonthIndex() / 12 - firstMonthIndex() / 12 + 1;
    }

    /**
     * Year of the month at the given position of the month list.
     */
    private int yearOf(int position) {
        // Integer division of the month index: for example, 131 + 13 = 144 is year 12.
        return (firstMonthIndex() + position) / 12;
    }

    private int todayIndex() {
        Calendar today = CycleStore.newCalendar(getContext());
        int index = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) - firstMonthIndex();
        // A today before the range gives 0; one after it gives the last position.
        return clamp(index, getMonthCount() - 1);
    }

    private static int clamp(int value, int max) {
        // When max is below 0 the result is still 0, because the outer max wins.
        return Math.max(0, Math.min(value, max));
    }

    private boolean isAfterMax(int year, int month) {
        // Compared by month only, so no day within the max date's month counts as after it. A null
        // max date means nothing is after.
        return maxDateCalendar != null
                && year * 12 + month > maxDateCalendar.get(Calendar.YEAR) * 12 + maxDateCalendar.get(Calendar.MONTH);
    }

    private int color(int colorId, int fallback) {
        // A missing colour resource falls back to the given ARGB value instead of throwing.
        try {
            return ContextCompat.getColor(getContext(), colorId);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    private int dp(float dp) {
        // Rounded, so very small sizes can come to 0; the separator guards with Math.max(1,
        // dp(1)).
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    private String monthTitle(int year, int month, String pattern) {
        Locale locale = LocaleSettings.loadLocale();
        Calendar calendar = CycleStore.newCalendar(getContext());
        // Clearing the time first means no part of the present moment is carried into the date
        // being set.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, 1);
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // The formatter uses the calendar's time zone, so the month shown is the one set and not
        // one shifted by the default zone.
        format.setTimeZone(calendar.getTimeZone());
        String title = format.format(calendar.getTime());
        // An empty result is returned as it is, since substring(0, 1) would fail on it.
        if (title.isEmpty()) {
            return title;
        }
        // Upper-cases only the first letter, in the same locale, for locales whose month names are
        // lower case.
        return title.substring(0, 1).toUpperCase(locale) + title.substring(1);
    }

    /**
     * Cells reused by a grid are brought back to their first look before the factory marks them
     * for their new day.
     */
    private DayView createDayView(int position, View convertView, ViewGroup parent, int dayType, int dayOfMonth,
                                  int month, int year) {
        if (dayViewFactory == null) {
            return null;
        }
        // Resetting here means a factory always receives a blank cell, for example a
        // CalendarDayView with its markers gone.
        if (convertView instanceof DayView) {
            ((DayView) convertView).init();
        }
        return dayViewFactory.createDayView(position, convertView, parent, dayType, dayOfMonth, month, year);
    }

    private MonthAdapter newMonthAdapter(int year, int month, boolean clickable) {
        MonthAdapter adapter = new MonthAdapter(getContext(), year, month, false, false, startDayOfTheWeek,
                minDateCalendar, maxDateCalendar);
        // The grid's cells come through createDayView, which reads dayViewFactory on every call.
        adapter.setViewFactory(this::createDayView);
        // The provider is read on every bind, so a provider set later reaches grids already shown.
        adapter.setEventProvider((year1, month1, day) ->
                eventDataProvider != null ? eventDataProvider.getEvents(year1, month1, day) : null);
        // Only month-list grids report day taps; year-layout grids pass false and are tapped as
        // whole months.
        if (clickable) {
            adapter.setClickListener(day -> {
                if (onDateClickListener != null) {
                    onDateClickListener.onDateClick(day.getYear(), day.getMonth(), day.getDay());
                }
            });
        }
        return adapter;
    }

    /**
     * A grid that takes the full height of its rows, to sit inside the scrolling list.
     */
    private static class FullHeightGridView extends GridView {

        FullHeightGridView(Context context) {
            super(context);
            setNumColumns(7);
            setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            setHorizontalSpacing(0);
            setVerticalSpacing(0);
            setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            setVerticalScrollBarEnabled(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // MeasureSpec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size
            // it can hold. With AT_MOST, the grid measures all of its rows instead of scrolling
            // inside the list.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    /**
     * Takes every touch of its children, so a small month of the year layout is tapped as a whole.
     */
    private static class TouchTakingFrameLayout extends FrameLayout {

        TouchTakingFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning true sends the whole gesture to this frame, so a tap on any day of the
            // small grid becomes the frame's click.
            return true;
        }
    }

    private class MonthRow extends LinearLayout {

        final View separator;
        final TextView title;
        final GridView grid;
        MonthAdapter adapter;
        /**
         * The generation this row's adapter was made in, compared with the view's generation in
         * bind.
         */
        int adapterGeneration;

        MonthRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            separator = new View(context);
            separator.setBackgroundColor(color(ColorIds.thirdId, 0x1F000000));
            // At least 1 px, even where dp(1) rounds to 0.
            addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1))));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            title.setPadding(dp(8), dp(16), dp(8), dp(8));
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            grid = new FullHeightGridView(context);
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void bind(int year, int month) {
            separator.setVisibility(showMonthTopSeparator ? VISIBLE : GONE);
            title.setVisibility(showMonthTitleSpace ? VISIBLE : GONE);
            // LLLL is the standalone full month name, followed here by the four-digit year.
            title.setText(monthTitle(year, month, "LLLL yyyy"));
            boolean outside = isAfterMax(year, month);
            // Months after the max date's month get the second colour and their own typeface. A
            // null typeface leaves the title's current one.
            title.setTextColor(outside ? color(ColorIds.secondId, 0x61000000) : color(ColorIds.firstId, 0xDE000000));
            Typeface typeface = outside ? outsideMaxMonthTitleTypeface : monthTitleTypeface;
            if (typeface != null) {
                title.setTypeface(typeface);
            }
            // A row reused after a build gets a fresh adapter. Otherwise its adapter is moved to
            // the new month, and setting it again makes the grid rebuild its cells.
            if (adapter == null || adapterGeneration != generation) {
                adapter = newMonthAdapter(year, month, true);
                adapterGeneration = generation;
                grid.setAdapter(adapter);
            } else {
                adapter.setMonth(year, month, startDayOfTheWeek);
                grid.setAdapter(adapter);
            }
        }
    }

    private class MonthListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getMonthCount();
        }

        @Override
        public Object getItem(int position) {
            // Items are month indexes: for example, with first index 131, position 2 is 133, which
            // is year 11, month 1.
            return firstMonthIndex() + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView hands back rows this adapter made; anything else gets a new row.
            MonthRow row = convertView instanceof MonthRow ? (MonthRow) convertView : new MonthRow(getContext());
            int monthIndex = firstMonthIndex() + position;
            // Splits the month index back into year and month: 133 / 12 = 11 and 133 % 12 = 1.
            row.bind(monthIndex / 12, monthIndex % 12);
            return row;
        }
    }

    private class SmallMonth extends TouchTakingFrameLayout {

        final TextView title;
        final GridView grid;
        int year;
        int month;

        SmallMonth(Context context) {
            super(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setPadding(dp(4), dp(8), dp(4), dp(4));
            content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            grid = new FullHeightGridView(context);
            content.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Reads the fields at tap time, so the listener gets the month of the latest bind, and
            // a listener set after the rows exist still applies.
            setOnClickListener(v -> {
                if (onMonthClickListener != null) {
                    onMonthClickListener.onMonthClick(this.year, this.month);
                }
            });
        }

        void bind(int year, int month) {
            this.year = year;
            this.month = month;
            int monthIndex = year * 12 + month;
            // The year row always shows all twelve months, but those outside the range cannot be
            // tapped. For example, with a first index of 131, months 0 to 10 of year 10 are
            // disabled.
            boolean shown = monthIndex >= firstMonthIndex() && monthIndex <= lastMonthIndex();
            setClickable(shown);
            setEnabled(shown);
            title.setText(monthTitle(year, month, "LLLL"));
            boolean outside = isAfterMax(year, month);
            title.setTextColor(outside ? color(ColorIds.secondId, 0x61000000) : color(ColorIds.firstId, 0xDE000000));
            Typeface typeface = outside ? yearLayoutOutsideMaxMonthTitleTypeface : yearLayoutMonthTitleTypeface;
            if (typeface != null) {
                title.setTypeface(typeface);
            }
            // A new adapter on every bind. Year grids carry no day click listener.
            grid.setAdapter(newMonthAdapter(year, month, false));
        }
    }

    private class YearRow extends LinearLayout {

        final TextView title;
        final SmallMonth[] months = new SmallMonth[12];

        YearRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(dp(8), dp(16), dp(8), dp(4));
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int line = 0; line < 4; line++) {
                LinearLayout lineLayout = new LinearLayout(context);
                lineLayout.setOrientation(HORIZONTAL);
                for (int column = 0; column < 3; column++) {
                    SmallMonth smallMonth = new SmallMonth(context);
                    smallMonth.setPadding(dp(4), 0, dp(4), 0);
                    months[line * 3 + column] = smallMonth;
                    lineLayout.addView(smallMonth, new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
                addView(lineLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void bind(int year) {
            title.setText(String.valueOf(year));
            title.setTextColor(color(ColorIds.firstId, 0xDE000000));
            // The year title reuses the year-layout month typeface.
            if (yearLayoutMonthTitleTypeface != null) {
                title.setTypeface(yearLayoutMonthTitleTypeface);
            }
            for (int month = 0; month < 12; month++) {
                months[month].bind(year, month);
            }
        }
    }

    private class YearListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getYearCount();
        }

        @Override
        public Object getItem(int position) {
            // Items are years. yearOf(0) is the first month's year, for example 10 for index 131.
            return yearOf(0) + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YearRow row = convertView instanceof YearRow ? (YearRow) convertView : new YearRow(getContext());
            row.bind(yearOf(0) + position);
            return row;
        }
    }
}
