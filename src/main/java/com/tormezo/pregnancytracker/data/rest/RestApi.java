package com.tormezo.pregnancytracker.data.rest;

/**
 * Retrofit service of the pregnancy tracker (week pages and articles). The tree holds none of its
 * calls; it is built by RestModule and handed out by AppComponent.getRestApi().
 */
public interface RestApi {
}
