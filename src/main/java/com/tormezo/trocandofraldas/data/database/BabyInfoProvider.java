package com.tormezo.trocandofraldas.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormezo.trocandofraldas.data.model.BabyInfo;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * This class provide methods to read and write the baby info in the shared preferences
 */
public class BabyInfoProvider {

    private static final String KEY_BABY_INFO = "baby_info";

    private SharedPreferences sharedPreferences;
    private Context context;

    @Inject
    public BabyInfoProvider(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("PrefTrocandoFraldas", Context.MODE_PRIVATE);
    }

    public void setBabyInfo(BabyInfo babyInfo) {
        String babyInfoString = new Gson().toJson(babyInfo);
        sharedPreferences.edit().putString(KEY_BABY_INFO, babyInfoString).apply();
    }

    /**
     * Returns null when nothing has been saved yet, because Gson turns a null JSON string into
     * null.
     */
    public BabyInfo getBabyInfo() {
        String babyInfoString = sharedPreferences.getString(KEY_BABY_INFO, null);
        BabyInfo babyInfo = new Gson().fromJson(babyInfoString, BabyInfo.class);
        return babyInfo;
    }

    /**
     * Save the pregnancy days gone as of now and the baby birth date
     *
     * @param daysGone        pregnancy days gone today
     * @param birthDateMillis baby birth date in milliseconds
     */
    public void setPregnancyInfo(int daysGone, long birthDateMillis) {
        // Name and gender are kept. Only the pregnancy day and the birth date are replaced.
        BabyInfo babyInfo = getBabyInfo();
        if (babyInfo == null)
            babyInfo = new BabyInfo();

        // Stores daysGone together with the save time, so getPregnancyDaysGone can add the whole
        // days that have passed since then.
        BabyInfo.PregnancyDay pregnancyDay = new BabyInfo.PregnancyDay(System.currentTimeMillis(), daysGone);
        babyInfo.setPregnancyDay(pregnancyDay);

        babyInfo.setBabyBirthDate(birthDateMillis);

        String babyInfoString = new Gson().toJson(babyInfo);
        sharedPreferences.edit().putString(KEY_BABY_INFO, babyInfoString).apply();
    }

    public void updateBabyInfo(BabyInfo babyInfo) {
        String babyInfoString = new Gson().toJson(babyInfo);
        sharedPreferences.edit().putString(KEY_BABY_INFO, babyInfoString).apply();
    }

    public int getPregnancyWeek() {
        int totalDays = getPregnancyDaysGone();

        // Check if pregnancy time is saved
        if (totalDays == -999)
            return -999;

        // Rounds up. Days 1 to 7 give week 1, day 8 gives week 2, and day 0 gives week 0.
        int week = (int) Math.ceil(totalDays / 7f);
        return week;
    }

    public int getPregnancyWeekDay() {
        int totalDays = getPregnancyDaysGone();

        // Check if pregnancy time is saved
        if (totalDays == -999)
            return -999;

        // Zero-based day within the week. For example, 10 total days gives 9, then 9 % 7 = 2,
        // which returns 3. From 280 days (40 weeks) on, it always reports day 7.
        int day = totalDays - 1;

        // Check if the pregnancy days greater than 40 weeks then set it to 40 weeks
        if (day >= 280) return 7;

        int weekDay = (int) (day % 7);
        // Plus 1 as the day start from 1
        return weekDay + 1;
    }

    public int getPregnancyNextWeekRemainingDays() {
        int totalDays = getPregnancyDaysGone();

        // Check if pregnancy time is saved
        if (totalDays == -999)
            return -999;

        // For example, 10 days gives week 2, so 14 - 10 = 4 days remain. An exact multiple such as
        // 14 gives 0.
        int nextWeek = (int) Math.ceil(totalDays / 7f);
        int nextWeekCountedDays = nextWeek * 7;
        int remainingDays = nextWeekCountedDays - totalDays;
        return remainingDays;
    }

    public int getPregnancyDaysGone() {
        BabyInfo babyInfo = getBabyInfo();
        if (babyInfo != null) {
            BabyInfo.PregnancyDay pregnancyDay = babyInfo.getPregnancyDay();
            if (pregnancyDay != null) {
                long timeSaved = pregnancyDay.getCurrentTime();
                // Whole days since the save, truncated: 86400000 ms is one day, so a save made 1.5
                // days ago adds 1.
                int countedDays = (int) ((System.currentTimeMillis() - timeSaved) / 86400000L);
                int totalDays = (int) (pregnancyDay.getDaysGone() + countedDays);
                return totalDays;
            }
        }

        // -999 means no pregnancy data is saved. The week helpers pass it through unchanged.
        return -999;
    }

    public void clearPregnancyData() {
        BabyInfo babyInfo = getBabyInfo();
        if (babyInfo != null) {
            // Clears the pregnancy fields but keeps the stored record. Gender 0 means not set.
            // Does nothing when no info was saved.
            babyInfo.setPregnancyDay(null);
            babyInfo.setBabyBirthDate(0);
            babyInfo.setBabyGender(0);
            babyInfo.setBabyName(null);

            updateBabyInfo(babyInfo);
        }
    }
}
