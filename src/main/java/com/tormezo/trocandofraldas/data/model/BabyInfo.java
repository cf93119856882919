/*
 * Holds the locally saved baby details plus a pregnancy snapshot. Pregnancy progress is kept as a
 * day count paired with the time it was recorded, so the current count is derived later from
 * elapsed time rather than stored. Gender is kept as an int code and turned into display text
 * through Android string resources.
 */
package com.tormezo.trocandofraldas.data.model;

import android.content.Context;

import com.tormezo.trocandofraldas.R;

/**
 * This class represent the baby information saved locally
 */
public class BabyInfo {

    /**
     * Birth date in milliseconds; it is reset to 0 when the pregnancy data is cleared.
     */
    long babyBirthDate;
    String babyName;
    int babyGender;
    /**
     * Null when no pregnancy snapshot has been saved or after it has been cleared.
     */
    PregnancyDay pregnancyDay;

    public PregnancyDay getPregnancyDay() {
        return pregnancyDay;
    }

    public void setPregnancyDay(PregnancyDay pregnancyDay) {
        this.pregnancyDay = pregnancyDay;
    }

    public long getBabyBirthDate() {
        return babyBirthDate;
    }

    public void setBabyBirthDate(long babyBirthDate) {
        this.babyBirthDate = babyBirthDate;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    /**
     * @return the gender of the baby, 0 = not set, 1 = boy, 2 = girl
     */
    public int getBabyGender() {
        return babyGender;
    }

    public String getBabyGenderString(Context context) {
        String babyGenderString = null;
        // Codes other than 1 and 2, including 0 (not set), leave the result null, so callers must
        // handle a null string.
        switch (babyGender) {
            case 1:
                babyGenderString = context.getString(R.string.gender_boy);
                break;
            case 2:
                babyGenderString = context.getString(R.string.gender_girl);
                break;
        }

        return babyGenderString;
    }

    public void setBabyGender(int babyGender) {
        this.babyGender = babyGender;
    }

    /**
     * This class represent the pregnancy day and the current time to calculate the current pregnancy days
     */
    public static class PregnancyDay {
        /**
         * Epoch milliseconds at which daysGone was recorded. The current count is daysGone plus
         * the whole days elapsed since this time; for example, 100 days saved 3.5 days ago gives
         * 100 + 3 = 103.
         */
        long currentTime;
        int daysGone;

        public PregnancyDay(long currentTime, int daysGone) {
            this.currentTime = currentTime;
            this.daysGone = daysGone;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public int getDaysGone() {
            return daysGone;
        }

        public void setDaysGone(int daysGone) {
            this.daysGone = daysGone;
        }
    }

}
