/*
 * Recolours every compound drawable of a text view to one colour, keeping each drawable's alpha
 * shape through SRC_IN.
 */
package com.tormezo.trocandofraldas.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Binding adapter of the previous version's layouts: tints a text view's compound drawables.
 */
public class DrawableBindingAdapter {

    public static void setDrawableTint(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate gives this drawable its own state, so the filter does not reach other
                // views that share it.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
