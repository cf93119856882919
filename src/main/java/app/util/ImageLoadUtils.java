/*
 * Loads images into ImageViews with Glide, first checking that the view's context belongs to a
 * live Activity, so no request starts for a finishing or destroyed screen. Each URL loader clears
 * the view when the URL is empty, uses full disk caching with center crop, and swallows any
 * exception.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormezo.pregnancytracker.ImageRequests;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import app.images.ImageLoader;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageLoadUtils {
    /**
     * Unwraps ContextWrapper layers until an Activity appears; an application or other
     * non-Activity base context yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A null Activity counts as not alive, so views whose context holds no Activity never load.
     * isDestroyed is checked only on API 17 and later, where it exists.
     */
    private static boolean isActivityAlive(Context context) {
        Activity activity = findActivity(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(activity == null || activity.isFinishing() ||
                    activity.isDestroyed());
        } else {
            return !(activity == null || activity.isFinishing());
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        try {
            Context context = imageView.getContext();
            if (!isActivityAlive(context)) {
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                // Clearing cancels any pending load for this view and drops its current image, so
                // the previous picture does not remain.
                Glide.with(context).clear(imageView);
            } else {
                ImageRequests.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void loadRoundedImage(ImageView imageView, String imageUrl) {
        try {
            Context context = imageView.getContext();
            if (!isActivityAlive(context)) {
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).clear(imageView);
            } else {
                // The bitmap is wrapped in a drawable with an 8-pixel corner radius. dontAnimate
                // skips Glide's transition, so the rounded drawable is set directly.
                ImageRequests.with(context).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop().into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        roundedDrawable.setCornerRadius(8.0f);
                        imageView.setImageDrawable(roundedDrawable);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public static void loadImageNoFade(ImageView imageView, String imageUrl) {
        try {
            Context context = imageView.getContext();
            if (!isActivityAlive(context)) {
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).clear(imageView);
            } else {
                // Issues the same request as loadImage.
                ImageRequests.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the URL loaders, this has no try/catch, so errors from ImageLoader reach the caller;
     * a new ImageLoader is created per call.
     */
    public static void loadResourceImage(ImageView imageView, int resId) {
        if (!isActivityAlive(imageView.getContext())) {
            return;
        }

        new ImageLoader(imageView.getContext()).load(imageView, resId);
    }
}
