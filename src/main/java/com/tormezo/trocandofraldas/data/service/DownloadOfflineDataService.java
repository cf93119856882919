/*
 * Downloads offline content in two phases: first each week page from 3 to 40 that is not yet
 * stored, then each article those stored pages reference. Each phase is a chain of recursive
 * calls. A request's success callback stores the result and starts the next item, so within a run
 * only one request is in flight, and the work continues on RxJava threads after onHandleIntent
 * returns. The static isDownloading flag is read by startService to avoid a second start. Week
 * progress and the week-phase result are broadcast under one action, but the article phase
 * broadcasts nothing.
 */
package com.tormezo.trocandofraldas.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.garrovan.tfbasic.data.database.ArticleProvider;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.tormezo.pregnancytracker.data.model.Article;
import com.garrovan.tfbasic.data.rest.Api;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.database.WeekPageProvider;
import com.tormezo.trocandofraldas.data.model.WeekPage;
import com.tormezo.trocandofraldas.data.rest.AppApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public class DownloadOfflineDataService extends IntentService {

    /**
     * Broadcast contract: every intent uses the DOWNLOAD_OFFLINE_DATA_EVENTS action, and
     * EXTRA_EVENT says whether it is a progress or a result event. The other extras carry the
     * percentage, or the success flag and error message.
     */
    public static final String EVENT_DOWNLOAD_PROGRESS = "event_download_progress";
    public static final String EVENT_DOWNLOAD_RESULT = "event_download_result";
    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_EVENT_PROGRESS = "extra_progress";
    public static final String EXTRA_EVENT_RESULT_SUCCESS = "extra_result_success";
    public static final String EXTRA_EVENT_RESULT_ERROR_MESSAGE = "extra_result_error_message";
    public static final String DOWNLOAD_OFFLINE_DATA_EVENTS = "download_offline_data_events";

    private static final String TAG = DownloadOfflineDataService.class.getSimpleName();

    /**
     * Static so startService can read it without an instance; set true when a request is issued
     * and false when a chain ends or fails.
     */
    private static boolean isDownloading;

    private AppApi appApi;
    private Api api;

    /**
     * Kept separate per phase so ending the week phase disposes only week requests.
     */
    private CompositeDisposable weekPageSubscriptions = new CompositeDisposable();
    private CompositeDisposable articleSubscriptions = new CompositeDisposable();

    public DownloadOfflineDataService() {
        super("DownloadOfflineDataService");
    }

    public static void startService(Context context) {
        // Skips the start while a chain is running; otherwise onHandleIntent still decides whether
        // anything is missing.
        if (!isDownloading) {
            context.startService(new Intent(context, DownloadOfflineDataService.class));
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            appApi = Injector.INSTANCE.appComponent().appApi();
            api = Injector.INSTANCE.appComponent().api();
            // Week pages come first because the article list is built from stored week pages; if
            // both are complete, nothing is requested and no result is broadcast.
            if (!WeekPageProvider.isAllWeekPagesExist()){
                fetchAllWeekPages(3);
            } else if (!ArticleProvider.isAllArticlesExist()){
                fetchAllArticles();
            }
        }
    }

    private void fetchAllWeekPages(int week){
        // Past week 40 every page is stored, so it reports success and moves on to articles.
        // Example: a run that finds weeks 3 to 40 stored recurses straight to 41.
        if (week > 40) {
            onResult(true, null);
            fetchAllArticles();
            return;
        }
        // Weeks below 4 collapse to 3, the first page kept.
        if (week < 4){
            week = 3;
        }

        // Stored pages are skipped without a request, so a rerun resumes at the first missing
        // week.
        if (week == 3 && WeekPageProvider.isWeekPageExist(3)){
            fetchAllWeekPages(4);
        } else if (WeekPageProvider.isWeekPageExist(week)){
            fetchAllWeekPages(week + 1);
        } else {
            isDownloading = true;

            // Integer percentage of 40 weeks: week 3 gives 7, week 10 gives 25, week 40 gives 100.
            sendProgress(week * 100 / 40);

            final int finalWeek = week;

            // Week 3 is requested with its own parameter string rather than its number;
            // updateWeekPageData still stores it as week 3.
            final String weekAPIParamStr = week == 3 ? "1a3" : String.valueOf(week);

            weekPageSubscriptions.add(appApi.getWeekPage(weekAPIParamStr)
                    .observeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        // A successful response with no data still advances, so that week stays
                        // missing and a later run requests it again.
                        if (response != null &&
                                !response.isError()){
                            if (response.getData() != null) {
                                WeekPage weekPage = response.getData();
                                updateWeekPageData(weekPage, finalWeek);
                                WeekPageProvider.addWeekPage(weekPage);
                            }
                            fetchAllWeekPages(finalWeek + 1);
                        } else {
                            // An error response ends the week chain here; pages already stored are
                            // kept.
                            onResult(false, getString(R.string.msg_server_error));
                        }
                    }, throwable -> {
                        String errorMessage;
                        // SSLHandshakeException is checked first because it is a subclass of
                        // IOException; any other error falls back to its own message.
                        if (throwable instanceof SSLHandshakeException) {
                            errorMessage = getString(R.string.msg_certificate_error);
                        } else if (throwable instanceof IOException) {
                            errorMessage = getString(R.string.msg_newtork_error);
                        } else {
                            errorMessage = throwable.getLocalizedMessage();
                        }
                        onResult(false, errorMessage);
                        throwable.printStackTrace();
                    }));
        }
    }

    /**
     * Replaces the week number and every day card title with local strings. Week 3 uses its own
     * label. Only the cards and day entries that are present get a title.
     */
    private void updateWeekPageData(WeekPage weekPage, int week) {
        weekPage.setWeek(week);
        String weekStr = week == 3 ? getString(R.string.pre_starting_week_format_1) : String.valueOf(week);
        // Day 1 goes on the first box title, set before the cards check so it is present even when
        // the page has no cards.
        weekPage.setFirstboxTitle(getString(R.string.day_card_title, 1, weekStr));
        WeekPage.Day days = weekPage.getCards() != null ? weekPage.getCards().getDay() : null;
        if (days == null) {
            return;
        }
        if (days.getDay2() != null) {
            days.getDay2().setTitle(getString(R.string.day_card_title, 2, weekStr));
        }
        if (days.getDay3() != null) {
            days.getDay3().setTitle(getString(R.string.day_card_title, 3, weekStr));
        }
        if (days.getDay4() != null) {
            days.getDay4().setTitle(getString(R.string.day_card_title, 4, weekStr));
        }
        if (days.getDay5() != null) {
            days.getDay5().setTitle(getString(R.string.day_card_title, 5, weekStr));
        }
        if (days.getDay6() != null) {
            days.getDay6().setTitle(getString(R.string.day_card_title, 6, weekStr));
        }
        if (days.getDay7() != null) {
            days.getDay7().setTitle(getString(R.string.day_card_title, 7, weekStr));
        }
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(DOWNLOAD_OFFLINE_DATA_EVENTS);
        intent.putExtra(EXTRA_EVENT, EVENT_DOWNLOAD_PROGRESS);
        intent.putExtra(EXTRA_EVENT_PROGRESS, progress);
        sendBroadcast(intent);
    }

    /**
     * Ends the week phase: clears the flag, cancels pending week requests and broadcasts the
     * outcome.
     */
    private void onResult(boolean success, String errorMessage) {
        isDownloading = false;

        weekPageSubscriptions.dispose();
        sendResult(success, errorMessage);
    }

    private void sendResult(boolean success, String errorMessage) {
        Intent intent = new Intent(DOWNLOAD_OFFLINE_DATA_EVENTS);
        intent.putExtra(EXTRA_EVENT, EVENT_DOWNLOAD_RESULT);
        intent.putExtra(EXTRA_EVENT_RESULT_SUCCESS, success);
        intent.putExtra(EXTRA_EVENT_RESULT_ERROR_MESSAGE, errorMessage);
        sendBroadcast(intent);
    }

    private void fetchAllArticles() {

        UserLogin userLogin = Injector.INSTANCE.appComponent().userLogin();
        BabyInfoProvider babyInfoProvider = Injector.INSTANCE.appComponent().babyInfoProvider();

        // For a logged-in user, articles start at the current pregnancy week clamped to 3..40;
        // otherwise at week 4.
        int startWeek;
        if (userLogin.isLogin()){
            startWeek = babyInfoProvider.getPregnancyWeek();
            if (startWeek < 4){
                startWeek = 3;
            }
            if (startWeek > 40){
                startWeek = 40;
            }
        } else {
            startWeek = 4;
        }

        // Order runs from startWeek up to 40, then back down from startWeek - 1 to 3. Example:
        // startWeek 10 queues weeks 10..40, then 9..3, so articles near the current week come
        // first. Missing week pages add nothing.
        List<String> articleIds = new ArrayList<>();
        for (int week = startWeek; week <= 40; week++){
            WeekPage weekPage = WeekPageProvider.getWeekPage(week);
            if (weekPage != null){
                articleIds.addAll(weekPage.getAllArticleIds());
            }
        }
        for (int week = startWeek - 1; week >= 3; week--){
            WeekPage weekPage = WeekPageProvider.getWeekPage(week);
            if (weekPage != null){
                articleIds.addAll(weekPage.getAllArticleIds());
            }
        }

        fetchArticle(0, articleIds);

    }

    private void fetchArticle(int pos, List<String> articleIds) {
        if (pos >= 0){
            // End of list: clears the flag, cancels article requests and marks all articles
            // present, so onHandleIntent skips this phase next time.
            if (pos >= articleIds.size()){

                isDownloading = false;

                articleSubscriptions.dispose();

                ArticleProvider.setAllArticlesExist();
            } else {
                String articleId = articleIds.get(pos);
                // Stored ids, including an id listed a second time, are passed over without a
                // request.
                if (ArticleProvider.isArticleExist(articleId)){
                    fetchArticle(pos + 1, articleIds);
                } else {
                    isDownloading = true;
                    articleSubscriptions.add(api.getArticle(articleId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                if (response != null &&
                                        !response.isError()){
                                    if (response.getData() != null) {
                                        Article article = response.getData();
                                        article.setArticleId(articleId);
                                        ArticleProvider.addArticle(article);
                                    }
                                    fetchArticle(pos + 1, articleIds);
                                } else {
                                    // An error response stops the chain silently: nothing is
                                    // broadcast and the all-articles mark is not set, so a later
                                    // run can retry the missing ids.
                                    isDownloading = false;
                                }
                            }, throwable -> {
                                isDownloading = false;
                                throwable.printStackTrace();
                            }));
                }
            }
        }
    }



}
