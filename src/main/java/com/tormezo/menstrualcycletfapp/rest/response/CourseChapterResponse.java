/*
 * A read-only result holder: both strings are exposed through getters, and the class has no
 * setters.
 */
package com.tormezo.menstrualcycletfapp.rest.response;

/**
 * The HTML content of a chapter or topic and its header image.
 */
public class CourseChapterResponse {

    String content;
    String imageUrl;

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
