/*
 * Holds two fixed integer constants; instances cannot be created.
 */
package com.tormezo.flexiblelistcalendar;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int firstId = 2131493058;
    public static final int secondId = 2131493059;
}
