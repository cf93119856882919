package com.tormezo.trocandofraldas.data.rest;

import com.garrovan.tfbasic.data.rest.RestResponse;
import com.tormezo.trocandofraldas.data.model.ChangeWeekResponse;
import com.tormezo.trocandofraldas.data.model.PregnancyDayResponse;
import com.tormezo.trocandofraldas.data.model.WeekPage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the app's own host (ApplicationModule.provideApi), written from their
 * callers. The paths of these endpoints are not known: each method has a plain path made from its
 * name, under the same "wp-json/customapi/v2/" root as the data host's interface in this package,
 * and sends its arguments as query parameters, as that interface does.
 */
public interface AppApi {

    /**
     * week is the week's number, or "1a3" for the page of weeks 1 to 3.
     */
    @GET("wp-json/customapi/v2/getWeekPage/")
    Observable<RestResponse<WeekPage>> getWeekPage(@Query("week") String week);

    /**
     * month is 1-12. The reply carries the pregnancy day on the server's count.
     */
    @GET("wp-json/customapi/v2/savePregnancyDate/")
    Observable<RestResponse<PregnancyDayResponse>> savePregnancyDate(@Query("email") String email,
                                                                     @Query("token") String fcmToken,
                                                                     @Query("day") int day,
                                                                     @Query("month") int month,
                                                                     @Query("year") int year);

    /**
     * changeWeekAnyway is "yes" or "no"; with "no" the server may reject the change.
     */
    @GET("wp-json/customapi/v2/changePregnancyWeek/")
    Observable<RestResponse<ChangeWeekResponse>> changePregnancyWeek(@Query("email") String email,
                                                                     @Query("week") String week,
                                                                     @Query("date") String date,
                                                                     @Query("change_week_anyway") String changeWeekAnyway);
}
