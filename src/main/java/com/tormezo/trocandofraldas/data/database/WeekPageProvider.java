/*
 * Stores week pages in one Paper book entry as a map keyed by week number, and rewrites the whole
 * map on each add. Reads ignore any exception and fall back to an empty map. Weeks below 4 are all
 * looked up under key 3.
 */
package com.tormezo.trocandofraldas.data.database;

import com.tormezo.trocandofraldas.data.model.WeekPage;

import io.paperdb.Paper;

import java.util.HashMap;

/**
 * This class provide methods to read and write the pregnancy weeks data in the database
 */
public class WeekPageProvider {

    private static final String KEY_WEEK_PAGES = "week_pages";

    public static void addWeekPage(WeekPage weekPage) {
        if (weekPage == null)
            return;

        HashMap<Integer, WeekPage> webPages = getWeekPages();
        // A page for a week that is already stored replaces the earlier one.
        webPages.put(weekPage.getWeek(), weekPage);
        Paper.book().write(KEY_WEEK_PAGES, webPages);
    }

    private static HashMap<Integer, WeekPage> getWeekPages() {
        HashMap<Integer, WeekPage> webPages = null;
        try {
            // Any exception thrown while reading is ignored, and the store is then treated as
            // empty.
            webPages = Paper.book().read(KEY_WEEK_PAGES);
        } catch (Exception e) {
        }

        if (webPages == null)
            webPages = new HashMap<>();

        return webPages;
    }

    public static WeekPage getWeekPage(Integer week) {
        HashMap<Integer, WeekPage> webPages = getWeekPages();
        // Weeks 1 to 3, and zero or negative values, all share the page stored for week 3; for
        // example, week 2 reads key 3. week must not be null, because unboxing it for the
        // comparison throws.
        if (week < 4)
            week = 3;
        WeekPage savedWeekPage = webPages.get(week);
        return savedWeekPage;
    }

    public static boolean isWeekPageExist(Integer week) {
        WeekPage savedWeekPage = getWeekPage(week);
        return savedWeekPage != null;
    }

    public static boolean isAllWeekPagesExist() {
        // Having week 40 stored is taken to mean the full set is stored; earlier weeks are not
        // checked.
        WeekPage savedWeekPage = getWeekPage(40);
        return savedWeekPage != null;
    }
}
