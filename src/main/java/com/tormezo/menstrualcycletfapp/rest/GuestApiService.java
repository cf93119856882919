/*
 * Declares the guest-side Retrofit endpoints. Each method shared with ApiService keeps the same
 * HTTP method and payload types and maps to the same path with a guest/ prefix. The calls that
 * ApiRouter sends only to ApiService are absent, and createGuestUser is added. ApiRouter uses
 * these methods when isLoggedIn returns false, and always for createGuestUser.
 */
package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Names and signatures of the shared calls match ApiService exactly, which lets ApiRouter swap the
 * receiver inside a single ternary expression.
 */
public interface GuestApiService {
    /**
     * Parameterless GET, mirroring the main authenticate.
     */
    @GET("guest/user/authenticate")
    Observable<RestResponse<JsonObject>> authenticate();

    /**
     * Same User body as the main update, posted under guest/user/.
     */
    @POST("guest/user/update")
    Observable<RestResponse<JsonObject>> updateUser(@Body User user);

    @POST("guest/user/language")
    Observable<RestResponse<JsonObject>> saveUserLanguage(@Body SaveUserLanguageRequest request);

    @POST("guest/user/register_push_notification")
    Observable<RestResponse<JsonObject>> registerPushNotification(@Body RegisterPushNotificationRequest request);

    /**
     * Lives at guest/logout, not under guest/user/, matching the root-level logout of ApiService.
     */
    @POST("guest/logout")
    Observable<RestResponse<JsonObject>> logout(@Body LogoutRequest request);

    /**
     * The only method here with no main-interface twin; it shares RegisterUserRequest and
     * RegisterUserResponse with ApiService.register.
     */
    @POST("guest/user/create")
    Observable<RestResponse<RegisterUserResponse>> createGuestUser(@Body RegisterUserRequest request);

    /**
     * Cycle calls keep the main interface's request types, so callers build the same objects for
     * either side.
     */
    @POST("guest/cycle/get")
    Observable<RestResponse<List<Cycle>>> getCycles(@Body GetCyclesRequest request);

    @POST("guest/cycle/save")
    Observable<RestResponse<JsonObject>> saveCycles(@Body List<Cycle> cycles);

    @POST("guest/cycle/remove")
    Observable<RestResponse<JsonObject>> removeCycles(@Body DeleteCyclesRequest request);

    @DELETE("guest/cycle/remove_all")
    Observable<RestResponse<JsonObject>> removeAllCycles();

    @POST("guest/cycle_basic_info/update")
    Observable<RestResponse<JsonObject>> updateCycleBasicInfo(@Body CycleBasicInfo request);

    @GET("guest/pregnancy_info/get")
    Observable<RestResponse<List<PregnancyInfo>>> getPregnancyInfo();

    @POST("guest/pregnancy_info/save")
    Observable<RestResponse<JsonObject>> savePregnancyInfo(@Body PregnancyInfo pregnancyInfo);

    @HTTP(method = "DELETE", path = "guest/pregnancy_info/remove", hasBody = true)
    Observable<RestResponse<JsonObject>> removePregnancyInfo(@Body DeletePregnancyInfoRequest request);

    @POST("guest/day_record/save")
    Observable<RestResponse<JsonObject>> saveDayRecord(@Body DayRecord dayRecord);

    /**
     * A POST carrying the filter object, as on the main side.
     */
    @POST("guest/day_record/get")
    Observable<RestResponse<List<DayRecord>>> getDayRecords(@Body GetDayRecordsRequest request);

    @POST("guest/day_record/oldest")
    Observable<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord();

    /**
     * One request carries the whole list of day records.
     */
    @POST("guest/day_record/save/bulk")
    Observable<RestResponse<JsonObject>> saveDayRecordsBulk(@Body List<DayRecord> dayRecords);

    @POST("guest/reminders/update")
    Observable<RestResponse<JsonObject>> updateReminders(@Body Reminders reminders);

    /**
     * courseId fills {id}, e.g. 3 gives guest/course/3.
     */
    @GET("guest/course/{id}")
    Observable<RestResponse<Course>> getCourse(@Path("id") int courseId);

    /**
     * accessType is appended as a query parameter exactly as on the main endpoint.
     */
    @GET("guest/course/all")
    Observable<RestResponse<List<Course>>> getAllCourses(@Query("accessType") int accessType);

    @POST("guest/course/chapter/content")
    Observable<RestResponse<CourseChapterResponse>> getCourseChapterContent(@Body CourseChapterRequest request);

    /**
     * Saves progress on the guest side only; records saved here are read back through the guest
     * history GET.
     */
    @POST("guest/course/chapter/history/save")
    Observable<RestResponse<JsonObject>> saveCourseChapterHistory(@Body CourseCompleteHistory courseCompleteHistory);

    @GET("guest/course/chapter/history")
    Observable<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory();
}
