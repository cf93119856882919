package com.tormezo.pregnancytracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Narrows every chained call to return PTRequestBuilder, so chains keep access to the named
 * helpers below without casts.
 */
public class PTRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private. Instances are created by PTRequestManager.l with the manager's Glide
     * instance and context.
     */
    PTRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each cast assumes the base method returns this builder or a copy of the same class. A base
     * method that is not overridden here drops the chain back to RequestBuilder.
     */
    @Override
    public PTRequestBuilder<TranscodeType> t0(RequestListener<TranscodeType> requestListener) {
        return (PTRequestBuilder<TranscodeType>) super.t0(requestListener);
    }

    @Override
    public PTRequestBuilder<TranscodeType> a(BaseRequestOptions<?> requestOptions) {
        return (PTRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The cast assumes the parent's clone keeps the runtime class PTRequestBuilder.
     */
    @Override
    public PTRequestBuilder<TranscodeType> clone() {
        return (PTRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * This is not an override. It adds a named entry point that delegates to super.g() and keeps
     * the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> useThumbnail() {
        return (PTRequestBuilder<TranscodeType>) super.g();
    }

    @Override
    public PTRequestBuilder<TranscodeType> d() {
        return (PTRequestBuilder<TranscodeType>) super.d();
    }

    /**
     * A named entry point over super.k() that keeps the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> dontTransitionToPlaceholder() {
        return (PTRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public PTRequestBuilder<TranscodeType> i(final Class<?> clazz) {
        return (PTRequestBuilder<TranscodeType>) super.i(clazz);
    }

    @Override
    public PTRequestBuilder<TranscodeType> j(final DiskCacheStrategy strategy) {
        return (PTRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public PTRequestBuilder<TranscodeType> m(final DownsampleStrategy downsampleStrategy) {
        return (PTRequestBuilder<TranscodeType>) super.m(downsampleStrategy);
    }

    /**
     * A named entry point over super.n() that keeps the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> dontTransition() {
        return (PTRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    public PTRequestBuilder<TranscodeType> I0(final RequestListener<TranscodeType> requestListener) {
        return (PTRequestBuilder<TranscodeType>) super.I0(requestListener);
    }

    @Override
    public PTRequestBuilder<TranscodeType> J0(Drawable drawable) {
        return (PTRequestBuilder<TranscodeType>) super.J0(drawable);
    }

    @Override
    public PTRequestBuilder<TranscodeType> K0(Uri uri) {
        return (PTRequestBuilder<TranscodeType>) super.K0(uri);
    }

    @Override
    public PTRequestBuilder<TranscodeType> L0(Integer resourceId) {
        return (PTRequestBuilder<TranscodeType>) super.L0(resourceId);
    }

    @Override
    public PTRequestBuilder<TranscodeType> M0(Object model) {
        return (PTRequestBuilder<TranscodeType>) super.M0(model);
    }

    @Override
    public PTRequestBuilder<TranscodeType> N0(String string) {
        return (PTRequestBuilder<TranscodeType>) super.N0(string);
    }

    @Override
    public PTRequestBuilder<TranscodeType> U() {
        return (PTRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public PTRequestBuilder<TranscodeType> W() {
        return (PTRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public PTRequestBuilder<TranscodeType> X() {
        return (PTRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public PTRequestBuilder<TranscodeType> Y() {
        return (PTRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public PTRequestBuilder<TranscodeType> b0(final int width, final int height) {
        return (PTRequestBuilder<TranscodeType>) super.b0(width, height);
    }

    @Override
    public PTRequestBuilder<TranscodeType> c0(final Priority priority) {
        return (PTRequestBuilder<TranscodeType>) super.c0(priority);
    }

    @Override
    public <Y> PTRequestBuilder<TranscodeType> i0(final Option<Y> option, final Y value) {
        return (PTRequestBuilder<TranscodeType>) super.i0(option, value);
    }

    @Override
    public PTRequestBuilder<TranscodeType> j0(final com.bumptech.glide.load.c_2 key) {
        return (PTRequestBuilder<TranscodeType>) super.j0(key);
    }

    @Override
    public PTRequestBuilder<TranscodeType> k0(final float sizeMultiplier) {
        return (PTRequestBuilder<TranscodeType>) super.k0(sizeMultiplier);
    }

    @Override
    public PTRequestBuilder<TranscodeType> l0(final boolean skip) {
        return (PTRequestBuilder<TranscodeType>) super.l0(skip);
    }

    @Override
    public PTRequestBuilder<TranscodeType> o0(final Transformation<Bitmap> transformation) {
        return (PTRequestBuilder<TranscodeType>) super.o0(transformation);
    }

    @Override
    public PTRequestBuilder<TranscodeType> s0(final boolean flag) {
        return (PTRequestBuilder<TranscodeType>) super.s0(flag);
    }
}
