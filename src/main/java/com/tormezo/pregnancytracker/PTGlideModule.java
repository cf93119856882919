package com.tormezo.pregnancytracker;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

/**
 * Hands Glide's registry a decoder from InputStream to SVG and a transcoder from SVG to
 * PictureDrawable, so SVG streams can end up as drawables.
 */
public class PTGlideModule extends p1.a_2 {

    @Override
    public void a(final Context context, final Glide glide, final Registry registry) {
        registry
                .q(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .c(InputStream.class, SVG.class, new SvgDecoder());
    }
}
