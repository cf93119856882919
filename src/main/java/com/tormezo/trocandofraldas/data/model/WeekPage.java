/*
 * Describes one pregnancy week's content: header texts and images plus up to seven day cards. Day
 * 1 comes as flat firstbox fields and is built into a WeekDay on each request, while days 2 to 7
 * arrive nested under cards.day, keyed by the JSON names "2" to "7". getAllArticleIds walks all
 * seven cards to collect their non-empty article ids, and each WeekDay turns a YouTube link into a
 * thumbnail URL through AppUtils.
 */
package com.tormezo.trocandofraldas.data.model;

import android.text.TextUtils;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent model for network response
 */
public class WeekPage {

    /**
     * WeekPageProvider uses this week number as the map key when it stores the page.
     */
    int week;
    String title;
    String babySize;
    String subtitle;
    String bgimage;
    String babysizeIcon;
    /**
     * Holds days 2 to 7; when it is null, getAllArticleIds returns an empty list.
     */
    Card cards;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTitle() {
        return title;
    }

    public String getBgimage() {
        return bgimage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBabySize() {
        return babySize;
    }

    public String getBabysizeIcon() {
        return babysizeIcon;
    }

    // ---------- Day 1 start
    private String firstboxTitle;
    /**
     * Day 1 content is read from these top-level fields rather than from cards, and getDay1
     * assembles it into a WeekDay.
     */
    private String firstboxSubtitle;
    private String firstboxDesc;
    private String firstboxImage;
    private String firstboxButtonText;
    private String firstboxReadmoreArticleId;

    /**
     * The title is the only day 1 field with a setter; the other day 1 fields are filled only by
     * deserialization.
     */
    public void setFirstboxTitle(String firstboxTitle) {
        this.firstboxTitle = firstboxTitle;
    }

    public WeekDay getDay1() {
        // Builds a new object on each call, so changes to the returned WeekDay, such as setTitle,
        // are not kept in this page; any of its fields may be null.
        return new WeekDay(firstboxTitle, firstboxSubtitle, firstboxDesc, firstboxImage, firstboxButtonText, firstboxReadmoreArticleId);
    }
    // ---------- Day 1 end

    public Card getCards() {
        return cards;
    }

    public List<String> getAllArticleIds() {
        List<String> articleIds = new ArrayList<>();
        // Day 1's id is collected only when cards and cards.day are present, even though day 1
        // itself lives outside cards.
        if (cards != null && cards.day != null) {
            WeekDay day1 = getDay1();
            // Ids are added in day order from 1 to 7, skipping missing cards and null or empty
            // ids, and duplicates are kept; for example, ids only on days 1 and 3 give a
            // two-element list in that order.
            if (!TextUtils.isEmpty(day1.getArticleId()))
                articleIds.add(day1.getArticleId());
            if (cards.day.day2 != null && !TextUtils.isEmpty(cards.day.day2.getArticleId()))
                articleIds.add(cards.day.day2.getArticleId());
            if (cards.day.day3 != null && !TextUtils.isEmpty(cards.day.day3.getArticleId()))
                articleIds.add(cards.day.day3.getArticleId());
            if (cards.day.day4 != null && !TextUtils.isEmpty(cards.day.day4.getArticleId()))
                articleIds.add(cards.day.day4.getArticleId());
            if (cards.day.day5 != null && !TextUtils.isEmpty(cards.day.day5.getArticleId()))
                articleIds.add(cards.day.day5.getArticleId());
            if (cards.day.day6 != null && !TextUtils.isEmpty(cards.day.day6.getArticleId()))
                articleIds.add(cards.day.day6.getArticleId());
            if (cards.day.day7 != null && !TextUtils.isEmpty(cards.day.day7.getArticleId()))
                articleIds.add(cards.day.day7.getArticleId());
        }

        return articleIds;
    }

    public static class Card {

        Day day;

        public Day getDay() {
            return day;
        }
    }

    public static class Day {

        /**
         * Gson fills these fields from the JSON keys "2" to "7"; day 1 is not part of this object.
         */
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

    public static class WeekDay {

        String title;
        String subtitle;
        String description;
        /**
         * Image link or YouTube video link (see isVideo())
         */
        String imageLink;
        String buttonText;
        String articleId;

        public WeekDay(String title, String subtitle, String description, String imageLink, String buttonText, String articleId) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.imageLink = imageLink;
            this.buttonText = buttonText;
            this.articleId = articleId;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }

        /**
         * @return the YouTube thumbnail link if the link is a YouTube video, otherwise the image link
         */
        public String getImageLink() {
            String youTubeVideoId = AppUtils.extractYoutubeId(imageLink);
            if (!TextUtils.isEmpty(youTubeVideoId))
                return AppUtils.youtubeThumbnailUrl(youTubeVideoId);
            else
                return imageLink;
        }

        public boolean isVideo() {
            // Decided from the raw stored link, not from the thumbnail URL that getImageLink may
            // return.
            return AppUtils.isYoutubeUrl(imageLink);
        }

        public String getVideoLink() {
            // Returns the raw stored link, which getImageLink may rewrite into a thumbnail URL; it
            // is the same field whether or not the link is a video.
            return imageLink;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getArticleId() {
            return articleId;
        }
    }
}
