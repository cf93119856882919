/*
 * Maps a numeric signal type to its localized title and tells which types are supported. Every
 * type accepted by isSupportedType has a case in getTitle, so getTitle returns null exactly for
 * unsupported types.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;

import com.tormezo.trocandofraldas.R;

public class SignalTitles {

    /**
     * Each case reads one string resource from the given context, except type 35.
     */
    public static String getTitle(Context context, int type) {

        switch (type) {
            case 5:
                return context.getString(R.string.spotting);

            case 7:
                return context.getString(R.string.title_hygiene_products);

            case 10:
                return context.getString(R.string.title_intercourse);

            case 11:
                return context.getString(R.string.title_ovulation_test);

            case 12:
                return context.getString(R.string.title_pregnancy_test);

            case 13:
                return context.getString(R.string.title_illness);

            case 36:
                return context.getString(R.string.name_of_the_day);

            case 16:
                return context.getString(R.string.title_sleep);

            case 17:
                return context.getString(R.string.title_emotions);

            case 18:
                return context.getString(R.string.title_activity);

            case 6:
                return context.getString(R.string.title_period_strength);

            // Type 35 joins two resources with " / " into a single title.
            case 35:
                return context.getString(R.string.vitamin) + " / " + context.getString(R.string.my_weight);

            case 8:
                return context.getString(R.string.title_pain);

            case 2:
                return context.getString(R.string.title_cervical_mucus);

            case 3:
                return context.getString(R.string.title_cervix);

            case 4:
                return context.getString(R.string.title_temp_interference);

            case 1:
                return context.getString(R.string.title_bbt);

            case 15:
                return context.getString(R.string.title_notes);

            case 14:
                return context.getString(R.string.title_medication);

            case 9:
                return context.getString(R.string.title_oral_contraceptives);

            case 33:
                return context.getString(R.string.exams);

            case 19:
                return context.getString(R.string.digestion);

            case 32:
                return context.getString(R.string.discomfort);

            case 31:
                return context.getString(R.string.title_baby_movement);

            case 34:
                return context.getString(R.string.ultrasound);

            case 51:
                return context.getString(R.string.title_other_pills);

            case 52:
                return context.getString(R.string.contraception_name_injection);

            case 53:
                return context.getString(R.string.contraception_name_patch);

            case 54:
                return context.getString(R.string.contraception_name_vaginal_ring);
        }

        return null;
    }

    /**
     * Accepts the 29 types in three ranges: 1 to 19, 31 to 36 and 51 to 54. Types 20 to 30, 37 to
     * 50 and anything outside are rejected.
     */
    public static boolean isSupportedType(int type) {
        return (type >= 1 && type <= 19
                || type >= 31 && type <= 36
                || type >= 51 && type <= 54
        );
    }
}
