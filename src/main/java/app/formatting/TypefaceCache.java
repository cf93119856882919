package app.formatting;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Simple in-memory cache for Typefaces loaded from assets
 */
public class TypefaceCache {

    /**
     * Keyed by asset path. ArrayMap is not synchronized, so keep calls on one thread.
     */
    private static Map<String, Typeface> cache = new ArrayMap<>();

    /**
     * Returns a Typeface from assets with basic caching
     *
     * @param context Context
     * @param path    Asset path
     * @return Typeface or default on failure
     */
    public static Typeface getTypeface(Context context, String path) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                cache.put(path, typeface);
            } catch (Exception e) {
                return Typeface.DEFAULT; // fallback
            }
        }
        return typeface;
    }
}
