/*
 * Shows one pregnancy week page, with seven day cards, a progress ring, the days remaining and
 * arrows to move between weeks 3 and 40, once the offline week data has been downloaded. onCreate
 * starts the download service. While any page is missing, updateUI shows a progress panel that the
 * broadcast receiver advances, and a successful result calls updateUI again, which builds the page
 * through initWeekPageView and loadWeekPage. The field week holds the week on screen, and the
 * arrow handlers step from it. A two-step intro guide runs only when the page is built and the
 * fragment is in the foreground; otherwise showIntroGuidePending keeps it queued for
 * setMenuVisibility or initWeekPageView to retry, and showingIntroGuide holds back automatic
 * scrolling while the guide runs.
 */
package com.tormezo.trocandofraldas.ui;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.mobiwise.materialintro.MaterialIntroConfiguration;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.garrovan.tfbasic.svg.SvgLoader;
import com.garrovan.tfbasic.ui.ArticleDetailActivity;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.utils.EventTrackerUtils;
import com.garrovan.tfbasic.utils.Utils;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.AppDatabaseUtils;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.database.WeekPageProvider;
import com.tormezo.trocandofraldas.data.model.WeekPage;
import com.tormezo.trocandofraldas.data.service.DownloadOfflineDataService;
import com.tormezo.trocandofraldas.databinding.FragmentWeekPageBinding;
import com.tormezo.trocandofraldas.utils.CenteredImageSpan;

import javax.inject.Inject;

public class WeekPageFragment extends BaseFragment {
    /**
     * Usage ids passed to MaterialIntroView. The listener in showAppIntroForView switches on them
     * to chain the second step after the first.
     */
    private static final String ID_INTRO_1ST_DAY = "intro_1st_day";
    private static final String ID_INTRO_WEEK_CARDS = "intro_week_cards";


    /**
     * Assigned through WeekPageFragment_MembersInjector, which writes the field directly, so it
     * must stay non-private.
     */
    @Inject
    BabyInfoProvider babyInfoProvider;


    /**
     * Stays null until onCreateView inflates successfully. updateUI, onClickToday and
     * showAppIntroGuide check it before use.
     */
    private FragmentWeekPageBinding binding;
    /**
     * The week currently displayed, from 3 to 40. Only loadWeekPage writes it, and the previous
     * and next handlers read it.
     */
    private int week;
    /**
     * Set once initWeekPageView has run. While it is false, onResume calls updateUI(false), which
     * catches up on a download result that was broadcast while the receiver was unregistered.
     */
    private boolean weekPageLoaded;
    private SvgLoader svgLoader;
    /**
     * True from the start of the guide until its last step ends or the fragment leaves the
     * foreground between steps. While set, the scroll to the top in loadWeekPage and the delayed
     * scroll to today's card are skipped.
     */
    private boolean showingIntroGuide = false;
    /**
     * Set when showAppIntroGuide is called before the page is ready or visible, so the guide can
     * be shown later.
     */
    private boolean showIntroGuidePending = false;
    /**
     * Mirrors the last value passed to setMenuVisibility. The guide uses it as its foreground
     * test.
     */
    private boolean isForeground = false;

    public WeekPageFragment() {
        // Required empty public constructor
    }

