/*
 * Registers SVG support with Glide: SvgDecoder decodes an input stream into an SVG, and the
 * transcoder turns an SVG into a PictureDrawable for display.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

public class PTGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(final Context context, final Glide glide, final Registry registry) {
        // Both parts are needed: a load requesting PictureDrawable finds the path InputStream to
        // SVG to PictureDrawable only when decoder and transcoder are both registered.
        registry
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
