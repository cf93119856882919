package app.images;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

/**
 * Loads images with Glide. The app's raw image resources are SVG files; they, and image URLs
 * ending in ".svg", go through the SVG decoder that PTGlideModule registers and are shown as a
 * PictureDrawable on a software layer. Other URLs load as ordinary images.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * An image URL, kept in Glide's disk cache. An empty URL clears the view.
     */
    public void load(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(imageView);
            return;
        }
        if (isSvgUrl(url)) {
            prepareForPicture(imageView);
            Glide.with(context)
                    .as(PictureDrawable.class)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public void loadString(ImageView imageView, String url) {
        load(imageView, url);
    }

    /**
     * A raw SVG resource, scaled by the view's own scale type.
     */
    public void load(ImageView imageView, int rawResId) {
        prepareForPicture(imageView);
        Glide.with(context)
                .as(PictureDrawable.class)
                .load(rawResId)
                .into(imageView);
    }

    public void loadResourceInto(ImageView imageView, int rawResId) {
        load(imageView, rawResId);
    }

    /**
     * A raw SVG resource, fitted inside the view and centred.
     */
    public void loadResourceCentered(ImageView imageView, int rawResId) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        load(imageView, rawResId);
    }

    private static void prepareForPicture(ImageView imageView) {
        if (imageView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private static boolean isSvgUrl(String url) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(".svg");
    }
}
