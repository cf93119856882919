/*
 * Runs after the parent constructor, so its size and padding defaults override the parent's unless
 * the layout sets them.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The smaller pill button: 12dp text and tighter padding unless the layout sets them.
 */
public class NRoundSidedButtonSmall extends NRoundSidedButton {

    public NRoundSidedButtonSmall(Context context) {
        this(context, null);
    }

    public NRoundSidedButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a layout with no android:textSize gets the 12dp size.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSizeDp(12);
        }
        int horizontal = dpToPx(14);
        int vertical = dpToPx(6);
        // Replaces the parent's 24dp/10dp padding with 14dp/6dp whenever the layout sets no
        // android:padding.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
            setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    /**
     * Text size in dp, so it does not follow the user's font scale.
     */
    public void setTextSizeDp(int textSizeDp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
    }
}