    @Override
    protected void resolveDependencies() {
        Injector.INSTANCE.appComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Progress and result broadcasts from this service are handled only between onResume and
        // onPause, while the receiver is registered.
        DownloadOfflineDataService.startService(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            binding = FragmentWeekPageBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            // If inflation throws, the host activity is finished and a blank view is returned.
            // binding then stays null, so the later calls that check it do nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return new View(getContext());
        }
        svgLoader = new SvgLoader(getContext());

        // Builds the page, or shows the download panel, and asks for a scroll to today's card on
        // first display.
        updateUI(true);
        // MainActivity is notified here whether the week data is already present or still
        // downloading.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onWeekPageLoaded();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver listens only while the fragment is resumed. A result sent while it is
        // paused is covered by the weekPageLoaded check below.
        getContext().registerReceiver(downloadOfflineDataReceiver,
                new IntentFilter("download_offline_data_events"));
        if (!weekPageLoaded) {
            updateUI(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. The
        // exception is caught and printed, so onPause still completes.
        try {
            getActivity().unregisterReceiver(downloadOfflineDataReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles two events from the download action. A progress event moves the bar; a result event
     * rebuilds the page on success or shows the error text on failure. Empty or unknown events are
     * ignored.
     */
    private BroadcastReceiver downloadOfflineDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getStringExtra("extra_event");
            if (!TextUtils.isEmpty(event)) {
                if (event.equals("event_download_progress")) {
                    int progress = intent.getIntExtra("extra_progress", 0);
                    updateDownloadingProgress(progress);
                } else if (event.equals("event_download_result")) {
                    boolean success = intent.getBooleanExtra("extra_result_success", false);
                    // Success calls updateUI(true), so the newly built page also scrolls to
                    // today's card. A failure leaves the progress panel visible, and an empty
                    // error message shows nothing.
                    if (success) {
                        updateUI(true);
                    } else {
                        String error = intent.getStringExtra("extra_result_error_message");
                        if (!TextUtils.isEmpty(error)) {
                            showMessage(error);
                        }
                    }
                }
            }
        }
    };


    /**
     * Does nothing before the view exists. Otherwise it shows the download panel while any week
     * page is missing, and builds the page once every page exists.
     */
    public void updateUI(boolean focusToday) {
        if (binding != null) {
            if (!WeekPageProvider.isAllWeekPagesExist()) {
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
            } else {
                initWeekPageView(focusToday);
            }
        }
    }

    /**
     * Caps the value at the bar's maximum. For example, with a maximum of 100, a reported 130
     * shows as 100. Negative values are passed on unchanged.
     */
    private void updateDownloadingProgress(int progress) {
        int progressMax = binding.progressBar.getMax();
        if (progress > progressMax) {
            progress = progressMax;
        }
        binding.progressBar.setProgress(progress);
    }

    private void initWeekPageView(boolean focusToday) {
        binding.layoutDownloadProgress.setVisibility(View.GONE);

        // Clamps the pregnancy week into the page range 3 to 40. For example, 0 or 2 becomes 3 and
        // 42 becomes 40. The weekday is used as given.
        int currentWeek = babyInfoProvider.getPregnancyWeek();
        if (currentWeek < 4) {
            currentWeek = 3;
        } else if (currentWeek > 40) {
            currentWeek = 40;
        }
        int currentWeekDay = babyInfoProvider.getPregnancyWeekDay();
        // The clamped current week and the day are captured by the arrow handlers below, so every
        // page loaded later still knows which week and day are today.
        loadWeekPage(WeekPageProvider.getWeekPage(currentWeek), currentWeek, currentWeekDay);
        weekPageLoaded = true;

        final int finalCurrentWeek = currentWeek;
        // Steps back one week and stops at 3. For example, from 4 it loads page 3, from 10 it
        // loads 9, and from 3 it does nothing.
        binding.actionPreviousWeek.setOnClickListener(view -> {
            if (week == 4) {
                loadWeekPage(WeekPageProvider.getWeekPage(3), finalCurrentWeek, currentWeekDay);
            } else if (week > 4) {
                loadWeekPage(WeekPageProvider.getWeekPage(week - 1), finalCurrentWeek, currentWeekDay);
            }
        });
        // Steps forward one week up to 40. For example, from 3 it loads 4, and from 40 it does
        // nothing.
        binding.actionNextWeek.setOnClickListener(view -> {
            if (week == 3) {
                loadWeekPage(WeekPageProvider.getWeekPage(4), finalCurrentWeek, currentWeekDay);
            } else if (week < 40) {
                loadWeekPage(WeekPageProvider.getWeekPage(week + 1), finalCurrentWeek, currentWeekDay);
            }
        });
        // The second pair of arrows reuses the first pair's handlers by simulating a click on
        // them.
        binding.action2PreviousWeek.setOnClickListener(view -> binding.actionPreviousWeek.performClick());
        binding.action2NextWeek.setOnClickListener(view -> binding.actionNextWeek.performClick());

        //  Product of the week
        Utils.setTextViewHTML(binding.layoutProductOfWeek.description, getString(R.string
                .description_product_of_week), ContextCompat.getColor(getContext(), R.color.colorAccent),
                url -> {
                    // Any link tapped in the description opens the same page as the purchase
                    // button. The tapped url itself is ignored.
                    onClickProductOfWeek();
                });
        binding.layoutProductOfWeek.actionPurchaseWeekProduct.setOnClickListener(view -> {
            onClickProductOfWeek();
        });

        // Scroll to today's card
        if (focusToday && currentWeek != 3) {
            // Week 3 gets no today card (loadWeekPage sets its current day to -1), so the scroll
            // is skipped there.
            focusOnToday(currentWeekDay);
        }

        // If intro guide is pending to show then show it.
        if (showIntroGuidePending) {
            // A guide that was requested before the page existed is shown now.
            showAppIntroGuide();
        }
    }

    //region product of week
    private void onClickProductOfWeek() {
        // Opens a fixed product URL in the in-app web view. Its query parameters tag where the
        // visit came from.
        startActivity(WebUrlViewActivity.createIntent(getContext(), "https://www.babystore" +
                ".example/produto/famigesta-vitamina-para-gestante/?utm_source=week-all&utm_medium=famigesta" +
                "&utm_campaign=product-in-app"));
    }
    //endregion

    //region Focus on today's card
    private void focusOnToday(int currentWeekDay) {
        // Maps days 1 to 7 to their cards. Any other value leaves view null, and no scroll
        // happens.
        View view = null;
        switch (currentWeekDay) {
            case 1:
                view = binding.layoutDay1.getRoot();
                break;
            case 2:
                view = binding.layoutDay2.getRoot();
                break;
            case 3:
                view = binding.layoutDay3.getRoot();
                break;
            case 4:
                view = binding.layoutDay4.getRoot();
                break;
            case 5:
                view = binding.layoutDay5.getRoot();
                break;
            case 6:
                view = binding.layoutDay6.getRoot();
                break;
            case 7:
                view = binding.layoutDay7.getRoot();
                break;
        }
        // Cards that are not visible are never scrolled to.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            View finalView = view;
            Handler handler = new Handler();
            // After one second the runnable reads showingIntroGuide. If a guide started during
            // that second, the scroll is dropped.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!showingIntroGuide) {
                        // Leaves 40 pixels above the card. For example, a card whose top is at
                        // 1200 scrolls the view to 1160.
                        binding.nestedScrollView.post(() -> binding.nestedScrollView.scrollTo(0,
                                finalView.getTop() - 40));
                    }
                }
            }, 1000);
        }
    }
    //endregion

    private void loadWeekPage(WeekPage weekPage, int currentWeek, int currentWeekDay) {
        // A null page is ignored, and week and the bound views keep the previous page.
        if (weekPage != null) {
            week = weekPage.getWeek();
            binding.setWeekPage(weekPage);
            // Counts down from 280 days and floors at 0. For example, 100 days gone shows 180, and
            // 300 days gone shows 0.
            int remainingDays = 280 - babyInfoProvider.getPregnancyDaysGone();
            binding.setRemainingDays(remainingDays > 0 ? remainingDays : 0);
            // Today's card is marked only on the page of the current week. Week 3 and every other
            // week get -1, so no card is marked.
            binding.setCurrentDay(week == 3 ? -1 : weekPage.getWeek() == currentWeek ? currentWeekDay : -1);
            // Pushes the bound values into the views immediately, so the visibility checks and
            // scrolls that follow see the new page.
            binding.executePendingBindings();
            //  progress of pregnancy
            binding.weekPageProgress.setStartingDegree(270);
            // Integer percentage of 40 weeks, drawn from 270 degrees. For example, week 20 gives
            // 50 and week 3 gives 300/40 = 7.
            binding.weekPageProgress.setProgress(( (week * 100) / 40));
            binding.weekPageProgress.setShowText(false);
            //  baby size icon
            svgLoader.loadUrl(binding.babySizeIcon, weekPage.getBabysizeIcon());

            // Navigate to previous week
            binding.actionPreviousWeek.setVisibility(week >= 4 ? View.VISIBLE : View.GONE);
            // The previous arrows hide on week 3 and the next arrows hide on week 40, matching the
            // limits in the click handlers.
            binding.action2PreviousWeek.setVisibility(week >= 4 ? View.VISIBLE : View.GONE);
            // Navigate to next week
            binding.actionNextWeek.setVisibility(week < 40 ? View.VISIBLE : View.GONE);
            binding.action2NextWeek.setVisibility(week < 40 ? View.VISIBLE : View.GONE);

            // A page can come without cards or without some day entries.
            final WeekPage.Day days = weekPage.getCards() != null ? weekPage.getCards().getDay() : null;

            // Video link
            binding.layoutDay1.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(weekPage.getDay1()));
            // Day 1 is read from the page itself, while days 2 to 7 come from the cards, and any
            // of those may be null. onClickWeekDayVideo ignores a null day.
            binding.layoutDay2.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay2() : null));
            binding.layoutDay3.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay3() : null));
            binding.layoutDay4.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay4() : null));
            binding.layoutDay5.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay5() : null));
            binding.layoutDay6.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay6() : null));
            binding.layoutDay7.youtubeVideo.setOnClickListener(view -> onClickWeekDayVideo(days != null ? days.getDay7() : null));

            // Day of the week title and image
            final String article1 = weekPage.getDay1().getArticleId();
            // The title, image and read-more link of each card all open the same article.
            binding.layoutDay1.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article1));
            binding.layoutDay1.image.setOnClickListener(view -> onClickRedMoreArticle(article1));
            binding.layoutDay1.readMore.setOnClickListener(view -> onClickRedMoreArticle(article1));

            // A missing card gives a null article id, and that null is still passed to
            // ArticleDetailActivity when the card is tapped.
            final String article2 = days != null && days.getDay2() != null ? days.getDay2().getArticleId() : null;
            binding.layoutDay2.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article2));
            binding.layoutDay2.image.setOnClickListener(view -> onClickRedMoreArticle(article2));
            binding.layoutDay2.readMore.setOnClickListener(view -> onClickRedMoreArticle(article2));

            final String article3 = days != null && days.getDay3() != null ? days.getDay3().getArticleId() : null;
            binding.layoutDay3.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article3));
            binding.layoutDay3.image.setOnClickListener(view -> onClickRedMoreArticle(article3));
            binding.layoutDay3.readMore.setOnClickListener(view -> onClickRedMoreArticle(article3));

            final String article4 = days != null && days.getDay4() != null ? days.getDay4().getArticleId() : null;
            binding.layoutDay4.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article4));
            binding.layoutDay4.image.setOnClickListener(view -> onClickRedMoreArticle(article4));
            binding.layoutDay4.readMore.setOnClickListener(view -> onClickRedMoreArticle(article4));

            final String article5 = days != null && days.getDay5() != null ? days.getDay5().getArticleId() : null;
            binding.layoutDay5.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article5));
            binding.layoutDay5.image.setOnClickListener(view -> onClickRedMoreArticle(article5));
            binding.layoutDay5.readMore.setOnClickListener(view -> onClickRedMoreArticle(article5));

            final String article6 = days != null && days.getDay6() != null ? days.getDay6().getArticleId() : null;
            binding.layoutDay6.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article6));
            binding.layoutDay6.image.setOnClickListener(view -> onClickRedMoreArticle(article6));
            binding.layoutDay6.readMore.setOnClickListener(view -> onClickRedMoreArticle(article6));

            final String article7 = days != null && days.getDay7() != null ? days.getDay7().getArticleId() : null;
            binding.layoutDay7.subTitle.setOnClickListener(view -> onClickRedMoreArticle(article7));
            binding.layoutDay7.image.setOnClickListener(view -> onClickRedMoreArticle(article7));
            binding.layoutDay7.readMore.setOnClickListener(view -> onClickRedMoreArticle(article7));

            // Subtitle
            setSubtitle(weekPage.getWeek(),
                    week >= 4 ? getString(R.string.subtitle_week_page, week - 1, weekPage.getSubtitle()) :
                            weekPage.getSubtitle(), currentWeek, currentWeekDay);

            // Scroll top
            if (!showingIntroGuide) {
                // Returns to the top after each page change unless the guide is running. The
                // scroll is posted to the view's queue instead of running inline.
                binding.nestedScrollView.post(() -> binding.nestedScrollView.scrollTo(0, binding.getRoot().getTop()));
            }
            // Logs one view event for each page shown, including pages reached with the arrows.
            EventTrackerUtils.trackWeekPageViewEvent(getClass().getSimpleName(), week);
        }
    }

    /**
     * Only a page from week 4 on that matches the current week gets the tappable icon. The text
     * arrives already formatted by loadWeekPage with week - 1; for example, page 20 is formatted
     * with 19, while week 3 shows the raw subtitle.
     */
    private void setSubtitle(int week, String subtitle, int currentWeek, int currentWeekDay) {
        // On the current week page an info icon is appended; tapping it shows a toast
        // explaining how the shown week relates to the current pregnancy week and day.
        if (week >= 4) {
            if (week == currentWeek) {
                // Two spaces are appended and the icon replaces the last one, leaving a single
                // space before it. The image span and the click span both cover only that final
                // character.
                String subtitleText = subtitle + "  ";
                Spannable spannable = new SpannableString(subtitleText);
                CenteredImageSpan imgSpan = new CenteredImageSpan(getContext(), R.drawable.ic_info_outline_white_18dp);
                spannable.setSpan(imgSpan, subtitleText.length() - 1, subtitleText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // For week 20 on day 3, the arguments are 20, 19, 20, 19, 3, and 6 is
                            // passed to BaseActivity as the duration. The isFinishing check keeps
                            // the toast off an activity that is closing.
                            showToast(getString(R.string.toast_subtitle, week, week - 1, week, week - 1,
                                    currentWeekDay), 6);
                        }
                    }
                };
                spannable.setSpan(span, subtitleText.length() - 1, subtitleText.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the ClickableSpan receive taps on the TextView.
                binding.subtitle.setMovementMethod(LinkMovementMethod.getInstance());
                binding.subtitle.setText(spannable);
            } else {
                binding.subtitle.setText(subtitle);
            }
        } else {
            binding.subtitle.setText(subtitle);
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    protected void showToast(String text, int duration) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(text, duration, true);
        }
    }

    //region Articles

    private void onClickRedMoreArticle(String articleId) {
        startActivity(ArticleDetailActivity.getIntent(getContext(), articleId));
    }

    private void onClickWeekDayVideo(WeekPage.WeekDay weekDay) {
        // Days without a video, or null days, are ignored. If no app can handle the link, a toast
        // reports the error and the activity is not started.
        if (weekDay != null && weekDay.isVideo()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weekDay.getVideoLink())));
            } catch (ActivityNotFoundException e) {
                showToast(R.string.error_open_video);
            }
        }
    }
    //endregion

    //region Today button
    public void onClickToday() {
        if (binding != null) {
            // Ignored while the download panel is showing. Otherwise it rebuilds the current week
            // and scrolls to today's card.
            if (binding.layoutDownloadProgress.getVisibility() != View.VISIBLE) {
                updateUI(true);
            }
        }
    }
    //endregion

    //region Introduction guide of app

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The menu-visibility flag is the only foreground signal here. Becoming visible shows a
        // guide that is waiting.
        isForeground = menuVisible;
        if (isForeground && showIntroGuidePending) {
            showAppIntroGuide();
        }
    }

    public void showAppIntroGuide() {
        // Only show the intro once the offline data is ready and the page is in front,
        // otherwise keep it pending.
        if (binding != null && binding.layoutDownloadProgress.getVisibility() != View.VISIBLE && isForeground) {
            // Set before the first step, so that scrolls elsewhere stand down for the whole guide.
            showingIntroGuide = true;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).closeDrawer();
            }
            // Intro guide config
            MaterialIntroConfiguration config = new MaterialIntroConfiguration();
            config.setFocusGravity(FocusGravity.CENTER);
            config.setFocusType(Focus.MINIMUM);
            config.setDelayMillis(100);
            config.setDismissOnTouch(true);

            View view;
            // The first step targets the baby size card if it is visible, and topViewBabySizeCard
            // otherwise.
            if (binding.babySizeCard.getVisibility() == View.VISIBLE) {
                view = binding.babySizeCard;
            } else {
                view = binding.topViewBabySizeCard;
            }
            binding.nestedScrollView.post(() -> binding.nestedScrollView.scrollTo(0, 0));
            int daysGone = babyInfoProvider.getPregnancyDaysGone();
            // A provider value of -999 is shown as 0 days gone, which gives 280 days left.
            if (daysGone == -999) {
                daysGone = 0;
            }
            int daysLeft = 280 - daysGone;
            int week = babyInfoProvider.getPregnancyWeek();
            int day = babyInfoProvider.getPregnancyWeekDay();
            // A week below 0 is shown as week 1 day 1, and a week above 40 as week 40 day 7. Week
            // 0 passes unchanged.
            if (week < 0) {
                week = 1;
                day = 1;
            } else if (week > 40) {
                week = 40;
                day = 7;
            }
            // The text arguments are days left, days gone, week - 1, day and week. For example,
            // 150 days gone in week 22 on day 3 gives 130, 150, 21, 3, 22.
            showAppIntroForView(view,
                    getString(R.string.intro_text_week_cards, daysLeft, daysGone, week - 1, day, week),
                    ID_INTRO_WEEK_CARDS, config);
            // The guide is recorded as shown as soon as the first step is requested, not when it
            // finishes.
            showIntroGuidePending = false;
            AppDatabaseUtils.setAppInfoGuideShown(true);
        } else {
            // setMenuVisibility(true), or initWeekPageView after it builds the page, retries the
            // guide.
            showIntroGuidePending = true;
        }
    }

    /**
     * Builds one guide step around view. setIdempotent with the usage id lets the library skip a
     * step it has already shown, and the listener runs when the step is dismissed. Exceptions
     * during setup are swallowed.
     */
    private void showAppIntroForView(View view, String text, String id, MaterialIntroConfiguration config) {
        try {
            new MaterialIntroView.Builder(getActivity())
                    .setConfiguration(config)
                    .setIdempotent(true)
                    .enableIcon(true)
                    .setShape(ShapeType.CIRCLE)
                    .setInfoText(text)
                    .setTarget(view)
                    .setUsageId(id)
                    .performClick(false)
                    .setListener(materialIntroViewId -> {
                        // After the first step, the view scrolls over 300 ms to 40 pixels above
                        // the day 1 card. 600 ms later it shows the second step there, but only if
                        // the fragment is still in the foreground; otherwise the guide ends.
                        switch (materialIntroViewId) {
                            case ID_INTRO_WEEK_CARDS:
                                binding.nestedScrollView.post(() -> {
                                    ObjectAnimator.ofInt(binding.nestedScrollView, "scrollY",
                                            binding.layoutDay1.rootLayout.getTop() - 40).setDuration(300).start();

                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        if (isForeground) {
                                            try {
                                                // Reuses the first step's configuration. Any failure
                                                // here is swallowed.
                                                showAppIntroForView(binding.layoutDay1.centerViewCard,
                                                        getString(R.string.intro_text_day1_card),
                                                        ID_INTRO_1ST_DAY, config);
                                            } catch (Exception ex) {

                                            }
                                        } else {
                                            showingIntroGuide = false;
                                        }
                                    }, 600);
                                });
                                break;
                            // After the second step, the view scrolls back to the top. 300 ms
                            // later it tells MainActivity the guide finished, if the fragment is
                            // still in the foreground, and clears showingIntroGuide so automatic
                            // scrolling resumes.
                            case ID_INTRO_1ST_DAY:
                                binding.nestedScrollView.post(() -> {
                                    ObjectAnimator.ofInt(binding.nestedScrollView, "scrollY", 0).setDuration(300)
                                            .start();

                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        if (isForeground && getActivity() instanceof MainActivity) {
                                            ((MainActivity) getActivity()).onWeekPageIntroGuideShowed();
                                        }
                                        showingIntroGuide = false;
                                    }, 300);
                                });
                                break;
                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }
    //endregion
}
