/*
 * Retrofit service interface in which each method describes one GET request. Arguments go out as
 * query parameters, and the reply comes back as an RxJava Observable of RestResponse, parsed by
 * the Gson converter set in RestModule. The request is sent only when the Observable is
 * subscribed.
 */
package com.garrovan.tfbasic.data.rest;

import com.garrovan.tfbasic.data.model.GetUserInfoResponse;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiFamivita {
    @GET("?a_a_r=androaid")
    Observable<RestResponse> registerPushNotification(@Query("token") String token, @Query("devicetype") int devicetype,
                                                      @Query("appType") int appType, @Query("user_email") String userEmail);

    /**
     * The path has no leading slash, so it resolves below the base URL's path instead of replacing
     * it.
     */
    @GET("wp-json/customapi/v2/appuser/")
    Observable<RestResponse<JsonElement>> updateUser(@Query("email") String email, @Query("user_birthdate") String userBirthdate,
                                                     @Query("location_cep") String locationCEP);

    @GET("wp-json/customapi/v2/lastVisitedTime/")
    Observable<RestResponse<JsonElement>> updateLastVisitedTime(@Query("email") String email,
                                                                @Query("lastVisitedTime") long lastVisitedTime,
                                                                @Query("appType") int appType,
                                                                @Query("deviceType") int deviceType);

    @GET("wp-json/customapi/v2/get_appuser_data/")
    Observable<RestResponse<GetUserInfoResponse>> getUserInfo(@Query("email") String email);

}
