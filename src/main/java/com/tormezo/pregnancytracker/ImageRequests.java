/*
 * Gives the module's typed Glide request manager for a context.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide requests made with the module's generated request classes (what the
 * Glide annotation processor calls GlideApp). Glide hands out PTRequestManager instances through
 * com.bumptech.glide.GeneratedRequestManagerFactory.
 */
public final class ImageRequests {

    private ImageRequests() {
    }

    public static PTRequestManager with(Context context) {
        // The cast holds only while Glide's manager factory returns PTRequestManager. Otherwise it
        // throws ClassCastException.
        return (PTRequestManager) Glide.with(context);
    }
}
