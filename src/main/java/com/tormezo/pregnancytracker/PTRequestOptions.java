package com.tormezo.pregnancytracker;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override narrows the return type to PTRequestOptions, so a chain started from this type
 * stays this type without casts at the call site.
 */
public final class PTRequestOptions extends RequestOptions {
    /**
     * Every cast assumes the parent method returns this object or a copy of this class. A chained
     * method that is not overridden here returns the plain base type.
     */
    @Override
    public PTRequestOptions i(final Class<?> clazz) {
        return (PTRequestOptions) super.i(clazz);
    }

    @Override
    public PTRequestOptions j(final DiskCacheStrategy strategy) {
        return (PTRequestOptions) super.j(strategy);
    }

    @Override
    public PTRequestOptions m(final DownsampleStrategy downsampleStrategy) {
        return (PTRequestOptions) super.m(downsampleStrategy);
    }

    @Override
    public PTRequestOptions U() {
        return (PTRequestOptions) super.U();
    }

    @Override
    public PTRequestOptions W() {
        return (PTRequestOptions) super.W();
    }

    @Override
    public PTRequestOptions X() {
        return (PTRequestOptions) super.X();
    }

    @Override
    public PTRequestOptions Y() {
        return (PTRequestOptions) super.Y();
    }

    @Override
    public PTRequestOptions b0(final int width, final int height) {
        return (PTRequestOptions) super.b0(width, height);
    }

    @Override
    public PTRequestOptions c0(final Priority priority) {
        return (PTRequestOptions) super.c0(priority);
    }

    @Override
    public <Y> PTRequestOptions i0(final Option<Y> option, final Y value) {
        return (PTRequestOptions) super.i0(option, value);
    }

    @Override
    public PTRequestOptions j0(final com.bumptech.glide.load.c_2 key) {
        return (PTRequestOptions) super.j0(key);
    }

    @Override
    public PTRequestOptions k0(final float sizeMultiplier) {
        return (PTRequestOptions) super.k0(sizeMultiplier);
    }

    @Override
    public PTRequestOptions l0(final boolean skip) {
        return (PTRequestOptions) super.l0(skip);
    }

    @Override
    public PTRequestOptions o0(final Transformation<Bitmap> transformation) {
        return (PTRequestOptions) super.o0(transformation);
    }

    @Override
    public PTRequestOptions s0(final boolean flag) {
        return (PTRequestOptions) super.s0(flag);
    }

    @Override
    public PTRequestOptions a(final BaseRequestOptions<?> other) {
        return (PTRequestOptions) super.a(other);
    }

    @Override
    public PTRequestOptions c() {
        return (PTRequestOptions) super.c();
    }

    /**
     * The cast assumes the parent's clone keeps the runtime class PTRequestOptions.
     */
    @Override
    public PTRequestOptions clone() {
        return (PTRequestOptions) super.clone();
    }
}
