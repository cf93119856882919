/*
 * Feeds a grid with one cell per day of a single month, in rows of seven that start on the chosen
 * week day. For each position, getView works out a day type from the month, today's date and the
 * optional min and max dates, gets a view from the DayViewFactory, and bindDayView fills it with
 * text, events, a click listener and a state. Clicks reach the OnDayClickListener as a
 * CalendarDay, and events come from the EventProvider when one is set. setViewFactory must be
 * called before views are requested, since getView uses the factory without a null check.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.List;

import com.tormezo.flexiblelistcalendar.CalendarView.DayViewFactory;

class MonthAdapter extends BaseAdapter {

    // day types passed to the view factory
    private static final int TYPE_DAY = 0;
    private static final int TYPE_TODAY = 1;
    private static final int TYPE_OTHER_MONTH = 2;
    private static final int TYPE_AFTER_MAX = 3;
    private static final int TYPE_BEFORE_MIN = 4;

    private Context context;
    private MonthDisplayHelper displayHelper;
    private Calendar today;
    private OnDayClickListener clickListener;
    private int year;
    private int month;
    private boolean fixedSixWeeks;
    private DayViewFactory viewFactory;
    private EventProvider eventProvider;
    private boolean showEvents;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Reused for the min and max comparisons, so getView builds no Calendar per cell.
     */
    private Calendar scratchCalendar;

    interface EventProvider {
        List<? extends CalendarEvent> getEvents(int year, int month, int day);
    }

    public MonthAdapter(Context context, int year, int month, boolean fixedSixWeeks, boolean showEvents, int weekStartDay, Calendar minDate, Calendar maxDate) {
        this.context = context;
        this.fixedSixWeeks = fixedSixWeeks;
        this.showEvents = showEvents;
        this.minDate = minDate;
        this.maxDate = maxDate;
        setMonth(year, month, weekStartDay);
    }

    /**
     * Changes the rendered month.
     * @param year year to render month from
     * @param month month to render, zero based
     * @param weekStartDay start day of the week, {@link Calendar#MONDAY}, {@link Calendar#SUNDAY}...
     */
    public void setMonth(int year, int month, int weekStartDay) {
        this.year = year;
        this.month = month;
        // setMonth also refreshes today and the scratch calendar, so a long-lived adapter picks up
        // the current date at each month change.
        this.displayHelper = new MonthDisplayHelper(year, month, weekStartDay);
        this.today = CycleStore.newCalendar(context);
        this.scratchCalendar = CycleStore.newCalendar(context);
    }

    public void setViewFactory(DayViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    void setEventProvider(EventProvider eventProvider) {
        this.eventProvider = eventProvider;
    }

    /**
     * Interface to listen for day click events
     */
    public interface OnDayClickListener {

        /**
         * Called when a day in the calendar has been clicked
         * @param dayClicked the selected date
         */
        void onDayClick(CalendarDay dayClicked);
    }

    public void setClickListener(OnDayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // minimum days to be shown, based on what's provided by MonthDisplayHelper
        int firstDay = displayHelper.getWeekStartDay();
        // Both values are Calendar day-of-week constants, and the offset is the number of leading
        // cells that belong to the previous month. Example: a week that starts on Monday (2) and a
        // month that starts on Sunday (1) give -1, which wraps to 6.
        int offset = displayHelper.getFirstDayOfMonth() - firstDay;
        if (offset < 0) {
            offset += 7;
        }
        int count = 0;
        // if 6 row fixed calendar, always show 42 elements. If not, add offset for spacing for non-full weeks
        if (fixedSixWeeks) {
            count = 42;
        } else {
            count = displayHelper.getNumberOfDaysInMonth() + offset;
        }
        // if there's a partial week, add remaining days
        int remainder = count % 7;
        // Example: 31 days plus an offset of 6 is 37, remainder 2, so 5 cells are added to make
        // 42; the fixed count of 42 already has no remainder.
        if (remainder > 0) {
            count += 7 - remainder;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int row = position / 7;
        int col = position % 7;
        // Returns the day number boxed as an Integer, and it may belong to a neighboring month.
        int day = displayHelper.getDayAt(row, col);
        return day;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int row = position / 7;
        int col = position % 7;
        boolean isInMonth = displayHelper.isWithinCurrentMonth(row, col);
        int day = displayHelper.getDayAt(row, col);

        int type = TYPE_OTHER_MONTH;

        // if it's today's date, change attributes
        if (isInMonth) {
            type = TYPE_DAY;
            // today: yyyy - mm - dd
            if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                type = TYPE_TODAY;
            }
            // min: we check everything except hours
            if (minDate != null) {
                // The reset makes the time-of-day fields come from the same fixed instant on every
                // call, not from the cell compared before.
                scratchCalendar.setTimeInMillis(0); // reset
                scratchCalendar.set(year, month, day);
                if (scratchCalendar.getTimeInMillis() < minDate.getTimeInMillis()) {
                    type = TYPE_BEFORE_MIN;
                }
            }
            // max: we check everything except hours
            if (maxDate != null) {
                scratchCalendar.setTimeInMillis(0); // reset
                scratchCalendar.set(year, month, day);
                // This check runs after the min check, so when both bounds exclude a day,
                // TYPE_AFTER_MAX wins; either bound also overrides TYPE_TODAY.
                if (scratchCalendar.getTimeInMillis() > maxDate.getTimeInMillis()) {
                    type = TYPE_AFTER_MAX;
                }
            }
        }
        // The factory may return null to get the default view: the recycled convertView, which
        // must then be a DayView, or else a new one.
        DayView dayView = viewFactory.createDayView(position, convertView, parent, type, day, month, year);
        if (dayView == null) {
            dayView = (DayView) convertView;
            if (dayView == null) {
                dayView = new DayView(context);
            }
        }
        // now we have a day view, let's use it
        bindDayView(dayView, day, type);
        return dayView;
    }

    // reset the day view and bind it for the given day type
    private void bindDayView(DayView view, int day, int type) {
        // Reset first because each branch below sets different fields, and a recycled view may
        // still hold values from another cell.
        view.reset();
        if (type != TYPE_OTHER_MONTH) {
            view.setText(String.valueOf(day));
            view.setOnClickListener(new DayClickListener(day, month, year));
            if (eventProvider != null) {
                // In-month days ask for events whether or not showEvents is set; that flag only
                // gates the neighbor-month cells below.
                view.setEvents(eventProvider.getEvents(year, month, day));
            }
            switch (type) {
                case TYPE_TODAY:
                    view.setDayState(12);
                    break;
                case TYPE_AFTER_MAX:
                    view.setDayState(14);
                    break;
                case TYPE_BEFORE_MIN:
                    view.setDayState(15);
                    break;
                default:
                    view.setDayState(11);
            }
        } else if (fixedSixWeeks) {
            view.setText(String.valueOf(day));

            // get calendar's year and month
            int[] yearMonth = new int[2];
            // With 42 cells, at most 14 trailing days (1 to 14) follow the month, and at most 6
            // leading days, all above 22, come before it. The helper fills yearMonth with the year
            // at index 0 and the month at index 1, as the listener arguments read them.
            if (day <= 14) {
                CycleStore.getNextMonth(year, month, yearMonth);
                view.setOnClickListener(new DayClickListener(day, yearMonth[1], yearMonth[0]));
            } else {
                CycleStore.getPreviousMonth(year, month, yearMonth);
                view.setOnClickListener(new DayClickListener(day, yearMonth[1], yearMonth[0]));
            }

            if (this.showEvents && eventProvider != null) {
                view.setEvents(eventProvider.getEvents(yearMonth[0], yearMonth[1], day));
            }
            view.setDayState(13);
        } else {
            // Without fixed six weeks, neighbor-month cells are blank: an icon, no text and no
            // click listener.
            view.setImageResource(DrawableIds.iconId);
            view.setText(null);
            view.setOnClickListener(null);
        }
        view.refreshDrawableState();
    }

    private class DayClickListener implements View.OnClickListener {

        private int day;
        private int month;
        private int year;

        public DayClickListener(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }

        /**
         * Reads clickListener at click time, so a listener set after binding still gets the click;
         * with none set, the click is dropped.
         */
        @Override public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onDayClick(new CalendarDay(this.year, this.month, this.day));
            }
        }
    }
}
