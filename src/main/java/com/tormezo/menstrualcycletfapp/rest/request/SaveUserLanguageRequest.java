/*
 * A request body with a single field, the language code, set once by the constructor.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * The app language code of the user, e.g. "pt" or "es_AR".
 */
public class SaveUserLanguageRequest {

    public SaveUserLanguageRequest(String language) {
        this.language = language;
    }

    String language;
}
