/*
 * Both calls return an Observable of a RestResponse wrapper, and callers check it for success and
 * data.
 */
package com.tormezo.pregnancytracker.data.rest;

import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service of the pregnancy tracker: the week guide pages and the articles they link, which
 * the tracker keeps in PregnancyTracker.db once fetched. Built by RestModule and handed out by
 * AppComponent.getRestApi().
 */
public interface RestApi {

    /** The guide page of a week from 3 to 40 (the weeks before 4 share the page of week 3). */
    @GET("pregnancy_tracker/week/{week}")
    Observable<RestResponse<WeekPage>> getWeekPage(@Path("week") int week);

    /**
     * The id becomes a path segment. The caller sets it on the returned Article before storing it.
     */
    @GET("pregnancy_tracker/article/{articleId}")
    Observable<RestResponse<Article>> getArticle(@Path("articleId") String articleId);
}
