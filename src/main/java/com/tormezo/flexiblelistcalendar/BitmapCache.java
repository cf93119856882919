/*
 * Loads bitmaps from app resources and keeps them in a static map keyed by resource id, which all
 * callers share for the life of the process. getBitmap decodes again when the entry is missing or
 * recycled, and returns null if decoding throws.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.ArrayMap;

import java.util.Map;

public class BitmapCache {
    private static Map<Integer, Bitmap> cache = new ArrayMap<>();

    public static Bitmap getBitmap(Context context, int resId) {
        Bitmap bitmap = cache.get(resId);
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                bitmap = decodeBitmap(context.getResources(), resId);
                // A null result from decoding is stored as well, but the null check above makes
                // the next call try again.
                cache.put(resId, bitmap);
            } catch (Exception ignored) {
                //in case of exceptions return null to provide fallback if needed
                bitmap = null;
            }
        }
        return bitmap;
    }

    private static Bitmap decodeBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
