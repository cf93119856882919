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

import com.google.gson.j_2;

import java.util.List;

import w5.l_2;

import x6.a_2;
import x6.b_2;
import x6.f_2;
import x6.h_2;
import x6.o_2;
import x6.s_2;
import x6.t_2;

/**
 * Endpoints for accounts whose session holds an email; ApiRouter picks these over GuestApiService
 * in that case. Most methods have a twin in GuestApiService with the same signature and a path
 * prefixed by "guest/". A signature changed here usually needs the same change there and in
 * ApiRouter.
 */
public interface ApiService {
    // User
    @o_2("guest/user/migrateToActualUser")
    l_2<RestResponse<RegisterUserResponse>> migrateGuestUser(@a_2 User user);

    @o_2("user/update")
    l_2<RestResponse<j_2>> updateUser(@a_2 User user);

    @o_2("user/language")
    l_2<RestResponse<j_2>> saveUserLanguage(@a_2 SaveUserLanguageRequest request);

    @o_2("user/register_push_notification")
    l_2<RestResponse<j_2>> registerPushNotification(@a_2 RegisterPushNotificationRequest request);

    @f_2("user/authenticate")
    l_2<RestResponse<j_2>> authenticate();

    @o_2("logout")
    l_2<RestResponse<j_2>> logout(@a_2 LogoutRequest request);

    /**
     * forgotPassword through verifyAccessCode have no guest twin. ApiRouter always sends them
     * here, whatever the login state.
     */
    @o_2("forgot_password")
    l_2<RestResponse<j_2>> forgotPassword(@a_2 ForgotPasswordRequest request);

    @o_2("check_user_login")
    l_2<RestResponse<j_2>> checkUserLogin(@a_2 CheckUserLoginRequest request);

    @o_2("reset_password")
    l_2<RestResponse<j_2>> resetPassword(@a_2 ResetPasswordRequest request);

    @o_2("register")
    l_2<RestResponse<RegisterUserResponse>> register(@a_2 RegisterUserRequest request);

    @o_2("login")
    l_2<RestResponse<LoginResponse>> login(@a_2 LoginRequest request);

    @o_2("verify_access_code")
    l_2<RestResponse<j_2>> verifyAccessCode(@a_2 VerifyMasterCodeRequest request);

    /**
     * Takes no argument, unlike the other calls carrying the same annotation. ApiRouter sends it
     * here even for guests.
     */
    @o_2("user/isMigrated")
    l_2<RestResponse<j_2>> isMigrated();

    @o_2("user/review")
    l_2<RestResponse<j_2>> submitReview(@a_2 FeedbackRatingRequest request);

    // Cycle
    @o_2("cycle/get")
    l_2<RestResponse<List<Cycle>>> getCycles(@a_2 GetCyclesRequest request);

    /**
     * The list is sent as given. Neither this nor ApiRouter splits, filters or checks it for
     * emptiness.
     */
    @o_2("cycle/save")
    l_2<RestResponse<j_2>> saveCycles(@a_2 List<Cycle> cycles);

    @o_2("cycle/remove")
    l_2<RestResponse<j_2>> removeCycles(@a_2 DeleteCyclesRequest request);

    /**
     * Takes no argument, so which records go is decided only by the service the call reaches.
     */
    @b_2("cycle/remove_all")
    l_2<RestResponse<j_2>> removeAllCycles();

    // Reminders
    @o_2("reminders/update")
    l_2<RestResponse<j_2>> updateReminders(@a_2 Reminders reminders);

    // Cycle Basic Info
    @o_2("cycle_basic_info/update")
    l_2<RestResponse<j_2>> updateCycleBasicInfo(@a_2 CycleBasicInfo request);

    // Pregnancy Info
    @f_2("pregnancy_info/get")
    l_2<RestResponse<List<PregnancyInfo>>> getPregnancyInfo();

    /**
     * Saves one record per call. For several records, call it repeatedly.
     */
    @o_2("pregnancy_info/save")
    l_2<RestResponse<j_2>> savePregnancyInfo(@a_2 PregnancyInfo pregnancyInfo);

    /**
     * Declared as DELETE with hasBody = true because the method also takes a request object. Keep
     * the flag and the parameter together. The guest twin is declared the same way.
     */
    @h_2(method = "DELETE", path = "pregnancy_info/remove", hasBody = true)
    l_2<RestResponse<j_2>> removePregnancyInfo(@a_2 DeletePregnancyInfoRequest request);

    // Day Records
    @o_2("day_record/save")
    l_2<RestResponse<j_2>> saveDayRecord(@a_2 DayRecord dayRecord);

    /**
     * Uses the same annotation as the saving calls but returns a list, so the filter travels in
     * the request object.
     */
    @o_2("day_record/get")
    l_2<RestResponse<List<DayRecord>>> getDayRecords(@a_2 GetDayRecordsRequest request);

    /**
     * Takes no request, unlike getDayRecords.
     */
    @o_2("day_record/oldest")
    l_2<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord();

    // Course
    @f_2("course/{id}")
    l_2<RestResponse<Course>> getCourse(@s_2("id") int courseId);

    /**
     * The int travels under the name "accessType" exactly as passed, with no range check here.
     */
    @f_2("course/all")
    l_2<RestResponse<List<Course>>> getAllCourses(@t_2("accessType") int accessType);

    @o_2("course/chapter/content")
    l_2<RestResponse<CourseChapterResponse>> getCourseChapterContent(@a_2 CourseChapterRequest request);

    // Course Progress
    @o_2("course/chapter/history/save")
    l_2<RestResponse<j_2>> saveCourseChapterHistory(@a_2 CourseCompleteHistory courseCompleteHistory);

    /**
     * Takes no argument, unlike the save call that feeds it.
     */
    @f_2("course/chapter/history")
    l_2<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory();

    // Bulk
    @o_2("day_record/save/bulk")
    l_2<RestResponse<j_2>> saveDayRecordsBulk(@a_2 List<DayRecord> dayRecords);
}
