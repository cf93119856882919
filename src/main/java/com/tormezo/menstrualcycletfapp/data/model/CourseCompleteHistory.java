/*
 * Tracks progress through one course: the ids of completed chapters and topics, plus a bookmark of
 * chapter and topic indexes for resuming.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

public class CourseCompleteHistory {

  public static class Bookmark {
    int chapterIndex;
    int topicIndex;

    /**
     * Chapter numbering starts at 1 but topic numbering at 0, so a fresh bookmark means the first
     * chapter, topic 0.
     */
    public Bookmark() {
      chapterIndex = 1;
      topicIndex = 0;
    }

    public int getChapterIndex() {
      return chapterIndex;
    }

    public int getTopicIndex() {
      return topicIndex;
    }

    public void setChapterIndex(int chapterIndex) {
      this.chapterIndex = chapterIndex;
    }

    public void setTopicIndex(int topicIndex) {
      this.topicIndex = topicIndex;
    }
  }

  int courseId;
  int courseVersion;
  List<Integer> chapterIds;
  List<Integer> topicIds;
  Bookmark bookmark;

  /**
   * Starts with empty mutable lists, a default bookmark and courseVersion 1, so the getters return
   * null only after a setter stores null.
   */
  public CourseCompleteHistory(int courseId) {
    this.courseId = courseId;
    chapterIds = new ArrayList<>();
    topicIds = new ArrayList<>();
    bookmark = new Bookmark();
    courseVersion = 1;
  }

  public Bookmark getBookmark() {
    return bookmark;
  }

  /**
   * Returns the list itself, so adding an id to it changes this history directly.
   */
  public List<Integer> getCompletedChapterIds() {
    return chapterIds;
  }

  public int getCourseId() {
    return courseId;
  }

  /**
   * Reads the courseVersion field, which setCurrentPosition writes.
   */
  public int getCurrentPosition() {
    return courseVersion;
  }

  public List<Integer> getCompletedTopicIds() {
    return topicIds;
  }

  public void setBookmark(Bookmark bookmark) {
    this.bookmark = bookmark;
  }

  public void setCompletedChapterIds(List<Integer> chapterIds) {
    this.chapterIds = chapterIds;
  }

  public void setCurrentPosition(int courseVersion) {
    this.courseVersion = courseVersion;
  }

  public void setCompletedTopicIds(List<Integer> topicIds) {
    this.topicIds = topicIds;
  }
}
