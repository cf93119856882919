/*
 * Data binding adapters for three attributes that load a URL into an ImageView: plain center-crop,
 * circular, and with rounded corners of radius 8. Each walks the view's context chain to its
 * Activity and does nothing if none is found or it is finishing or destroyed. An empty or null URL
 * clears the view through Glide. Any exception thrown while starting a load is swallowed, leaving
 * the view unchanged. The rounded variants request a bitmap without animation and set a
 * RoundedBitmapDrawable built from it.
 */
package com.garrovan.tfbasic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.tormezo.pregnancytracker.ImageRequests;

public class ImageBindingAdapter {

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        try {
            Context context = imageView.getContext();
            // Skips loading when the view is not hosted by a live activity, such as a view built
            // from an application context.
            if (isActivityExists(context)) {
                if (TextUtils.isEmpty(url)) {
                    // Clearing cancels any pending request, so a reused view does not keep or
                    // later receive an earlier URL's image.
                    Glide.with(context).clear(imageView);
                } else {
                    ImageRequests.with(context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(imageView);
                }
            }
        } catch(Exception e) {
        }
    }

    @BindingAdapter("bind:circleImageUrl")
    public static void loadCircleImage(ImageView imageView, String url) {
        try {
            Context context = imageView.getContext();
            if (isActivityExists(context)) {
                if (TextUtils.isEmpty(url)) {
                    Glide.with(context).clear(imageView);
                } else {
                    // asBitmap is needed because BitmapImageViewTarget receives a Bitmap;
                    // dontAnimate lets setResource replace the image directly.
                    ImageRequests.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .centerCrop()
                            .into(new BitmapImageViewTarget(imageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // setCircular rounds with a radius of half the bitmap's
                                    // shorter side.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imageView.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            }
        } catch(Exception e) {
        }
    }

    @BindingAdapter("bind:cornerImageUrl")
    public static void loadCornerImage(ImageView imageView, String url) {
        try {
            Context context = imageView.getContext();
            if (isActivityExists(context)) {
                if (TextUtils.isEmpty(url)) {
                    Glide.with(context).clear(imageView);
                } else {
                    ImageRequests.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .centerCrop()
                            .into(new BitmapImageViewTarget(imageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    // The radius passed to setCornerRadius is in pixels, not
                                    // density-independent units.
                                    circularBitmapDrawable.setCornerRadius(8);
                                    imageView.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            }
        } catch(Exception e) {
        }
    }


    // Only load images while the hosting activity is still alive
    private static boolean isActivityExists(Context context) {
        boolean isExists;
        Activity activity = getActivity(context);
        // Activity.isDestroyed is only available from JELLY_BEAN_MR1, so older versions check
        // isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) isExists = false;
            else isExists = true;
        }
        else {
            if (activity == null || activity.isFinishing()) isExists = false;
            else isExists = true;
        }
        return isExists;
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found, such as a theme wrapper around an
     * activity. Returns null when the chain ends at a base that is not a ContextWrapper, for
     * example under the Application.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
