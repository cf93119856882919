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
 * Guest counterpart of ApiService, chosen by ApiRouter when the session has no email. Every path
 * starts with "guest/". It has createGuestUser, which ApiService lacks. It has no login,
 * registration, password, review or migration calls.
 */
public interface GuestApiService {
    /**
     * Differs from ApiService.authenticate only by the path prefix. Keep both annotations in step.
     */
    @f_2("guest/user/authenticate")
    l_2<RestResponse<j_2>> authenticate();

    @o_2("guest/user/update")
    l_2<RestResponse<j_2>> updateUser(@a_2 User user);

    @o_2("guest/user/language")
    l_2<RestResponse<j_2>> saveUserLanguage(@a_2 SaveUserLanguageRequest request);

    @o_2("guest/user/register_push_notification")
    l_2<RestResponse<j_2>> registerPushNotification(@a_2 RegisterPushNotificationRequest request);

    @o_2("guest/logout")
    l_2<RestResponse<j_2>> logout(@a_2 LogoutRequest request);

    /**
     * ApiRouter calls this whatever the login state.
     */
    @o_2("guest/user/create")
    l_2<RestResponse<RegisterUserResponse>> createGuestUser(@a_2 RegisterUserRequest request);

    @o_2("guest/cycle/get")
    l_2<RestResponse<List<Cycle>>> getCycles(@a_2 GetCyclesRequest request);

    @o_2("guest/cycle/save")
    l_2<RestResponse<j_2>> saveCycles(@a_2 List<Cycle> cycles);

    @o_2("guest/cycle/remove")
    l_2<RestResponse<j_2>> removeCycles(@a_2 DeleteCyclesRequest request);

    /**
     * Takes no argument, so the set removed is whatever the guest endpoint covers.
     */
    @b_2("guest/cycle/remove_all")
    l_2<RestResponse<j_2>> removeAllCycles();

    @o_2("guest/cycle_basic_info/update")
    l_2<RestResponse<j_2>> updateCycleBasicInfo(@a_2 CycleBasicInfo request);

    @f_2("guest/pregnancy_info/get")
    l_2<RestResponse<List<PregnancyInfo>>> getPregnancyInfo();

    @o_2("guest/pregnancy_info/save")
    l_2<RestResponse<j_2>> savePregnancyInfo(@a_2 PregnancyInfo pregnancyInfo);

    /**
     * Same DELETE-with-body pairing as in ApiService. Keep hasBody and the request parameter
     * together.
     */
    @h_2(method = "DELETE", path = "guest/pregnancy_info/remove", hasBody = true)
    l_2<RestResponse<j_2>> removePregnancyInfo(@a_2 DeletePregnancyInfoRequest request);

    @o_2("guest/day_record/save")
    l_2<RestResponse<j_2>> saveDayRecord(@a_2 DayRecord dayRecord);

    @o_2("guest/day_record/get")
    l_2<RestResponse<List<DayRecord>>> getDayRecords(@a_2 GetDayRecordsRequest request);

    @o_2("guest/day_record/oldest")
    l_2<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord();

    /**
     * The list is sent whole, exactly as ApiRouter receives it.
     */
    @o_2("guest/day_record/save/bulk")
    l_2<RestResponse<j_2>> saveDayRecordsBulk(@a_2 List<DayRecord> dayRecords);

    @o_2("guest/reminders/update")
    l_2<RestResponse<j_2>> updateReminders(@a_2 Reminders reminders);

    /**
     * The string "id" given with courseId repeats the {id} placeholder in the path. The two
     * spellings must stay equal.
     */
    @f_2("guest/course/{id}")
    l_2<RestResponse<Course>> getCourse(@s_2("id") int courseId);

    /**
     * The int travels under the name "accessType", as in ApiService.
     */
    @f_2("guest/course/all")
    l_2<RestResponse<List<Course>>> getAllCourses(@t_2("accessType") int accessType);

    @o_2("guest/course/chapter/content")
    l_2<RestResponse<CourseChapterResponse>> getCourseChapterContent(@a_2 CourseChapterRequest request);

    @o_2("guest/course/chapter/history/save")
    l_2<RestResponse<j_2>> saveCourseChapterHistory(@a_2 CourseCompleteHistory courseCompleteHistory);

    @f_2("guest/course/chapter/history")
    l_2<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory();
}
