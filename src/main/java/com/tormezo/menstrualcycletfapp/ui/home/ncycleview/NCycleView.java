/*
 * Draws a menstrual cycle as a ring of day segments, lets the user pick a day by touching the
 * ring, and shows that day's details in a small ViewPager. setCycleData turns a Cycle and its
 * DayRecords into 1-based day numbers for the period, fertile window, ovulation and lateness.
 * computeDayPositions then turns each day into a CyclePoint on the ring, and the period and
 * fertile arcs go to cycleCircleView. A touch goes through TouchListener and dayAtAngle to
 * setSelectedDayView, which moves the selection frame through DayPositioner and fills
 * CycleDayPagerAdapter from the outer fields. Ring geometry is captured lazily in onMeasure and
 * ensureMeasured, so day positions are only meaningful after the first measure pass.
 */
package com.tormezo.menstrualcycletfapp.ui.home.ncycleview;

import cycle.logic.CycleHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.Injector;
import app.databinding.CycleDayBindingBase;
import app.databinding.CycleDayItemBinding;
import app.databinding.CycleTemperatureBinding;
import app.databinding.NCycleViewBinding;
import app.databinding.PregnancyChanceBinding;
import cycle.CyclePoint;
import app.formatting.AppConstants;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.trocandofraldas.R;

