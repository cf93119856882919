/*
 * Declares the Retrofit endpoints of the main backend for users, cycles, reminders, pregnancy
 * info, day records and courses. Each method maps to an HTTP method and a path resolved against
 * the Retrofit base URL. @Body arguments are serialized into the request body, @Path fills a URL
 * segment and @Query adds a query parameter. Every method returns an Observable of RestResponse
 * wrapping either a typed model or a raw JsonObject. ApiRouter calls all of these, choosing per
 * call between this interface and GuestApiService.
 */
package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.CheckUserLoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.request.FeedbackRatingRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ForgotPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ResetPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.request.VerifyMasterCodeRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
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
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it from the host root.
 */
public interface ApiService {
    // User
    @POST("guest/user/migrateToActualUser")
    Observable<RestResponse<RegisterUserResponse>> migrateGuestUser(@Body User user);

    /**
     * Posts the User model itself as the body rather than a request wrapper; the guest twin posts
     * the same type to guest/user/update.
     */
    @POST("user/update")
    Observable<RestResponse<JsonObject>> updateUser(@Body User user);

    @POST("user/language")
    Observable<RestResponse<JsonObject>> saveUserLanguage(@Body SaveUserLanguageRequest request);

    @POST("user/register_push_notification")
    Observable<RestResponse<JsonObject>> registerPushNotification(@Body RegisterPushNotificationRequest request);

    /**
     * Parameterless GET, so the request has neither body nor query.
     */
    @GET("user/authenticate")
    Observable<RestResponse<JsonObject>> authenticate();

    /**
     * Logout sits at the root of the base path, not under user/, and takes its own request object
     * as the body.
     */
    @POST("logout")
    Observable<RestResponse<JsonObject>> logout(@Body LogoutRequest request);

    /**
     * forgot_password through verify_access_code also sit at the root rather than under user/, and
     * none of them has a guest counterpart.
     */
    @POST("forgot_password")
    Observable<RestResponse<JsonObject>> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("check_user_login")
    Observable<RestResponse<JsonObject>> checkUserLogin(@Body CheckUserLoginRequest request);

    @POST("reset_password")
    Observable<RestResponse<JsonObject>> resetPassword(@Body ResetPasswordRequest request);

    @POST("register")
    Observable<RestResponse<RegisterUserResponse>> register(@Body RegisterUserRequest request);

    @POST("login")
    Observable<RestResponse<LoginResponse>> login(@Body LoginRequest request);

    @POST("verify_access_code")
    Observable<RestResponse<JsonObject>> verifyAccessCode(@Body VerifyMasterCodeRequest request);

    @POST("user/isMigrated")
    Observable<RestResponse<JsonObject>> isMigrated();

    /**
     * The review request is posted as the body; the reply is left as an untyped JsonObject.
     */
    @POST("user/review")
    Observable<RestResponse<JsonObject>> submitReview(@Body FeedbackRatingRequest request);

    // Cycle
    @POST("cycle/get")
    Observable<RestResponse<List<Cycle>>> getCycles(@Body GetCyclesRequest request);

    /**
     * The list itself is the body, so any number of cycles travels in one request.
     */
    @POST("cycle/save")
    Observable<RestResponse<JsonObject>> saveCycles(@Body List<Cycle> cycles);

    @POST("cycle/remove")
    Observable<RestResponse<JsonObject>> removeCycles(@Body DeleteCyclesRequest request);

    @DELETE("cycle/remove_all")
    Observable<RestResponse<JsonObject>> removeAllCycles();

    // Reminders
    @POST("reminders/update")
    Observable<RestResponse<JsonObject>> updateReminders(@Body Reminders reminders);

    // Cycle Basic Info
    @POST("cycle_basic_info/update")
    Observable<RestResponse<JsonObject>> updateCycleBasicInfo(@Body CycleBasicInfo request);

    // Pregnancy Info
    @GET("pregnancy_info/get")
    Observable<RestResponse<List<PregnancyInfo>>> getPregnancyInfo();

    /**
     * Saves one PregnancyInfo per request; getPregnancyInfo returns a list of them.
     */
    @POST("pregnancy_info/save")
    Observable<RestResponse<JsonObject>> savePregnancyInfo(@Body PregnancyInfo pregnancyInfo);

    @HTTP(method = "DELETE", path = "pregnancy_info/remove", hasBody = true)
    Observable<RestResponse<JsonObject>> removePregnancyInfo(@Body DeletePregnancyInfoRequest request);

    // Day Records
    @POST("day_record/save")
    Observable<RestResponse<JsonObject>> saveDayRecord(@Body DayRecord dayRecord);

    /**
     * Uses POST so that the GetDayRecordsRequest filter travels in the body rather than in the
     * URL.
     */
    @POST("day_record/get")
    Observable<RestResponse<List<DayRecord>>> getDayRecords(@Body GetDayRecordsRequest request);

    @POST("day_record/oldest")
    Observable<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord();

    // Course
    @GET("course/{id}")
    Observable<RestResponse<Course>> getCourse(@Path("id") int courseId);

    @GET("course/all")
    Observable<RestResponse<List<Course>>> getAllCourses(@Query("accessType") int accessType);

    /**
     * Chapter content is fetched with a POST whose body names the chapter through
     * CourseChapterRequest.
     */
    @POST("course/chapter/content")
    Observable<RestResponse<CourseChapterResponse>> getCourseChapterContent(@Body CourseChapterRequest request);

    // Course Progress
    @POST("course/chapter/history/save")
    Observable<RestResponse<JsonObject>> saveCourseChapterHistory(@Body CourseCompleteHistory courseCompleteHistory);

    /**
     * Parameterless GET returning the full list of completion records in one response.
     */
    @GET("course/chapter/history")
    Observable<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory();

    // Bulk
    @POST("day_record/save/bulk")
    Observable<RestResponse<JsonObject>> saveDayRecordsBulk(@Body List<DayRecord> dayRecords);
}
