/*
 * Retrofit interface for three GET endpoints that take the user's email as a query value and
 * return RxJava Observables of a RestResponse. The first also sends the babyname, babygender,
 * user_birthdate and location_cep query values and gets pregnancy-day data back.
 */
package com.tormezo.trocandofraldas.data.rest;

import com.garrovan.tfbasic.data.rest.RestResponse;
import com.tormezo.trocandofraldas.data.model.AppGetUserInfoResponse;
import com.tormezo.trocandofraldas.data.model.PregnancyDayResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppApiFamivita {

    @GET("wp-json/customapi/v2/appuser/")
    Observable<RestResponse<PregnancyDayResponse>> updateUser(
            @Query("email") String email,
            @Query("babyname") String babyname,
            @Query("babygender") String babygender,
            @Query("user_birthdate") String userBirthdate,
            @Query("location_cep") String locationCep

    );

    @GET("wp-json/customapi/v2/unsubscribe_pregnency_mail/")
    Observable<RestResponse> clearPregnancyData(
            @Query("email") String email
    );

    @GET("wp-json/customapi/v2/get_appuser_data/")
    Observable<RestResponse<AppGetUserInfoResponse>> getUserInfo(
            @Query("email") String email
    );
}
