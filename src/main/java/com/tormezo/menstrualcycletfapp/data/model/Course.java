/*
 * Holds a course's catalogue data with its chapters, and each chapter holds its topics. Chapter
 * and Topic keep their fields package-private so their parcel wrappers in this package read and
 * write them directly. Renaming or adding a field needs the matching change in the wrapper's write
 * and read.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import java.util.ArrayList;
import java.util.List;

public class Course implements Comparable<Course>, Cloneable {
  int id;
  String approxCourseTime;
  String descTitle;
  String descText;
  String bgImageURL;
  boolean isFree;
  String name;
  float price;
  int totalChapters;
  int categoryId;
  int version;
  Category category;

  public static class Category {
    int id;
    String name;
  }

  ArrayList<Chapter> chapters;

  /**
   * Orders courses by categoryId alone, so sorting groups each category together, and two courses
   * in one category compare as equal whatever their other fields.
   */
  @Override public int compareTo(Course course) {
    return Integer.compare(this.categoryId, course.categoryId);
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares the chapters list and the category with
   * the original.
   */
  @Override public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public String getApproxCourseTime() {
    return approxCourseTime;
  }

  public String getBgImageURL() {
    return bgImageURL;
  }

  public ArrayList<Chapter> getChapters() {
    return chapters;
  }

  public String getDescText() {
    return descText;
  }

  public String getDescTitle() {
    return descTitle;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getTotalChapters() {
    return totalChapters;
  }

  public int getVersion() {
    return version;
  }

  public boolean isFree() {
    return isFree;
  }

  public static class Chapter implements Comparable<Chapter>{
    int id;
    int index;
    int courseId;
    String description;
    String title;

    List<Topic> topics;

    public static class Topic implements Comparable<Topic>{
      int id;
      int index;
      int chapterId;
      String description;
      String title;

      public int getChapterId() {
        return chapterId;
      }

      public String getDescription() {
        return description;
      }

      public int getId() {
        return id;
      }

      public int getIndex() {
        return index;
      }

      public String getTitle() {
        return title;
      }

      /**
       * Sorting by this puts index 1 before index 2 regardless of id or chapterId.
       */
      @Override public int compareTo(Topic topic) {
        return Integer.compare(this.index, topic.index);
      }
    }

    public int getCourseId() {
      return courseId;
    }

    public String getDescription() {
      return description;
    }

    public int getId() {
      return id;
    }

    public int getIndex() {
      return index;
    }

    public String getTitle() {
      return title;
    }

    public List<Topic> getTopics() {
      return topics;
    }

    /**
     * Orders chapters by index only. Sorting getChapters() in place reorders the list the course
     * itself holds.
     */
    @Override public int compareTo(Chapter chapter) {
      return Integer.compare(this.index, chapter.index);
    }
  }

}
