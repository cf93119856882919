/*
 * Week-page record stored by ORMLite. Flat columns hold the week, titles, images and a first box,
 * and the day cards for days 2 to 7 go into one serialized Card column. WeekDay wraps a box's
 * texts, link and article id, and getFirstBoxDay builds one from the flat first-box columns.
 * getArticleIds gathers the non-empty article ids from the first box and each day card.
 */
package com.tormezo.pregnancytracker.data.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class WeekPage {

  public static final String FIELD_ID = "id";
  public static final String FIELD_WEEK = "week";

  /**
   * Random default id; WeekPageStore.saveWeekPage replaces it with an id built from week before
   * saving.
   */
  @DatabaseField(id = true)
  String id = AppUtils.generateRandomId();

  @DatabaseField
  String title;
  @DatabaseField
  String subtitle;
  @DatabaseField
  String bgimage;
  @DatabaseField
  String babysizeIcon;

  @DatabaseField
  int week;

  @DatabaseField
  String firstboxSubtitle;
  @DatabaseField
  String firstboxDesc;
  @DatabaseField
  String firstboxImage;
  @DatabaseField
  String firstboxButtonText;
  @DatabaseField
  String firstboxReadmoreArticleId;

  @DatabaseField
  String babySize;

  /**
   * DataType.SERIALIZABLE keeps the whole Card object in one column using Java serialization
   * instead of separate tables.
   */
  @DatabaseField(dataType = DataType.SERIALIZABLE)
  Card cards;

  public String getBabySize() {
    return babySize;
  }

  public String getBabysizeIcon() {
    return babysizeIcon;
  }

  public class Card implements Serializable {

    static final long serialVersionUID = 1L;

    Day day;

    public Day getDay() {
      return day;
    }
  }

  public class Day implements Serializable {

    static final long serialVersionUID = 1L;

    @SerializedName("2")
    WeekDay day2;

    @SerializedName("3")
    WeekDay day3;

    @SerializedName("4")
    WeekDay day4;

    @SerializedName("5")
    WeekDay day5;

    @SerializedName("6")
    WeekDay day6;

    @SerializedName("7")
    WeekDay day7;

    public WeekDay getDay2() {
      return day2;
    }

    public WeekDay getDay3() {
      return day3;
    }

    public WeekDay getDay4() {
      return day4;
    }

    public WeekDay getDay5() {
      return day5;
    }

    public WeekDay getDay6() {
      return day6;
    }

    public WeekDay getDay7() {
      return day7;
    }
  }

  public Card getCards() {
    return cards;
  }

  /**
   * ORMLite needs a no-argument constructor to build the rows it reads.
   */
  public WeekPage() {
  }

  /**
   * Creates a new WeekDay on every call from the five flat first-box columns, so the first box can
   * be handled like a day card.
   */
  public WeekDay getFirstBoxDay() {
    return new WeekDay(firstboxSubtitle, firstboxDesc, firstboxImage, firstboxButtonText, firstboxReadmoreArticleId);
  }

  public class WeekDay implements Serializable {

    static final long serialVersionUID = 1L;

    String subtitle;
    String description;
    String imageLink;
    String buttonText;
    String articleId;

    public WeekDay() {
    }

    public WeekDay(String subtitle, String description, String imageLink, String buttonText, String articleId) {
      this.subtitle = subtitle;
      this.description = description;
      this.imageLink = imageLink;
      this.buttonText = buttonText;
      this.articleId = articleId;
    }

    public String getArticleId() {
      return articleId;
    }

    public String getButtonText() {
      return buttonText;
    }

    public String getDescription() {
      return description;
    }

    /**
     * A YouTube link with an extractable video id becomes that video's thumbnail URL; any other
     * link is returned unchanged.
     */
    public String getImageLink() {
      String videoId = AppUtils.extractYoutubeId(imageLink);
      if (!TextUtils.isEmpty(videoId)) {
        return AppUtils.youtubeThumbnailUrl(videoId);
      }
      return imageLink;
    }

    public String getSubtitle() {
      return subtitle;
    }

    public boolean isVideo() {
      return AppUtils.isYoutubeUrl(imageLink);
    }

    public String getVideoLink() {
      return imageLink;
    }
  }

  /**
   * Returns an empty list when cards or cards.day is null, even if the first box has an article
   * id. Otherwise the order is first box, then day2 to day7, skipping null days and empty ids and
   * keeping duplicates. Example: first box "a", day3 "b", other days null gives [a, b].
   */
  public List<String> getArticleIds() {
    List<String> weekLinks = new ArrayList<>();
    if (cards != null && cards.day != null) {
      WeekDay firstBoxDay = getFirstBoxDay();
      if (!TextUtils.isEmpty(firstBoxDay.getArticleId())) {
        weekLinks.add(firstBoxDay.getArticleId());
      }
      if (cards.day.day2 != null && !TextUtils.isEmpty(cards.day.day2.getArticleId())) {
        weekLinks.add(cards.day.day2.getArticleId());
      }
      if (cards.day.day3 != null && !TextUtils.isEmpty(cards.day.day3.getArticleId())) {
        weekLinks.add(cards.day.day3.getArticleId());
      }
      if (cards.day.day4 != null && !TextUtils.isEmpty(cards.day.day4.getArticleId())) {
        weekLinks.add(cards.day.day4.getArticleId());
      }
      if (cards.day.day5 != null && !TextUtils.isEmpty(cards.day.day5.getArticleId())) {
        weekLinks.add(cards.day.day5.getArticleId());
      }
      if (cards.day.day6 != null && !TextUtils.isEmpty(cards.day.day6.getArticleId())) {
        weekLinks.add(cards.day.day6.getArticleId());
      }
      if (cards.day.day7 != null && !TextUtils.isEmpty(cards.day.day7.getArticleId())) {
        weekLinks.add(cards.day.day7.getArticleId());
      }
    }
    return weekLinks;
  }

  public void setWeek(int week) {
    this.week = week;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Sets only week; id keeps its random default until saveWeekPage derives it from this week.
   */
  public WeekPage(int week) {
    this.week = week;
  }

  public int getWeek() {
    return week;
  }
}