import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class NCycleView extends FrameLayout implements ViewPager.OnPageChangeListener {

	/**
	 * Twenty dp in pixels. Day points sit half of this inside ringCenterRadiusPx, and the inner
	 * edge of the touch band sits this far inside ringRadius.
	 */
	public final int ringMarginPx;
	private NCycleViewBinding binding;
	/**
	 * Keyed by whatever CycleHelper.daysBetween returns for the record's date, and looked up by
	 * ring day number in setSelectedDayView.
	 */
	private TreeMap<Integer, DayRecord> dayRecords = new TreeMap<>();
	/**
	 * Ring day number from 1 to avgCycleLength mapped to its CyclePoint. computeDayPositions
	 * clears and rebuilds it.
	 */
	private TreeMap<Integer, CyclePoint> dayViews = new TreeMap<>();
	private long todayMillis, cycleStartMillis, cycleEndMillis, lastPeriodMillis;
	/**
	 * Day numbers here count from 1 at cycle start. previousLutealLength and minCycleLength come
	 * only from their setters and feed getFertilityState.
	 */
	private int ovulationDay, fertileStartDay, fertileEndDay, previousLutealLength, minCycleLength, cycleDayToday, lastPeriodDay;
	/**
	 * Comes from CycleHelper.getCycleLength. When today is in the cycle, selected days past it
	 * count as late days.
	 */
	private int lateStartDay;
	/**
	 * Integer pixel geometry captured once in onMeasure for computeDayPositions. This is separate
	 * from the float ringRadius and centers below, which ensureMeasured fills for touch and frame
	 * placement.
	 */
	private int ringCenterRadiusPx, centerXPx, centerYPx;
	private int themeId;
	/**
	 * These hold color resource ids, not resolved colors, so each use goes through
	 * ContextCompat.getColor or ImageBinder.
	 */
	private int normalColor, periodLightColor, periodDarkColor, fertileColor, fertileWantColor;
	private int starColor, starWantColor, textColor;
	private int avgCycleLength;
	private boolean cycleInFuture = false;
	private boolean todayInCycle = false;
	/**
	 * Zero until DayPositioner.ensureMeasured reads the circle view. A radius of zero or less
	 * makes it read them again.
	 */
	private float ringRadius, centerX, centerY;
	/**
	 * Lets onMeasure capture the pixel geometry and build day positions only on the first pass
	 * with a positive width.
	 */
	private boolean sizeMeasured;
	/**
	 * Mode value. 1 picks the "want" colors, 2 gives the pager two base pages with the countdown
	 * first, and 3 forces the chance level to 0 and shows the not-fertile label.
	 */
	private int purpose;
	/**
	 * Zero means nothing is selected. Comparing against this avoids reselecting the same day on
	 * repeated touch moves.
	 */
	private long selectedDayMillis;
	/**
	 * Above zero adds a leading late-days page to the pager.
	 */
	private int lateDays = 0;
	private DaySelectedListener selectedListener;
	private DayPositioner positioner;
	private UserSessionPreferences userSession;
	private CycleBasicInfo basicInfo;
	private BbtClickListener bbtListener;
	private CycleDayPagerAdapter pagerAdapter;
	/**
	 * "es" selects relative-date style 2 in showDayDetails; any other value selects style 3.
	 */
	private String locale = "en";
	private int selectedDay;

	public NCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// touchListener is already built here, because field initializers run after super() and
		// before the rest of this body.
		ringMarginPx = DisplayUtils.dpToPx(getContext(), 20);
		// Forces onMeasure to capture geometry on its first pass with a positive width.
		sizeMeasured = false;
		initView();
	}

	/**
	 * Colors are reloaded before the circle and child views are repainted, so they pick up the new
	 * palette ids.
	 */
	public void onThemeChanged() {
		loadThemeColors();
		postInvalidate();
		binding.cycleCircleView.updateColors();
		applyColors();
	}

	/**
	 * The average length comes from the stored basic info, so the empty ring still shows the usual
	 * number of day segments.
	 */
	public void showLoading() {
		binding.touchOverlay.setVisibility(INVISIBLE);
		binding.pager.setVisibility(INVISIBLE);
		binding.relativeDateText.setVisibility(INVISIBLE);
		binding.emptyView.setVisibility(VISIBLE);
		binding.nextCycleButton.setVisibility(INVISIBLE);
		binding.actionInfoIcon.setVisibility(INVISIBLE);

		avgCycleLength = basicInfo.getAvgCycleLength();

		computeDayPositions();
		binding.cycleCircleView.setEmpty(dayViews);
	}

	/**
	 * An end of zero or less counts as an open cycle. Rounding instead of truncating turns a
	 * 47-hour span into 2 days, so the day number is 3. setSelectedDay ignores results outside
	 * 1..avgCycleLength.
	 */
	public void selectDayByDate(Cycle cycle, long dayInMillis) {

		if (cycle.getStartDayMillis() <= dayInMillis && (cycle.getEndDayMillis() <= 0 ||
				dayInMillis <= cycle.getEndDayMillis())) {
			int day = 1 + (int) Math.round((double) (dayInMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS);
			setSelectedDay(day);
		}
	}

	public void showContent() {
		binding.touchOverlay.setVisibility(VISIBLE);
		binding.pager.setVisibility(VISIBLE);
		binding.relativeDateText.setVisibility(VISIBLE);
		binding.emptyView.setVisibility(INVISIBLE);
		binding.nextCycleButton.setVisibility(VISIBLE);
		binding.actionInfoIcon.setVisibility(VISIBLE);

		computeDayPositions();
		binding.cycleCircleView.setNormalData(dayViews);
	}

	/**
	 * Main data entry point. It rebuilds the records, mode, colors, lengths and ranges, pushes the
	 * arcs to the circle view, then rebuilds every pager page.
	 */
	public void setCycleData(Cycle cycle, List<DayRecord> daysWithData) {
		dayRecords.clear();
		for (DayRecord record : daysWithData) {

			if (record == null) continue;
			int recordDay = CycleHelper.daysBetween(cycle.getStartDayMillis(), record.getDayInMillis());
			dayRecords.put(recordDay, record);
		}

		basicInfo = userSession.getCycleBasicInfo();
		User user = userSession.getUser();

		// A cycle mode above 0 wins. Otherwise the user's purpose is used, and 0 or 2 becomes 3
		// when the hormonal contraception flag is 1. With no user, the previous purpose stays.
		if (user != null) {

			if (cycle.getMode() > 0) {
				purpose = cycle.getMode();
			} else {
				purpose = user.getPurpose();

				if (purpose == 2 || purpose == 0) {
					if (user.getHormonalContraception() == 1) {
						purpose = 3;
					}
				}
			}
		}

		// Must run after purpose is resolved, because fertileColor and starColor differ when
		// purpose is 3.
		loadThemeColors();

		todayMillis = DateFormats.getTodayStartMillis();
		avgCycleLength = CycleHelper.estimateCycleLength(cycle, basicInfo);
		lateStartDay = CycleHelper.getCycleLength(cycle, basicInfo);
		// showContent lays out days with the old cycleStartMillis. That is why positions are
		// computed again below, once the start is current.
		showContent();

		cycleStartMillis = cycle.getStartDayMillis();

		long lastDayMillis = CycleHelper.addDays(cycle.getStartDayMillis(), avgCycleLength);
		cycleEndMillis = lastDayMillis + DateUtils.DAY_IN_MILLIS;
		cycleInFuture = cycle.getStartDayMillis() > todayMillis;
		todayInCycle = cycle.getStartDayMillis() <= todayMillis && todayMillis <= lastDayMillis;

		if (todayInCycle) {
			// Example: avgCycleLength 32 and lateStartDay 28 give 4 late days, which adds the
			// leading late page.
			lateDays = avgCycleLength > lateStartDay ? avgCycleLength - lateStartDay : 0;
		} else {
			lateDays = 0;
		}

		// Today's 1-based day number. For a cycle starting in the future it is zero or negative,
		// and 0 is passed to the circle view instead.
		cycleDayToday = 1 + (int) Math.round((double) (todayMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS);

		long firstDayInMillis = cycle.getStartDayMillis();
		lastPeriodMillis = 0;
		// Finds the latest record with an active period dated before start plus 12 days. Period
		// records on days 1 to 5 give lastPeriodDay 5.
		for (DayRecord record : daysWithData) {

			if (record.getDayInMillis() < cycle.getStartDayMillis() + DateUtils.DAY_IN_MILLIS * 12 &&
					record.isPeriodStatusActive() && lastPeriodMillis < record.getDayInMillis()) {
				lastPeriodMillis = record.getDayInMillis();
			}
		}

		if (lastPeriodMillis > 0) {
			lastPeriodDay = 1 + (int) Math.round((double) (lastPeriodMillis - firstDayInMillis) / DateUtils.DAY_IN_MILLIS);
		} else {
			lastPeriodDay = 0;
		}
		binding.monthText.setVisibility(lastPeriodDay > 0 ? VISIBLE : INVISIBLE);

		// The window is inclusive. A start offset of 10 and a length of 6 give days 10 to 15.
		fertileStartDay = CycleHelper.getFertileStartOffset(cycle);
		fertileEndDay = fertileStartDay + CycleHelper.getFertileWindowLength(cycle, fertileStartDay) - 1;

		ovulationDay = CycleHelper.getOvulationOffset(cycle, fertileStartDay, fertileEndDay);

		binding.dateText.setTextColor(ContextCompat.getColor(getContext(), purpose == 1 ? fertileWantColor : fertileColor));
		binding.dateText.setVisibility(ovulationDay > 0 ? VISIBLE : INVISIBLE);
		binding.dateText.setText(purpose == 3 ? R.string.not_fertile : R.string.label_ovulation);

		// Recomputed now that cycleStartMillis matches this cycle, so each CyclePoint carries the
		// right dayMillis.
		computeDayPositions();

		binding.cycleCircleView.setDayData(cycleInFuture ? 0 : cycleDayToday, dayViews);

		SortedMap<Integer, CyclePoint> periodArcs;
		// subMap(1, lastPeriodDay + 1) covers days 1 to lastPeriodDay. With lastPeriodDay 0 it is
		// empty. The catch handles subMap's IllegalArgumentException for inverted bounds.
		try {
			periodArcs = dayViews.subMap(1, lastPeriodDay + 1);
			binding.cycleCircleView.setPeriodData(periodArcs);
		} catch (IllegalArgumentException e) {
			binding.cycleCircleView.setPeriodData(null);
		}

		SortedMap<Integer, CyclePoint> fertileArcs;
		CyclePoint fertileStarOffset = null;
		try {
			fertileArcs = dayViews.subMap(fertileStartDay, fertileEndDay + 1);
			// The star is placed only when ovulation falls on a day from 1 to avgCycleLength - 1.
			// If subMap throws first, the star stays null.
			fertileStarOffset = ovulationDay > 0 && ovulationDay < avgCycleLength ?  dayViews.get(ovulationDay) : null;
			binding.cycleCircleView.setFertileData(fertileArcs, fertileStarOffset, purpose == 3);
		} catch (IllegalArgumentException e) {
			binding.cycleCircleView.setFertileData(null, null, purpose == 3);
		}

		setOvulationIndicatorViewXY(fertileStarOffset);

		// The adapter returns POSITION_NONE, so every page is rebuilt. setCurrentItem on the page
		// already showing reports no selection, so onPageSelected is called directly to update the
		// arrow buttons.
		int page = binding.pager.getCurrentItem();
		pagerAdapter.notifyDataSetChanged();
		binding.pager.setCurrentItem(page);
		onPageSelected(page);
	}

	/**
	 * Called with a null cycle from the first global layout. The mode then comes from the user
	 * alone, because a null cycle yields purpose 0.
	 */
	public void refresh(Cycle activeCycle, boolean selectToday) {
		User user = userSession.getUser();

		if (user != null) {
			purpose = activeCycle != null ? activeCycle.getMode() : 0;

			if (purpose <= 0) {
				purpose = user.getPurpose();

				if (purpose == 2 || purpose == 0) {
					if (user.getHormonalContraception() == 1) {
						purpose = 3;
					}
				}
			}

			loadThemeColors();
			postInvalidate();

			binding.dateText.setText(purpose == 3 ? R.string.not_fertile : R.string.label_ovulation);
		}

		todayMillis = DateFormats.getTodayStartMillis();
		// Captures the float ring geometry before any selection moves the frame.
		positioner.ensureMeasured();
		if (selectToday) {
			// setSelectedDay ignores cycleDayToday when it falls outside 1..avgCycleLength, for
			// example for a future cycle.
			setSelectedDay(cycleDayToday);
		}

		binding.cycleCircleView.setToday(cycleInFuture ? 0 : cycleDayToday);
		binding.cycleCircleView.setMode(purpose);

		pagerAdapter.notifyDataSetChanged();
	}

	public NRoundSidedButtonSmall getLogPeriodButton() {
		return binding != null ? binding.previousCycleButton : null;
	}

	private TouchListener touchListener = new TouchListener();
	/**
	 * Builds the view tree, wires the touch overlay, the pager and the arrow buttons, and
	 * registers one-shot layout listeners that depend on measured sizes.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initView() {

		userSession = Injector.INSTANCE.appComponent().userSessionPreferences();
		basicInfo = userSession.getCycleBasicInfo();
		User user = userSession.getUser();

		if (user != null) {
			purpose = user.getPurpose();
		}

		todayMillis = DateFormats.getTodayStartMillis();
		avgCycleLength = basicInfo.getAvgCycleLength();

		loadThemeColors();

		binding = NCycleViewBinding.inflate(LayoutInflater.from(getContext()));
		View rootView = binding.getRoot();
		// Inflated without a parent and then added, so this FrameLayout hosts the binding root.
		addView(rootView);

		applyColors();

		positioner = new DayPositioner();
		binding.touchOverlay.setOnTouchListener(touchListener);

		pagerAdapter = new CycleDayPagerAdapter(getContext());
		// The adapter is attached 100 ms later. Until then the pager shows no pages, although the
		// adapter fields can already be filled.
		binding.pager.postDelayed(() -> setPagerAdapter(), 100);
		binding.pager.addOnPageChangeListener(this);

		// actionInfoIcon moves the pager forward and nextCycleButton moves it back. onPageSelected
		// hides each of them at the matching end.
		binding.actionInfoIcon.setOnClickListener(view -> onNextClick(view));
		binding.nextCycleButton.setOnClickListener(view -> onPrevClick(view));

		final ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes this run once, after the first layout, so
				// refresh selects today with real view sizes.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				refresh(null, true);
			}
		});
		binding.previousCycleButton.setTextSizeDp(14);
		binding.previousCycleButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				binding.previousCycleButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// Sizes backIcon to the measured size of previousCycleButton after that button's
				// first layout. The cast requires backIcon to have FrameLayout params.
				LayoutParams params = (LayoutParams) binding.backIcon.getLayoutParams();
				params.width = binding.previousCycleButton.getMeasuredWidth();
				params.height = binding.previousCycleButton.getMeasuredHeight();
				binding.backIcon.setLayoutParams(params);
			}
		});
	}

	private void setPagerAdapter() {
		binding.pager.setAdapter(pagerAdapter);
	}

	private void onNextClick(View view) {
		binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
	}

	private void onPrevClick(View view) {
		binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
	}

	/**
	 * Page count changes only when lateDays crosses zero, so the pager is rebuilt and
	 * re-positioned only on that crossing.
	 */
	private void updateLateDays(int newLateDays, boolean select) {
		boolean updated = false;
		int oldLateDays = lateDays;

		if (oldLateDays > 0 && newLateDays <= 0) {
			updated = true;
		} else if (oldLateDays <= 0 && newLateDays > 0) {
			updated = true;
		}

		int currentPage = binding.pager.getCurrentItem();
		lateDays = newLateDays;
		if (updated) {
			pagerAdapter.notifyDataSetChanged();

			// When the late page is removed, every page shifts left by one, so the index is
			// reduced to keep the same content. onPageSelected is called by hand for page 0, where
			// setCurrentItem may not report a change.
			if (oldLateDays > 0) {
				currentPage--;
				int newPage = Math.max(0, currentPage);
				binding.pager.setCurrentItem(newPage);

				if (newPage == 0) {
					onPageSelected(newPage);
				}
			} else {
				// When the late page is inserted at index 0, the old page 0 becomes page 1. Moving
				// forward keeps it in view, but only when the selection is new.
				if (select) binding.pager.setCurrentItem(Math.min(pagerAdapter.getCount() - 1, currentPage + 1));
			}
		}
	}

	private void applyColors() {
		binding.previousCycleButton.setColors(ContextCompat.getColor(getContext(), periodLightColor), ContextCompat.getColor(getContext(), periodDarkColor));
		binding.monthText.setTextColor(ContextCompat.getColor(getContext(), periodLightColor));

		binding.dateText.setTextColor(ContextCompat.getColor(getContext(), purpose == 1 ? fertileWantColor : fertileColor));

		binding.ratioImage.setVisibility(themeId == 3 ? VISIBLE : INVISIBLE);
		// backIcon is shown only in theme 3, and then it mirrors previousCycleButton's visibility.
		binding.backIcon.setVisibility(themeId == 3 ? binding.previousCycleButton.getVisibility() : GONE);

		updateSelectedStyle();
	}

	/**
	 * Copies the selected day's facts into the adapter fields that the page builders read, then
	 * updates lateness and rebuilds the pages.
	 */
	private void showDayDetails(CyclePoint point, DayRecord record, int chanceLevel, boolean select) {

		if (point == null) return;

		int day = point.day;

		pagerAdapter.setDayNumber(day);
		pagerAdapter.setDayMillis(point.dayMillis);
		pagerAdapter.setDateText(DateFormats.formatRelativeDateWithDate(getContext(), point.dayMillis, locale.equals("es") ? 2 : 3));
		// Days left including this one. With avgCycleLength 28 and day 20, that gives 9.
		pagerAdapter.setRemainingDays((1 + avgCycleLength) - day);
		pagerAdapter.setTemperature(0);
		pagerAdapter.setPeriodActive(false);
		if (record != null) {
			// A period flag counts only up to lastPeriodDay, so period records after the first 12
			// days do not show as active.
			pagerAdapter.setPeriodActive(record.isPeriodStatusActive() && day <= lastPeriodDay);

			if (record.getBbt() != null && record.getBbt().getCelsius() > 0) {
				float degreesVal = (float) record.getBbt().getCelsius();
				pagerAdapter.setTemperature(degreesVal);
			}
		}
		pagerAdapter.setChanceLevel(purpose == 3 ? 0 : chanceLevel);

		// Late days are counted from the selected day, not from today. With lateStartDay 28,
		// selecting day 31 gives 3.
		int l = todayInCycle && day > lateStartDay ? day - lateStartDay : 0;
		updateLateDays(l, select);
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Places day i at the angle from angleForDay, on a circle of radius ringCenterRadiusPx -
	 * ringMarginPx / 2 (integer division), with dayMillis at start plus i - 1 days. It needs
	 * onMeasure's geometry to be current.
	 */
	private void computeDayPositions() {
		dayViews.clear();

		for (int i = 1; i <= avgCycleLength; i++) {

			float middleAngle = angleForDay(i, avgCycleLength);
			float x = (float) (centerXPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.cos(Math.toRadians(middleAngle)));
			float y = (float) (centerYPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.sin(Math.toRadians(middleAngle)));

			CyclePoint point = new CyclePoint(i, cycleStartMillis + (i - 1) * DateUtils.DAY_IN_MILLIS, middleAngle, x, y);
			boolean isFirst = i == 1;
			boolean isLast = i == avgCycleLength;

			// The startDayAngle calculation
			float gap = (float) (10.5 / i);

			// Segment edges come from recomputing the angle with a shortened or lengthened cycle,
			// and gap = 10.5 / i shrinks for later days. For 28 days, day 14 sits at 75.75°, its
			// start edge at about 80.31° and its end edge at about 71.43°.
			float startDayAngle = angleForDay(i, isFirst ? avgCycleLength : avgCycleLength - gap);
			float x1 = (float) (centerXPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.cos(Math.toRadians(startDayAngle)));
			float y1 = (float) (centerYPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.sin(Math.toRadians(startDayAngle)));

			// The endDayAngle calculations
			float endDayAngle = angleForDay(i, avgCycleLength + (isLast ? 0f : gap));
			float x2 = (float) (centerXPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.cos(Math.toRadians(endDayAngle)));
			float y2 = (float) (centerYPx + (ringCenterRadiusPx - ringMarginPx / 2) * Math.sin(Math.toRadians(endDayAngle)));

			point.setStartPoint(startDayAngle, x1, y1);
			point.setEndPoint(endDayAngle, x2, y2);

			dayViews.put(i, point);
		}
	}

	/**
	 * Checks the period range first, then the fertile window, then the normal style. A day in both
	 * the period and the window therefore gets the period style.
	 */
	private void updateSelectedStyle() {

		if (selectedDay >= 1 && selectedDay <= lastPeriodDay) {
			ImageBinder.tintImage(binding.closeIcon, periodLightColor);
			binding.dayText.setTextColor(ContextCompat.getColor(getContext(), textColor));
			binding.infoIcon.setVisibility(INVISIBLE);
		} else if (selectedDay >= fertileStartDay && selectedDay <= fertileEndDay) {

			ImageBinder.tintImage(binding.closeIcon, purpose == 1 ? fertileWantColor : fertileColor);

			if (selectedDay == ovulationDay) {
				ImageBinder.tintImage(binding.infoIcon, purpose == 1 ? starWantColor : starColor);
			}
			binding.infoIcon.setVisibility(selectedDay == ovulationDay ? VISIBLE : INVISIBLE);

			// Only the ovulation day changes the text color inside the window. Themes 2 and 3 use
			// the fertile color, and other themes use white.
			binding.dayText.setTextColor(ContextCompat.getColor(getContext(), selectedDay == ovulationDay ?
					(themeId == 2 || themeId == 3 ?
						(purpose == 1 ? fertileWantColor : fertileColor) : R.color.white) : textColor));
		} else {
			ImageBinder.tintImage(binding.closeIcon, normalColor);
			binding.infoIcon.setVisibility(INVISIBLE);
			binding.dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_dark));
		}
	}

	/**
	 * Records the selected day and moves the frame and its date label to that day's angle.
	 */
	private void selectDayPosition(CyclePoint point) {

		if (point == null) return;

		selectedDay = point.day;

		positioner.moveTo(point);

		selectedDayMillis = point.dayMillis;
		binding.dayText.setText(DateFormats.formatDay(selectedDayMillis));

		updateSelectedStyle();
	}

	/**
	 * Angle in degrees of a day on the ring, starting at the top and kept within [-90, 270).
	 */
	private float angleForDay(int day, float cycleLength) {
		// Each day takes 357/cycleLength degrees, leaving a 3° gap before day 1. For 28 days, day
		// 1 is at -90° and day 28 at 254.25°, and its segment ends at 267°.
		float angle = (day - 1) / cycleLength * 357f - 90f;

		if (angle < 0) {
			angle += 360f;
		}
		return angle >= 270f ? angle - 360f : angle;
	}

	/**
	 * Palette ids depend on themeId and, for fertile and star colors, on purpose, so purpose must
	 * be set before this runs.
	 */
	private void loadThemeColors() {
		themeId = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();

		if (themeId == 2) {

			normalColor = R.color.active_cycle_normal_light;
			periodLightColor = R.color.active_cycle_period_light;
			periodDarkColor = R.color.active_cycle_period_dark;
			fertileColor = purpose == 3 ? R.color.active_cycle_contraception_fertile_light : R.color.active_cycle_fertile_light;
			fertileWantColor = R.color.active_cycle_fertile_want_pregnancy_light;
			starColor = purpose == 3 ? R.color.active_cycle_ovulation_star_contraception : R.color.active_cycle_ovulation_star;
			starWantColor = R.color.active_cycle_ovulation_star_want_pregnancy;
			textColor = R.color.white;
		} else if (themeId == 3) {

			normalColor = R.color.watercolor_cycle_normal_light;
			periodLightColor = R.color.watercolor_cycle_period_light;
			periodDarkColor = R.color.watercolor_cycle_period_dark;
			fertileColor = purpose == 3 ? R.color.watercolor_cycle_contraception_fertile_light : R.color.watercolor_cycle_fertile_light;
			fertileWantColor = R.color.watercolor_cycle_fertile_want_pregnancy_light;
			starColor = purpose == 3 ? R.color.watercolor_cycle_ovulation_star_contraception : R.color.watercolor_cycle_ovulation_star;
			starWantColor = R.color.watercolor_cycle_ovulation_star_want_pregnancy;
			textColor = R.color.white;
		} else {

			normalColor = R.color.cycle_normal_light;
			periodLightColor = R.color.cycle_period_light;
			periodDarkColor = R.color.cycle_period_dark;
			fertileColor = purpose == 3 ? R.color.cycle_contraception_fertile_light : R.color.cycle_fertile_light;
			fertileWantColor = R.color.cycle_fertile_want_pregnancy_light;
			starColor = purpose == 3 ? R.color.cycle_ovulation_star_contraception : R.color.cycle_ovulation_star;
			starWantColor = R.color.cycle_ovulation_star_want_pregnancy;
			textColor = R.color.text_black_dark;
		}
	}

	/**
	 * Places the ovulation label near the star. Angles in three crowded ranges are snapped to the
	 * day at 50°, 120° or 230°, and the label is then offset by multiples of 12 dp depending on
	 * the quadrant.
	 */
	private void setOvulationIndicatorViewXY(CyclePoint optionalPoint) {

		if (optionalPoint == null) return;

		float x = optionalPoint.x;
		float y = optionalPoint.y;
		float angle = optionalPoint.angle;

		if (binding.dateText.getVisibility() == VISIBLE) {

			// Ranges are tested in order, so exactly 180° snaps to 120°. Ovulation at 0° moves to
			// the day at 50°, and the label is then shifted 24 dp right and 30 dp down.
			if (angle >= -35 && angle <= 50) {

				CyclePoint p = dayAtAngle(50);
				if (p != null) {
					x = p.x;
					y = p.y;
				}
				angle = 50;
			}
			else if (angle >= 120 && angle <= 180) {

				CyclePoint p = dayAtAngle(120);
				if (p != null) {
					x = p.x;
					y = p.y;
				}
				angle = 120;
			}
			else if (angle >= 180 && angle <= 230) {

				CyclePoint p = dayAtAngle(230);
				if (p != null) {
					x = p.x;
					y = p.y;
				}
				angle = 230;
			}

			int dateTextHalfHeight = DisplayUtils.dpToPx(getContext(), 12);

			if (angle >= -90 && angle < 50f) {
				x += dateTextHalfHeight;
				y -= dateTextHalfHeight;
			}
			else if (angle >= 50 && angle <= 90) {
				x += dateTextHalfHeight * 2;
				y += (dateTextHalfHeight * 2.5);
			}
			else if (angle > 90 && angle <= 120) {
				x -= (dateTextHalfHeight * 3.5);
				y += (dateTextHalfHeight * 2.5);
			}
			else if (angle > 120 && angle <= 270) {
				x -= (dateTextHalfHeight * 3.5);
				y -= (dateTextHalfHeight * 1.5);
			}

			binding.dateText.setX(x);
			binding.dateText.setY(y);
		}
	}

	/**
	 * Ignores days outside 1..avgCycleLength, and notifies the listener only when the selection
	 * has a positive date.
	 */
	private void setSelectedDay(int dateInt) {

		if (dateInt <= 0 || dateInt > avgCycleLength) return;

		CyclePoint point = dayViews.get(dateInt);

		setSelectedDayView(point);

		if (selectedListener != null && selectedDayMillis > 0) {
			selectedListener.onDaySelected(selectedDayMillis);
		}
	}

	// Chance level of the day: 0 = low, 1 = medium, 2 = high
	private int getFertilityState(DayRecord record, int day) {

		// Outside the window, days 1 to 3 and some days 4 to 5 end as 0. Inside the window the
		// result is 2. All other days go through the record checks below.
		boolean reasonUnknown = false;

		if (day < fertileStartDay || day > fertileEndDay) {
			if (day <= 5) {
				if (day > 3) {
					// Days 4 to 5 get the record checks only when the shortest cycle is 25 days or
					// less, or the previous luteal length is outside 12 to 16.
					if (minCycleLength <= 25 || (previousLutealLength < 12 || previousLutealLength > 16)) {
						reasonUnknown = false;
					} else {
						reasonUnknown = true;
					}
				} else {
					reasonUnknown = true;
				}
			}
		} else {
			reasonUnknown = true;
		}

		if (!reasonUnknown) {

			// Before the window, a mucus or cervical position type of 1 gives 0, otherwise 1. For
			// window 10..15 with no record, day 8 gives 1.
			if (day < fertileStartDay) {
				if (record != null && (record.getCervicalMucusType() == 1 ||
						record.getCervicalPositionType() == 1)) {
					return 0;
				}
			} else if ((day <= fertileEndDay || fertileEndDay - fertileStartDay + 1 > 6 ||
					day > fertileEndDay + 3) && (record == null || (
					record.getCervicalPositionType() != 3 &&
							record.getCervicalPositionType() != 2))) {
				// After the window the result is 0 unless the window is at most 6 days, the day is
				// within 3 days past it, and no record with position type 2 or 3 says otherwise.
				// For window 10..15 with no record, day 17 gives 1 and day 19 gives 0.
				return 0;
			}
			return 1;
		} else {

			return day >= fertileStartDay && day <= fertileEndDay ? 2 : 0;
		}
	}

	private void setSelectedDayView(CyclePoint point) {
		if (point == null) return;

		DayRecord record = dayRecords.get(point.day);
		int fertilityState = getFertilityState(record, point.day);
		// Computed before selectDayPosition overwrites selectedDayMillis, so it is true only when
		// this day differs from the previous selection.
		boolean select = selectedDayMillis != point.dayMillis;
		selectDayPosition(point);
		showDayDetails(point, record, fertilityState, select);
		binding.cycleCircleView.setSelectedDay(point.day);
	}

	/**
	 * Maps a touch angle from atan2 to the nearest day. Angles from -180 to -90 get 360 added to
	 * match the ring's [-90, 270) range, and each day then claims half the day-1-to-day-2 spacing
	 * on each side.
	 */
	private CyclePoint dayAtAngle(double degrees) {
		float angleGap;

		if (degrees >= -180 && degrees < -90) {
			degrees += 360;
		}

		if (dayViews.size() >= 2) {
			angleGap = (dayViews.get(2).angle - dayViews.get(1).angle) / 2;

			for (CyclePoint point : dayViews.values()) {
				float a = point.angle;
				if (degrees > a - angleGap && degrees <= a + angleGap) {
					return point;
				}
			}
		}

		// Fallback that inverts angleForDay for angles in the end gap. For 28 days, 269° gives 29,
		// which is clamped to 28. At 0° both paths give day 8.
		int possibleDay = (int) ((degrees + 90) * avgCycleLength / 357) + 1;

		possibleDay = possibleDay > avgCycleLength ? avgCycleLength : possibleDay;

		if (dayViews.containsKey(possibleDay)) {
			return dayViews.get(possibleDay);
		} else {
			return null;
		}
	}

	/**
	 * Turns touches on the ring band into day selections. Selection runs from a handler post, so
	 * only the latest position in a burst is applied.
	 */
	private class TouchListener implements View.OnTouchListener {

		boolean isTouching = false;
		private double touchX, touchY;
		int touchSlopPx = DisplayUtils.dpToPx(getContext(), 12);
		private Handler handler = new Handler();
		/**
		 * Converts the last stored touch point to an angle around the ring center and selects that
		 * day if it differs from the current one.
		 */
		private Runnable selectRunnable = new Runnable() {
			@Override
			public void run() {
				double dx = touchX - centerX;
				double dy = touchY - centerY;
				double angleDegrees = Math.toDegrees(Math.atan2(dy, dx));

				CyclePoint point = dayAtAngle(angleDegrees);

				if (point != null && selectedDayMillis != point.dayMillis) {

					setSelectedDayView(point);
				}
			}
		};

		/**
		 * Accepts points between ringRadius - ringMarginPx - touchSlopPx and ringRadius +
		 * touchSlopPx from the center. Squared distances are compared, so no square root is
		 * needed.
		 */
		private boolean isOnRing(double touchX, double touchY) {
			double dx = touchX - centerX;
			double dy = touchY - centerY;

			float circleInnerLimit = ringRadius - ringMarginPx - touchSlopPx;
			float circleOuterLimit = ringRadius + touchSlopPx;

			boolean insideCircle = (dx * dx) + (dy * dy) <= circleOuterLimit * circleOuterLimit;
			boolean insideInnerCircle = (dx * dx) + (dy * dy) <= circleInnerLimit * circleInnerLimit;

			if (!insideCircle || insideInnerCircle) {
				return false;
			}
			return true;
		}

		/**
		 * Asks the parent not to intercept the gesture until it ends, so scrolling parents leave
		 * ring drags to this listener. DOWN falls through to MOVE.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			getParent().requestDisallowInterceptTouchEvent(true);

			switch (event.getAction()) {

				/**
				 * User has touched the view
				 */
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if (isTouching) {
						return false;
					}

					double x = event.getX();
					double y = event.getY();

					// Touch can arrive before refresh has run, so the float geometry is captured
					// here if it is still missing.
					positioner.ensureMeasured();

					if (isOnRing(x, y)) {
						isTouching = true;

						/**
						 * Remove and post the runnable, so that only the
						 * most recent touch update is processed.
						 */
						handler.removeCallbacks(selectRunnable);
						this.touchX = x;
						this.touchY = y;
						handler.post(selectRunnable);
						isTouching = false;
						return true;
					} else {
						return false;
					}

				/**
				 * User stopped touching the view.
				 */
				case MotionEvent.ACTION_UP:
					// Lifting the finger reports the final selection to the listener, in addition
					// to the reports from setSelectedDay.
					if (selectedListener != null && selectedDayMillis > 0) {
						selectedListener.onDaySelected(selectedDayMillis);
					}
					getParent().requestDisallowInterceptTouchEvent(false);
					return true;

				/**
				 * A touch event interrupted the usual motion event flow
				 */
				case MotionEvent.ACTION_CANCEL:
					getParent().requestDisallowInterceptTouchEvent(false);
					return true;

				default:
					return false;

			}
		}
	}

	/**
	 * Forces the view to be square, as wide as measured. An IllegalStateException from the normal
	 * measure is logged, and measuring continues.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (IllegalStateException e) {
			DisplayUtils.logError(e);
		}
		int width = getMeasuredWidth();
		int height = width;
		setMeasuredDimension(width, height);

		// Re-measure the children to the square size
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}

		// On the first pass with a positive width, a 600 px circle at x 40 and y 0 gives radius
		// 300 and center (340, 300), and the day positions are built from these.
		if (width > 0 && !sizeMeasured) {
			ringCenterRadiusPx = binding.cycleCircleView.getMeasuredWidth() / 2;
			centerXPx = (int) (binding.cycleCircleView.getX() + ringCenterRadiusPx);
			centerYPx = (int) (binding.cycleCircleView.getY() + ringCenterRadiusPx);

			computeDayPositions();
			sizeMeasured = true;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Hides the back arrow on the first page and the forward arrow on the last page.
	 */
	@Override
	public void onPageSelected(int position) {
		int pages = pagerAdapter.getCount() - 1;

		binding.nextCycleButton.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
		binding.actionInfoIcon.setVisibility(position >= pages ? INVISIBLE : VISIBLE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		return;
	}


	/**
	 * Builds the day pages from fields the outer view sets before notifyDataSetChanged. Each build
	 * also writes the outer relative date text.
	 */
	private class CycleDayPagerAdapter extends PagerAdapter {

		private Context context;
		private int dayNumber;
		private String dateText;
		private int chanceLevel;
		private long dayMillis;
		private int remainingDays;
		private float temperature;
		private boolean periodActive;
		private HashMap<Integer, String> labelCache = new HashMap<>();

		public CycleDayPagerAdapter(Context context) {
			this.context = context;
		}

		/**
		 * Purpose 2 gets two base pages and other modes get three, with one more when late. With
		 * purpose 2 and lateness there are 3 pages: late, countdown and chance, so no temperature
		 * page.
		 */
		@Override
		public int getCount() {
			int count = purpose == 2 ? 2 : 3;
			return lateDays > 0 ? count + 1 : count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view;

			view = createPage(position);
			container.addView(view);
			return view;
		}

		/**
		 * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so they
		 * show the newly set fields.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		private View buildCycleDayView() {
			CycleDayBindingBase binding = CycleDayBindingBase.inflate(LayoutInflater.from(context));

			binding.cycleDayText.setText(context.getString(R.string.label_cycle_day, dayNumber));
			// The plural string is chosen only for more than one late day.
			binding.lateDaysText.setText(context.getString(lateDays > 1 ? R.string.cycle_view_late_days : R.string.cycle_view_late_day, lateDays));

			NCycleView.this.binding.relativeDateText.setText(dateText);
			return binding.getRoot();
		}

		public void setPeriodActive(boolean periodActive) {
			this.periodActive = periodActive;
		}

		public void setChanceLevel(int chanceLevel) {
			this.chanceLevel = chanceLevel;
		}

		public void setRemainingDays(int remainingDays) {
			this.remainingDays = remainingDays;
		}

		public void setDateText(String dateText) {
			this.dateText = dateText;
		}

		public void setDayNumber(int dayNumber) {
			this.dayNumber = dayNumber;
		}

		public void setDayMillis(long dayMillis) {
			this.dayMillis = dayMillis;
		}

		public void setTemperature(float temperature) {
			this.temperature = temperature;
		}

		private View buildChanceView() {
			PregnancyChanceBinding binding = PregnancyChanceBinding.inflate(LayoutInflater.from(context));
			String chanceLabel = getCachedString(R.string.chance_low);

			switch (chanceLevel) {
				case 1:
					chanceLabel = getCachedString(R.string.chance_medium);
					break;

				case 2:
					chanceLabel = getCachedString(R.string.chance_high);
					break;
			}

			binding.cycleDayText.setText(context.getString(R.string.label_cycle_day, dayNumber));
			binding.chanceText.setText(chanceLabel);
			NCycleView.this.binding.relativeDateText.setText(dateText);

			// The warning shows only in mode 3 with a high chance. Its wording for today applies
			// when dayMillis equals todayMillis exactly.
			boolean showWarning = purpose == 3 && chanceLevel == 2;
			binding.warningText.setVisibility(showWarning ? VISIBLE : GONE);
			binding.cycleDayText.setVisibility(showWarning ? GONE : VISIBLE);

			if (showWarning) {
				binding.warningText.setText(getCachedString(dayMillis == todayMillis ? R.string.warning_pregnancy_chance_high_today : R.string.warning_pregnancy_chance_high));
			}
			binding.ovulationDayText.setVisibility(purpose == 3 && dayNumber == ovulationDay ? VISIBLE : GONE);
			// This overrides the visibility set from showWarning just above: cycleDayText is
			// hidden only when the ovulation label shows.
			binding.cycleDayText.setVisibility(binding.ovulationDayText.getVisibility() == VISIBLE ? GONE : VISIBLE);
			return binding.getRoot();
		}

		/**
		 * Picks the first matching phase in order: period, before fertile start, before ovulation,
		 * ovulation, rest of the window, then the remaining cycle.
		 */
		private View buildCountdownView() {
			int subLabelIntId = 0;
			String subLabel = "";
			int days;

			if (dayNumber < fertileStartDay && periodActive) {

				// With lastPeriodDay 5, day 3 gives "2 days", and day 5 gives the period last-day
				// text.
				days = lastPeriodDay - dayNumber;
				subLabelIntId = days == 0 ? R.string.label_cycle_remaining_period_last_day : R.string.label_cycle_remaining_period_days;
				subLabel = days == 0 ?  getCachedString(R.string.period_last_day) : null;
			} else if (dayNumber < fertileStartDay) {

				subLabelIntId = R.string.label_cycle_fertile_days_starts_in;
				days = fertileStartDay - dayNumber;
				CycleHelper.addDays(cycleStartMillis, fertileStartDay);
			}
			else if (dayNumber < ovulationDay) {

				subLabelIntId = R.string.label_cycle_ovulation_day_is_in;
				days = ovulationDay - dayNumber;
				CycleHelper.addDays(cycleStartMillis, ovulationDay);
			}
			else if (dayNumber == ovulationDay) {

				subLabelIntId = R.string.label_cycle_ovulation_day;
				subLabel = getCachedString(R.string.ovulation_day);
				days = 0;
				CycleHelper.addDays(cycleStartMillis, ovulationDay);
			}
			else if (dayNumber <= fertileEndDay) {

				subLabelIntId = R.string.label_cycle_fertile_days_ends_in;
				// Counts the selected day too. With window end 15, day 15 gives 1 day.
				days = fertileEndDay - dayNumber + 1;
				CycleHelper.addDays(cycleStartMillis, fertileEndDay);
			}
			else {

				subLabelIntId = R.string.label_cycle_remaining_days;
				days = remainingDays;
			}

			CycleDayItemBinding binding = CycleDayItemBinding.inflate(LayoutInflater.from(context));
			binding.labelText.setText(getCachedString(subLabelIntId));
			binding.cycleDayText.setText(context.getString(R.string.label_cycle_day, dayNumber));

			binding.ovulationDayText.setVisibility(purpose == 3 && dayNumber == ovulationDay ? VISIBLE : GONE);
			binding.cycleDayText.setVisibility(binding.ovulationDayText.getVisibility() == VISIBLE ? GONE : VISIBLE);

			// A null or empty label is replaced by the day count with a singular or plural unit,
			// as in "3 days".
			if (TextUtils.isEmpty(subLabel)) {
				subLabel = days + " " + getCachedString(days == 1 ? R.string.day : R.string.days);
			}
			binding.countText.setText(subLabel.toUpperCase());
			// Labels longer than seven characters get a fixed text size of dpToPx(context, 7).
			if (subLabel.length() > 7) {
				binding.countText.setTextSize(DisplayUtils.dpToPx(context, 7));
			}

			NCycleView.this.binding.relativeDateText.setText(dateText);
			return binding.getRoot();
		}

		/**
		 * Memoizes string resources by id for the adapter's lifetime, so each id is read from the
		 * Context once.
		 */
		private String getCachedString(int stringIntId) {

			if (labelCache.containsKey(stringIntId)) {
				return labelCache.get(stringIntId);
			}
			String str = context.getString(stringIntId);
			labelCache.put(stringIntId, str);
			return str;
		}

		private View buildTemperatureView() {
			CycleTemperatureBinding binding = CycleTemperatureBinding.inflate(LayoutInflater.from(context));

			binding.cycleDayText.setText(context.getString(R.string.label_cycle_day, dayNumber));
			NCycleView.this.binding.relativeDateText.setText(dateText);

			if (temperature > 0) {
				binding.temperatureText.setText(context.getString(R.string.temperature, temperature));
			} else {

				// With no temperature, formatting 99.99 in the current locale and replacing each 9
				// makes a blank placeholder that keeps the locale's decimal separator, such as
				// "__.__" or "__,__".
				float temp = 99.99f;
				String tempString = String.format(AppConstants.currentLocale(), "%.02f", temp);
				tempString = tempString.replaceAll("9", "_");
				binding.temperatureText.setText(tempString + " " + getCachedString(R.string.degree_celsius));
			}

			binding.temperatureText.setOnClickListener(view -> onTemperatureClick(view));
			return binding.getRoot();
		}

		/**
		 * Reports the shown page's day, not the ring selection at the time of the click.
		 */
		private void onTemperatureClick(View view) {
			if (bbtListener != null) {
				bbtListener.onBbtClick(dayMillis);
			}
		}

		/**
		 * A late page shifts every position down by one, so -1 is the late page. Modes 2 and 3 put
		 * the countdown before the chance page, and other modes reverse them. Position 2 is
		 * temperature.
		 */
		private View createPage(int position) {
			if (lateDays > 0) {
				position--;
			}

			if (position == -1) {
				return buildCycleDayView();
			} else if (position == 0) {
				return purpose == 2 || purpose == 3 ?
						buildCountdownView() : buildChanceView();
			} else if (position == 1) {
				return purpose == 2 || purpose == 3 ?
						buildChanceView() : buildCountdownView();
			} else if (position == 2) {
				return buildTemperatureView();
			}
			return null;
		}
	}


	/**
	 * Positions the selection frame around the ring. Frame and ring sizes are read lazily, once
	 * each is positive.
	 */
	private class DayPositioner {

		float frameWidth, frameHeight;
		float frameX, frameY;

		/**
		 * Moves outward to ringRadius + 2 - frameWidth / 4 along the angle, then subtracts half
		 * the frame width so the frame is centered on that point.
		 */
		private float xForAngle(double angleDegrees) {

			ensureMeasured();

			// Position along the circle for the circumference angle, radius distance (from center), and position in circle.
			float x = (float) (centerX +
					(ringRadius + 2 - frameWidth / 4) *
					Math.cos(Math.toRadians(angleDegrees)) - frameWidth / 2);

			return x;
		}

		private float yForAngle(double angleDegrees) {

			ensureMeasured();

			// Uses the same radial distance as xForAngle, based on frameWidth, so the frame center
			// stays on one circle.
			float x = (float) (centerY +
					(ringRadius + 2 - frameWidth / 4) *
							Math.sin(Math.toRadians(angleDegrees)) - frameHeight / 2);

			return x;
		}

		/**
		 * Each part is re-read while it is still zero, so calls made before layout retry later.
		 * The radius is reduced by one fifth of the circle's stroke width.
		 */
		private void ensureMeasured() {

			if (ringRadius <= 0) {

				ringRadius = binding.cycleCircleView.getMeasuredWidth() / 2;
				centerX = binding.cycleCircleView.getX() + ringRadius;
				centerY = binding.cycleCircleView.getY() + ringRadius;

				ringRadius -= (float) (binding.cycleCircleView.strokeWidth / 5);
			}

			if (frameWidth <= 0) {
				frameWidth = binding.rightFrame.getWidth();
				frameHeight = binding.rightFrame.getHeight();
				frameX = binding.rightFrame.getX();
				frameY = binding.rightFrame.getY();
			}
		}

		public void moveTo(CyclePoint point) {

			binding.rightFrame.setVisibility(VISIBLE);

			frameX = xForAngle(point.angle);
			frameY = yForAngle(point.angle);

			binding.rightFrame.setX(frameX);
			binding.rightFrame.setY(frameY);
			binding.rightFrame.invalidate();
			// Rotates the close icon so it turns with the ring. At the top, -90°, the rotation is
			// -180°.
			binding.closeIcon.setRotation(point.angle - 90);

			int left = 0;
			int top = 0;
			int right = 0;
			int bottom = 0;

			// Adds 2 dp of padding on one or two sides depending on the sector. From 90° to 135°
			// no padding is added.
			if (point.angle >= -90 && point.angle < -45) {
				bottom = DisplayUtils.dpToPx(getContext(), 2);
			} else if (point.angle >= -45 && point.angle < 45) {
				left = DisplayUtils.dpToPx(getContext(), 2);
			} else if (point.angle >= 45 && point.angle < 90) {
				top = DisplayUtils.dpToPx(getContext(), 2);
			} else if (point.angle >= 135 && point.angle < 225) {
				right = DisplayUtils.dpToPx(getContext(), 2);
			} else if (point.angle >= 225 && point.angle < 270) {
				right = DisplayUtils.dpToPx(getContext(), 2);
				bottom = DisplayUtils.dpToPx(getContext(), 2);
			}

			binding.dayText.setPadding(left, top, right, bottom);
		}
	}

	/**
	 * Forgets the selected day, so the next selection counts as a new one.
	 */
	public void clearSelection() {
		selectedDay = 0;
		selectedDayMillis = 0;
	}

	public void setSelectedDayChangedListener(DaySelectedListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	/**
	 * Read by getFertilityState for days 4 and 5. A value of 25 or less sends those days through
	 * the record checks.
	 */
	public void setCyclesMinLength(int minLength) {
		this.minCycleLength = minLength;
	}

	public void setBbtClickListener(BbtClickListener listener) {
		this.bbtListener = listener;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Read by getFertilityState. A value outside 12 to 16 sends days 4 and 5 through the record
	 * checks.
	 */
	public void setPreviousCycleLutealPhaseLength(int lutealLength) {
		this.previousLutealLength = lutealLength;
	}

	public interface BbtClickListener {
		void onBbtClick(long dayInMillis);
	}

	/**
	 * Receives the selected day's millis after setSelectedDay and when a touch on the overlay
	 * ends.
	 */
	public interface DaySelectedListener {
		void onDaySelected(long date);
	}

	/**
	 * backIcon follows the button only in theme 3 and is gone in every other theme.
	 */
	public void setLogPeriodButtonVisibility(int visibility) {
		if (binding != null) {
			binding.previousCycleButton.setVisibility(visibility);
			binding.backIcon.setVisibility(themeId == 3 && visibility == VISIBLE ? VISIBLE : GONE);
		}
	}
}
