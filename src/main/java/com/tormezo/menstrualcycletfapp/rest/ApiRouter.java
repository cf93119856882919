/*
 * Chooses, per call, which of two Retrofit interfaces handles a backend request: ApiService for
 * the main endpoints or GuestApiService for the guest/ ones. The constructor sets the three fields
 * once and no method changes them, so the only state that varies is the session store read through
 * isLoggedIn. Calls declared on both interfaces branch on that check. Calls with no guest
 * counterpart, such as login, register and password reset, go straight to remoteApi, and
 * createGuestUser goes straight to guestApi. Each method returns the interface's Observable
 * unchanged, with no retry, mapping or error handling added here.
 */
package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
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

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Observable;

/**
 * Single entry point for the REST calls. Each call that exists on both services checks isLoggedIn
 * at the moment it is made, so logging in or out redirects later calls without rebuilding this
 * object. An Observable already obtained keeps the service chosen when it was created.
 */
@Singleton
public class ApiRouter {
    /**
     * Main-endpoint interface; it also receives every call that has no guest counterpart, whatever
     * the session state.
     */
    private final ApiService remoteApi;
    /**
     * Guest interface; besides the branched calls, it is the only target of createGuestUser.
     */
    private final GuestApiService guestApi;
    /**
     * Only read, through isLoggedIn, on each branched call; this class never writes to it.
     */
    private final UserSessionPreferences sessionStore;

    /**
     * Construction only stores the three collaborators and issues no request, so building the
     * router has no network effect.
     */
    @Inject
    public ApiRouter(ApiService apiService, GuestApiService guestApiService, UserSessionPreferences sessionStore) {
        this.remoteApi = apiService;
        this.guestApi = guestApiService;
        this.sessionStore = sessionStore;
    }

    // Registered users go to the main endpoints, everyone else to the guest ones.
    public boolean isLoggedIn() { return sessionStore.hasEmail(); }

    /**
     * Sent through remoteApi whatever the login state, even though ApiService maps it to a path
     * under guest/; the User object is passed on as given.
     */
    public Observable<RestResponse<RegisterUserResponse>> migrateGuestUser(User user) { return remoteApi.migrateGuestUser(user); }

    /**
     * Example: with an email stored, this hits user/update; once hasEmail reports false, the same
     * call hits guest/user/update instead.
     */
    public Observable<RestResponse<JsonObject>> updateUser(User user) { return isLoggedIn() ? remoteApi.updateUser(user) : guestApi.updateUser(user); }

    public Observable<RestResponse<JsonObject>> saveUserLanguage(SaveUserLanguageRequest request) { return isLoggedIn() ? remoteApi.saveUserLanguage(request) : guestApi.saveUserLanguage(request); }

    public Observable<RestResponse<JsonObject>> registerPushNotification(RegisterPushNotificationRequest request) { return isLoggedIn() ? remoteApi.registerPushNotification(request) : guestApi.registerPushNotification(request); }

    /**
     * Both variants are parameterless GETs, so the server receives nothing from this method beyond
     * what the HTTP client itself adds to the request.
     */
    public Observable<RestResponse<JsonObject>> authenticate() { return isLoggedIn() ? remoteApi.authenticate() : guestApi.authenticate(); }

    /**
     * Logout is routed by the stored email at the time of the call, so it has to be issued before
     * the session store is cleared; otherwise it goes to guest/logout instead of logout.
     */
    public Observable<RestResponse<JsonObject>> logout(LogoutRequest request) { return isLoggedIn() ? remoteApi.logout(request) : guestApi.logout(request); }

    /**
     * This and the following calls through verifyAccessCode have no guest versions and never
     * consult isLoggedIn.
     */
    public Observable<RestResponse<JsonObject>> forgotPassword(ForgotPasswordRequest request) { return remoteApi.forgotPassword(request); }

    public Observable<RestResponse<JsonObject>> checkUserLogin(CheckUserLoginRequest request) { return remoteApi.checkUserLogin(request); }

    public Observable<RestResponse<JsonObject>> resetPassword(ResetPasswordRequest request) { return remoteApi.resetPassword(request); }

    public Observable<RestResponse<RegisterUserResponse>> register(RegisterUserRequest request) { return remoteApi.register(request); }

    /**
     * Receiving a LoginResponse does not change routing on its own; later branched calls follow
     * only what sessionStore.hasEmail() reports at the moment each one is made.
     */
    public Observable<RestResponse<LoginResponse>> login(LoginRequest request) { return remoteApi.login(request); }

    public Observable<RestResponse<JsonObject>> verifyAccessCode(VerifyMasterCodeRequest request) { return remoteApi.verifyAccessCode(request); }

    /**
     * Like the account calls above, isMigrated and submitReview go to remoteApi even when
     * isLoggedIn would return false.
     */
    public Observable<RestResponse<JsonObject>> isMigrated() { return remoteApi.isMigrated(); }

    public Observable<RestResponse<JsonObject>> submitReview(FeedbackRatingRequest request) { return remoteApi.submitReview(request); }

