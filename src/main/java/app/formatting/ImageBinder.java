/*
 * Binds images into an ImageView through the ImageRequests builder, Glide directly or ImageLoader,
 * and tints views. Every method first checks the view's context with DisplayUtils.isContextValid
 * and returns at once if that fails. Drawables are center-cropped, while resources and URLs are
 * fit-centered, all with DiskCacheStrategy.ALL.
 */
package app.formatting;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.images.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormezo.pregnancytracker.ImageRequests;

/**
 * Utility methods to load resources into ImageView using Glide.
 */
public class ImageBinder {

    public static void loadDrawable(ImageView imageView, Drawable drawable) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {
            return;
        }
        ImageRequests.with(imageView.getContext())
                .load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    public static void loadResource(ImageView imageView, int resourceId) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {
            return;
        }
        ImageRequests.with(imageView.getContext())
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(imageView);
    }

    public static void loadUrl(ImageView imageView, String imageUrl) {
        // Any exception raised while loading is swallowed, so failures here never reach the
        // caller.
        try {
            Context context = imageView.getContext();
            if (!DisplayUtils.isContextValid(context)) {
                return;
            }

            // A null or empty URL clears the view's Glide request instead of loading, so a reused
            // view does not keep its previous image.
            if (TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).clear(imageView);
                return;
            }

            ImageRequests.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    public static void loadResourceInto(ImageView imageView, int resourceId) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // A new ImageLoader is built on every call from the view's context.
        new ImageLoader(imageView.getContext()).loadResourceInto(imageView, resourceId);
    }

    public static void loadResourceCentered(ImageView imageView, int resourceId) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {
            return;
        }
        new ImageLoader(imageView.getContext()).loadResourceCentered(imageView, resourceId);
    }

    public static void loadStringCached(ImageView imageView, String val) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {
            return;
        }
        new ImageLoader(imageView.getContext()).loadString(imageView, val);
    }

    public static void clearImage(ImageView imageView) {
        Context context = imageView.getContext();
        if (!DisplayUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).clear(imageView);
    }

    public static void tintImage(ImageView imageView, int res) {
        if (!DisplayUtils.isContextValid(imageView.getContext())) {return;}
        // res is a color resource id. The filter is applied to the view and to a mutated copy of
        // its current drawable; mutate keeps the tint from spreading to other users of the shared
        // drawable state.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), res), PorterDuff.Mode.SRC_ATOP);

        Drawable d = imageView.getDrawable();
        if (d != null) {
            d = d.mutate();
            d.setColorFilter(ContextCompat.getColor(imageView.getContext(), res), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
