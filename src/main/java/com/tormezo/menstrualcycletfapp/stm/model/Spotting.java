/*
 * Holds a spotting entry as lists of flow-amount codes (TYPE_*) and colour codes (COLOR_*),
 * alongside single type and color fields. upgradeData copies a positive single value into an
 * absent or empty list. isEmpty looks only at the type list, and toString(Context) renders types
 * and then colours as one comma-separated localized string.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.content.Context;

import com.tormezo.trocandofraldas.R;

import java.io.Serializable;
import java.util.ArrayList;

public class Spotting implements Serializable {
    static final long serialVersionUID = 1;

    public static final int COLOR_LIGHT_RED = 1;
    public static final int COLOR_MEDIUM_RED = 2;
    public static final int COLOR_BROWN = 3;
    public static final int COLOR_WHITE = 4;
    public static final int COLOR_YELLOW = 5;
    public static final int COLOR_GREEN = 6;

    /**
     * The single type and color fields are used only by upgradeData and the parcel converter; the
     * getters, isEmpty and toString work from the types and colors lists.
     */
    ArrayList<Integer> types;
    int color;
    int type;
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_MEDIUM = 2;
    public static final int TYPE_HEAVY = 3;

    ArrayList<Integer> colors;

    public Spotting() {
    }

    /**
     * Fills each list from its single value only when the list is null or empty and the value is
     * above 0. Example: type 2 with no types list gives types [2]. A list that already has entries
     * is left alone, and a code of 0 adds nothing.
     */
    public void upgradeData() {
        if ((types == null || types.isEmpty()) && type > 0) {
            types = new ArrayList<>();
            types.add(type);
        }

        if ((colors == null || colors.isEmpty()) && color > 0) {
            colors = new ArrayList<>();
            colors.add(color);
        }
    }
    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public boolean isEmpty() {
        // Colours are not checked, so a Spotting that has only colours still counts as empty.
        return types == null || types.isEmpty();
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public String toString(Context context) {
        StringBuilder sbText = new StringBuilder();

        // Types are rendered before colours. Example: types [1] and colors [3] give the
        // light-spotting string, then ", ", then the brown string.
        if (types != null) {
            for (int type : types) {
                if (!sbText.toString().isEmpty()) {
                    sbText.append(", ");
                }
                switch (type) {
                    case TYPE_LIGHT:
                        sbText.append(context.getString(R.string.spotting_light));
                        break;
                    case TYPE_MEDIUM:
                        sbText.append(context.getString(R.string.spotting_medium));
                        break;
                    case TYPE_HEAVY:
                        sbText.append(context.getString(R.string.spotting_heavy));
                        break;
                }

            }
        }

        // Colours are checked by their code, so the output order follows the list, not the
        // constant order.
        if (colors != null) {
            for (int color : colors) {
                if (!sbText.toString().isEmpty()) {
                    sbText.append(", ");
                }
                switch (color) {
                    case COLOR_BROWN:
                        sbText.append(context.getString(R.string.color_brown));
                        break;
                    case COLOR_GREEN:
                        sbText.append(context.getString(R.string.color_green));
                        break;
                    case COLOR_LIGHT_RED:
                        sbText.append(context.getString(R.string.color_light_red));
                        break;
                    case COLOR_MEDIUM_RED:
                        sbText.append(context.getString(R.string.color_medium_red));
                        break;
                    case COLOR_WHITE:
                        sbText.append(context.getString(R.string.color_white));
                        break;
                    case COLOR_YELLOW:
                        sbText.append(context.getString(R.string.color_yellow));
                        break;
                }

            }
        }

        return sbText.toString();
    }
}