    /**
     * Every data call from here on repeats the same ternary, so a new one must be declared in both
     * interfaces with matching signatures before it can be routed this way.
     */
    public Observable<RestResponse<List<Cycle>>> getCycles(GetCyclesRequest request) { return isLoggedIn() ? remoteApi.getCycles(request) : guestApi.getCycles(request); }

    /**
     * The whole list goes to Retrofit as the body of a single request; an empty list is sent as it
     * is rather than skipped.
     */
    public Observable<RestResponse<JsonObject>> saveCycles(List<Cycle> cycles) { return isLoggedIn() ? remoteApi.saveCycles(cycles) : guestApi.saveCycles(cycles); }

    public Observable<RestResponse<JsonObject>> removeCycles(DeleteCyclesRequest request) { return isLoggedIn() ? remoteApi.removeCycles(request) : guestApi.removeCycles(request); }

    /**
     * Takes no argument, so the only choice made on the client is main versus guest path; what
     * gets removed is left entirely to the server.
     */
    public Observable<RestResponse<JsonObject>> removeAllCycles() { return isLoggedIn() ? remoteApi.removeAllCycles() : guestApi.removeAllCycles(); }

    public Observable<RestResponse<JsonObject>> updateCycleBasicInfo(CycleBasicInfo cycleBasicInfo) { return isLoggedIn() ? remoteApi.updateCycleBasicInfo(cycleBasicInfo) : guestApi.updateCycleBasicInfo(cycleBasicInfo); }

    public Observable<RestResponse<List<PregnancyInfo>>> getPregnancyInfo() { return isLoggedIn() ? remoteApi.getPregnancyInfo() : guestApi.getPregnancyInfo(); }

    public Observable<RestResponse<JsonObject>> savePregnancyInfo(PregnancyInfo pregnancyInfo) { return isLoggedIn() ? remoteApi.savePregnancyInfo(pregnancyInfo) : guestApi.savePregnancyInfo(pregnancyInfo); }

    /**
     * Both interfaces send this as a DELETE that carries a body, which is why its request object
     * is passed through unchanged here.
     */
    public Observable<RestResponse<JsonObject>> removePregnancyInfo(DeletePregnancyInfoRequest request) { return isLoggedIn() ? remoteApi.removePregnancyInfo(request) : guestApi.removePregnancyInfo(request); }

    public Observable<RestResponse<JsonObject>> saveDayRecord(DayRecord dayRecord) { return isLoggedIn() ? remoteApi.saveDayRecord(dayRecord) : guestApi.saveDayRecord(dayRecord); }

    /**
     * The request object decides which records are fetched; this method only picks the endpoint
     * family.
     */
    public Observable<RestResponse<List<DayRecord>>> getDayRecords(GetDayRecordsRequest request) { return isLoggedIn() ? remoteApi.getDayRecords(request) : guestApi.getDayRecords(request); }

    public Observable<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord() { return isLoggedIn() ? remoteApi.getOldestDayRecord() : guestApi.getOldestDayRecord(); }

    /**
     * Sends the whole list in one request, whereas saveDayRecord sends a single record per call.
     */
    public Observable<RestResponse<JsonObject>> saveDayRecordsBulk(List<DayRecord> dayRecords) { return isLoggedIn() ? remoteApi.saveDayRecordsBulk(dayRecords) : guestApi.saveDayRecordsBulk(dayRecords); }

    public Observable<RestResponse<JsonObject>> updateReminders(Reminders reminders) { return isLoggedIn() ? remoteApi.updateReminders(reminders) : guestApi.updateReminders(reminders); }

    /**
     * courseId fills the {id} path segment, e.g. 7 yields course/7 when logged in or
     * guest/course/7 otherwise.
     */
    public Observable<RestResponse<Course>> getCourse(int courseId) { return isLoggedIn() ? remoteApi.getCourse(courseId) : guestApi.getCourse(courseId); }

    /**
     * accessType travels as a URL query parameter on either path; no body is sent.
     */
    public Observable<RestResponse<List<Course>>> getAllCourses(int accessType) { return isLoggedIn() ? remoteApi.getAllCourses(accessType) : guestApi.getAllCourses(accessType); }

    public Observable<RestResponse<CourseChapterResponse>> getCourseChapterContent(CourseChapterRequest request) { return isLoggedIn() ? remoteApi.getCourseChapterContent(request) : guestApi.getCourseChapterContent(request); }

    /**
     * Progress saved through here lands on the guest or main side depending on the state at save
     * time, and getCourseChapterHistory reads from whichever side is current when it is called.
     */
    public Observable<RestResponse<JsonObject>> saveCourseChapterHistory(CourseCompleteHistory courseCompleteHistory) { return isLoggedIn() ? remoteApi.saveCourseChapterHistory(courseCompleteHistory) : guestApi.saveCourseChapterHistory(courseCompleteHistory); }

    public Observable<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory() { return isLoggedIn() ? remoteApi.getCourseChapterHistory() : guestApi.getCourseChapterHistory(); }

    /**
     * Ignores isLoggedIn because only GuestApiService declares it; it reuses the register request
     * and response types but posts to guest/user/create.
     */
    public Observable<RestResponse<RegisterUserResponse>> createGuestUser(RegisterUserRequest request) { return guestApi.createGuestUser(request); }
}
