/*
 * Builds the tab's views in code, as a vertical list inside a ScrollView. Every showing rebuilds
 * it from scratch. The week comes from the stored pregnancy start day and is looked up in the week
 * page repository together with the completed-week mode. A page that is missing starts one
 * background fetch. When that fetch succeeds, it stores the page and calls showCurrentWeek again,
 * and the shared fetchedPageWeek field stops that cycle from repeating for the same page. The
 * content field doubles as the "view alive" flag that late callbacks check. The disposables are
 * cleared when the view goes.
 */
package mybaby;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tormezo.pregnancytracker.AppComponent;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The My Baby tab: the pregnancy guide page of the current week (from the pregnancy start day in
 * {@link PregnancyPreferences}), read from the stored {@link WeekPage}s: the week's first box and
 * the cards of its days, with a button to tell the baby was born. A page not stored yet is fetched
 * from the tracker's RestApi and stored; a day that links an article opens it.
 */
public class MyBabyFragment extends Fragment {

    /**
     * One week in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private static final long WEEK_MILLIS = 7 * 86400000L;

    /**
     * May stay null; every click checks it before calling.
     */
    private NavCallbacks.Listener host;
    private ScrollView scrollView;
    private LinearLayout content;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The page week being or last fetched, so a page that can't be stored is not asked for again and again. */
    private int fetchedPageWeek;

    public void setHost(NavCallbacks.Listener host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(inflater.getContext());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Needs content to be assigned first, since showCurrentWeek adds into it at once.
        showCurrentWeek();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        // Cancels an in-flight fetch. Nulling content afterwards tells any callback already queued
        // to leave the views alone.
        disposables.clear();
        content = null;
        super.onDestroyView();
    }

    /**
     * Shows the current week again. Returns true when the tab was scrolled down and is now back at
     * its top, so the tap or back press was used here.
     */
    public boolean handleBackPress() {
        // Before onCreateView, or after onDestroyView, there is nothing to show.
        if (scrollView == null || content == null) {
            return false;
        }
        // The week is rebuilt even when false is returned, so a back press always refreshes the
        // page.
        showCurrentWeek();
        if (scrollView.getScrollY() > 0) {
            scrollView.smoothScrollTo(0, 0);
            return true;
        }
        return false;
    }

    private void showCurrentWeek() {
        // Clearing first means repeated calls never stack a second copy of the page.
        content.removeAllViews();
        AppComponent component = PTInjector.INSTANCE.ptComponent();
        PregnancyPreferences preferences = component.getPregnancyPreferences();
        long startMillis = preferences.getPregnancyStartDayMillis();
        // With no start day, only the button to pregnancy mode is shown. There is then no week
        // title and no birth button.
        if (startMillis <= 0) {
            addButton(getString(R.string.title_pregnancy_week), v -> {
                if (host != null) {
                    host.openPregnancyMode();
                }
            });
            return;
        }
        // Integer division counts whole weeks. A start 10 days before today gives 10 / 7 = 1, plus
        // 1 = week 2; the start day itself is week 1.
        int week = (int) ((DateFormats.getTodayStartMillis() - startMillis) / WEEK_MILLIS) + 1;
        // Clamped to 1..40. A start 8 days in the future gives -8 / 7 = -1, plus 1 = 0, and that
        // becomes 1.
        week = Math.max(1, Math.min(week, 40));
        addText(getString(R.string.title_pregnancy_week) + " " + week, 22);

        WeekPage page = component.getWeekPageRepository().findWeekPage(week, preferences.isCompletedWeekMode());
        if (page == null) {
            // Weeks 1 to 3 fetch page 3. Every later week fetches its own page.
            fetchWeekPage(week < 4 ? 3 : week, preferences.isCompletedWeekMode());
        } else {
            if (!TextUtils.isEmpty(page.getBabySize())) {
                addText(getString(R.string.baby_size) + ": " + page.getBabySize(), 15);
            }
            // The first box comes first, then days 2 to 7 in order. Any day that is null is
            // skipped by addDay.
            addDay(page.getFirstBoxDay());
            if (page.getCards() != null && page.getCards().getDay() != null) {
                WeekPage.Day days = page.getCards().getDay();
                addDay(days.getDay2());
                addDay(days.getDay3());
                addDay(days.getDay4());
                addDay(days.getDay5());
                addDay(days.getDay6());
                addDay(days.getDay7());
            }
        }
        addButton(getString(R.string.baby_was_born), v -> {
            if (host != null) {
                // The birth is recorded as the start of today, not the moment of the tap.
                host.onBirthDateSelected(DateFormats.getTodayStartMillis());
            }
        });
    }

    /** Fetches the page, stores it under the week and mode, then shows the week again. */
    private void fetchWeekPage(int pageWeek, boolean completedWeekMode) {
        // Success calls showCurrentWeek, which can land here again with the same page week. This
        // guard stops the loop there.
        if (fetchedPageWeek == pageWeek) {
            return;
        }
        fetchedPageWeek = pageWeek;
        AppComponent component = PTInjector.INSTANCE.ptComponent();
        // The request, the map step and the save all run on the io scheduler. Only the final
        // callbacks run on the main thread.
        disposables.add(component.getRestApi().getWeekPage(pageWeek)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A failed or empty response becomes an error carrying the server's message,
                    // so nothing is saved.
                    if (!response.isSuccessful() || response.getData() == null) {
                        throw new IllegalStateException(response.getMessage());
                    }
                    WeekPage page = response.getData();
                    // The week is set on the page before saving, so the page is stored under the
                    // page week that was asked for.
                    page.setWeek(pageWeek);
                    component.getWeekPageRepository().saveWeekPage(page, completedWeekMode);
                    return page;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // content is null once the view is destroyed; the refresh is then dropped.
                    if (content != null) {
                        showCurrentWeek();
                    }
                }, error -> {
                    // the next showing of the week asks again
                    fetchedPageWeek = 0;
                    if (content != null) {
                        addText(getString(R.string.msg_newtork_error), 15);
                    }
                }));
    }

    /**
     * Each part of a day is shown only when it is non-empty. The article button appears only when
     * the day has an article id.
     */
    private void addDay(WeekPage.WeekDay day) {
        if (day == null) {
            return;
        }
        if (!TextUtils.isEmpty(day.getSubtitle())) {
            TextView subtitle = addText(day.getSubtitle(), 17);
            ((LinearLayout.LayoutParams) subtitle.getLayoutParams()).topMargin = dp(16);
        }
        if (!TextUtils.isEmpty(day.getDescription())) {
            addText(day.getDescription(), 15);
        }
        String articleId = day.getArticleId();
        if (!TextUtils.isEmpty(articleId)) {
            // Falls back to the read_more string when the day gives no button label.
            addButton(TextUtils.isEmpty(day.getButtonText()) ? getString(R.string.read_more) : day.getButtonText(),
                    v -> startActivity(ArticleDetailActivity.createIntent(requireContext(), articleId)));
        }
    }

    /**
     * Returns the view so that callers can adjust its layout params afterwards.
     */
    private TextView addText(String text, int sizeSp) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(0, dp(4), 0, dp(4));
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(24);
        content.addView(button, params);
    }

    /**
     * Uses requireContext, so it may only run while the fragment is attached.
     */
    private int dp(float dp) {
        return app.util.AppUtils.dpToPx(requireContext(), dp);
    }
}
