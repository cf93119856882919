/*
 * Adds baby and pregnancy fields to the user-info response and maps the gender text to the 0/1/2
 * code that BabyInfo uses.
 */
package com.tormezo.trocandofraldas.data.model;

import android.text.TextUtils;

import com.garrovan.tfbasic.data.model.GetUserInfoResponse;

/**
 * This class represent model for network response
 */
public class AppGetUserInfoResponse extends GetUserInfoResponse {

    String babyname;
    String babygender;
    String babybirthdate;
    int pregnancyDaysGone;

    public String getBabyName() {
        return babyname;
    }

    public String getBabyGender() {
        return babygender;
    }

    public int getBabyGenderInt() {
        // "boy" or "male" gives 1, and "girl" or "female" gives 2. Null, empty or any other text
        // gives 0, and because the switch is case-sensitive, "Boy" also gives 0.
        if (!TextUtils.isEmpty(babygender))
            switch (babygender) {
                case "boy":
                case "male":
                    return 1;
                case "girl":
                case "female":
                    return 2;
            }

        return 0;
    }

    public String getBabyBirthDate() {
        return babybirthdate;
    }

    public int getPregnancyDaysGone() {
        return pregnancyDaysGone;
    }
}
