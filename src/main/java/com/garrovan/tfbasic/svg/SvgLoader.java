/*
 * Hands each URL to Glide, asking for a PictureDrawable result that the image view then shows.
 */
package com.garrovan.tfbasic.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads SVG images from URLs into image views, through Glide's SVG decoder (svg.SvgDecoder,
 * registered by the app's Glide module). A picture is drawn in software, so the view's layer is
 * set to software.
 */
public class SvgLoader {

    private final Context context;

    public SvgLoader(Context context) {
        this.context = context;
    }

    public void loadUrl(ImageView imageView, String url) {
        // Set before the request, so the view is already in software mode when Glide's result
        // first draws. Glide.with(context) ties the request to that context's lifecycle.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Glide.with(context).as(PictureDrawable.class).load(url).into(imageView);
    }
}
