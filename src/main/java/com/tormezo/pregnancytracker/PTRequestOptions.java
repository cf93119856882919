/*
 * A final RequestOptions subclass whose chaining methods return PTRequestOptions, so options built
 * here keep this type through a chain and PTRequestManager can store them as they are. Each method
 * calls the base version and casts. The cast holds because Glide returns either this object or a
 * clone of it, and clones keep the runtime class.
 */
package com.tormezo.pregnancytracker;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class PTRequestOptions extends RequestOptions {
    @Override
    public PTRequestOptions decode(final Class<?> clazz) {
        return (PTRequestOptions) super.decode(clazz);
    }

    @Override
    public PTRequestOptions diskCacheStrategy(final DiskCacheStrategy strategy) {
        return (PTRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public PTRequestOptions downsample(final DownsampleStrategy downsampleStrategy) {
        return (PTRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public PTRequestOptions optionalCenterCrop() {
        return (PTRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public PTRequestOptions optionalCenterInside() {
        return (PTRequestOptions) super.optionalCenterInside();
    }

    /**
     * Applied only where the resource type supports the circle crop; other types are left as
     * loaded.
     */
    @Override
    public PTRequestOptions optionalCircleCrop() {
        return (PTRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public PTRequestOptions optionalFitCenter() {
        return (PTRequestOptions) super.optionalFitCenter();
    }

    /**
     * Fixes the target size in pixels instead of using the view's measured size.
     */
    @Override
    public PTRequestOptions override(final int width, final int height) {
        return (PTRequestOptions) super.override(width, height);
    }

    @Override
    public PTRequestOptions priority(final Priority priority) {
        return (PTRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> PTRequestOptions set(final Option<Y> option, final Y value) {
        return (PTRequestOptions) super.set(option, value);
    }

    @Override
    public PTRequestOptions signature(final com.bumptech.glide.load.Key key) {
        return (PTRequestOptions) super.signature(key);
    }

    /**
     * Glide accepts only 0 to 1; for example, 0.25 means a quarter of the target width and height.
     */
    @Override
    public PTRequestOptions sizeMultiplier(final float sizeMultiplier) {
        return (PTRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public PTRequestOptions skipMemoryCache(final boolean skip) {
        return (PTRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public PTRequestOptions transform(final Transformation<Bitmap> transformation) {
        return (PTRequestOptions) super.transform(transformation);
    }

    @Override
    public PTRequestOptions useUnlimitedSourceGeneratorsPool(final boolean flag) {
        return (PTRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Copies over every option set on other, letting those values win over the ones here.
     * PTRequestManager relies on this to convert a plain RequestOptions.
     */
    @Override
    public PTRequestOptions apply(final BaseRequestOptions<?> other) {
        return (PTRequestOptions) super.apply(other);
    }

    /**
     * Locks these options so any later change first clones them, leaving this shared instance
     * untouched.
     */
    @Override
    public PTRequestOptions autoClone() {
        return (PTRequestOptions) super.autoClone();
    }

    /**
     * The copy is independent, and because Object cloning makes it, it stays a PTRequestOptions.
     */
    @Override
    public PTRequestOptions clone() {
        return (PTRequestOptions) super.clone();
    }
}
