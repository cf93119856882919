/*
 * Sets the course, chapter and topic ids once in the constructor; the class has no getters or
 * setters to change them later.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * Asks for the content of one chapter of a course, or of one topic of it (topicId 0 means the
 * chapter page itself).
 */
public class CourseChapterRequest {

    public CourseChapterRequest(int courseId, int chapterId, int topicId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.topicId = topicId;
    }

    int courseId;
    int chapterId;
    int topicId;
}
