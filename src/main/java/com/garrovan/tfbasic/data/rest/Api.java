/*
 * Declares the main host's calls as RxJava Observables. Retrofit turns each method into a GET
 * request and appends the arguments as query parameters. Gson parses each reply into a
 * RestResponse whose data type is set by the method's return type. Nothing is sent until a caller
 * subscribes.
 */
package com.garrovan.tfbasic.data.rest;

import com.garrovan.tfbasic.data.model.LoginResponse;
import com.tormezo.pregnancytracker.data.model.Article;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the main host (RestModule.provideApi), written from their callers. The
 * paths of these endpoints are not known: each method has a plain path made from its name, under
 * the same "wp-json/customapi/v2/" root as the data host's interface in this package, and sends
 * its arguments as query parameters, as that interface does.
 */
public interface Api {

    /**
     * Email and password travel in the URL query string, and the reply's data is read as a
     * LoginResponse.
     */
    @GET("wp-json/customapi/v2/emailLogin/")
    Observable<RestResponse<LoginResponse>> emailLogin(@Query("email") String email,
                                                       @Query("password") String password);

    /**
     * gender is "boy", "girl" or null (not sent).
     */
    @GET("wp-json/customapi/v2/registerUser/")
    Observable<RestResponse> registerUser(@Query("email") String email, @Query("password") String password,
                                          @Query("first_name") String firstName, @Query("last_name") String lastName,
                                          @Query("gender") String gender);

    /**
     * articleId is sent as the id parameter, and the reply's data is parsed as an Article.
     */
    @GET("wp-json/customapi/v2/getArticle/")
    Observable<RestResponse<Article>> getArticle(@Query("id") String articleId);
}
