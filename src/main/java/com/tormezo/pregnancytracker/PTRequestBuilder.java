/*
 * A Glide RequestBuilder whose chaining methods return PTRequestBuilder instead of the base type,
 * so a chain like load(...).centerCrop().override(...) keeps access to the extra methods declared
 * here. Each override calls the superclass method and casts the result. The cast holds because
 * Glide returns either this builder or a clone of it, and a clone keeps the runtime class.
 */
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

public class PTRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private. Instances are created by PTRequestManager.as with the manager's Glide
     * instance and context.
     */
    PTRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * addListener appends to the listeners already set, whereas listener below replaces them all
     * with the given one.
     */
    @Override
    public PTRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (PTRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Merges the given options into this builder's options, with values set in requestOptions
     * winning over those already here.
     */
    @Override
    public PTRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (PTRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Returns an independent copy, so changes to the copy do not reach this builder. Object
     * cloning keeps the PTRequestBuilder class the cast needs.
     */
    @Override
    public PTRequestBuilder<TranscodeType> clone() {
        return (PTRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * This is not an override. It adds a named entry point that delegates to super.circleCrop() and keeps
     * the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> useThumbnail() {
        return (PTRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Unlike optionalCenterCrop below, centerCrop is required: Glide fails for a resource type it
     * cannot transform.
     */
    @Override
    public PTRequestBuilder<TranscodeType> centerCrop() {
        return (PTRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * A named entry point over super.dontAnimate() that keeps the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> dontTransitionToPlaceholder() {
        return (PTRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public PTRequestBuilder<TranscodeType> decode(final Class<?> clazz) {
        return (PTRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    /**
     * Chooses which data, the source or the transformed result, is written to the disk cache.
     */
    @Override
    public PTRequestBuilder<TranscodeType> diskCacheStrategy(final DiskCacheStrategy strategy) {
        return (PTRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Decides how the decoded image is scaled down toward the target size.
     */
    @Override
    public PTRequestBuilder<TranscodeType> downsample(final DownsampleStrategy downsampleStrategy) {
        return (PTRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    /**
     * A named entry point over super.fitCenter() that keeps the narrowed return type.
     */
    public PTRequestBuilder<TranscodeType> dontTransition() {
        return (PTRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public PTRequestBuilder<TranscodeType> listener(final RequestListener<TranscodeType> requestListener) {
        return (PTRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public PTRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (PTRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public PTRequestBuilder<TranscodeType> load(Uri uri) {
        return (PTRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public PTRequestBuilder<TranscodeType> load(Integer resourceId) {
        // An Integer is treated as an Android resource id.
        return (PTRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Accepts any model type, which Glide resolves through its registered model loaders; a type
     * with no loader fails when the load runs.
     */
    @Override
    public PTRequestBuilder<TranscodeType> load(Object model) {
        return (PTRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public PTRequestBuilder<TranscodeType> load(String string) {
        return (PTRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * The optional transform variants apply only when the resource type supports them and are
     * skipped otherwise, so they suit requests that may load non-bitmap data.
     */
    @Override
    public PTRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (PTRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public PTRequestBuilder<TranscodeType> optionalCenterInside() {
        return (PTRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public PTRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (PTRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public PTRequestBuilder<TranscodeType> optionalFitCenter() {
        return (PTRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Width and height are in pixels and replace the size the target view would report.
     */
    @Override
    public PTRequestBuilder<TranscodeType> override(final int width, final int height) {
        return (PTRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public PTRequestBuilder<TranscodeType> priority(final Priority priority) {
        return (PTRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> PTRequestBuilder<TranscodeType> set(final Option<Y> option, final Y value) {
        return (PTRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The key is folded into the cache key, so changing it forces a fresh load for the same model.
     */
    @Override
    public PTRequestBuilder<TranscodeType> signature(final com.bumptech.glide.load.Key key) {
        return (PTRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Glide accepts only values from 0 to 1 and throws IllegalArgumentException otherwise; for
     * example, 0.5 asks for half the target width and height.
     */
    @Override
    public PTRequestBuilder<TranscodeType> sizeMultiplier(final float sizeMultiplier) {
        return (PTRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public PTRequestBuilder<TranscodeType> skipMemoryCache(final boolean skip) {
        // true skips only the in-memory cache; disk caching still follows diskCacheStrategy.
        return (PTRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public PTRequestBuilder<TranscodeType> transform(final Transformation<Bitmap> transformation) {
        return (PTRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Lets source fetches for this request run on an unbounded thread pool instead of the limited
     * source pool.
     */
    @Override
    public PTRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(final boolean flag) {
        return (PTRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
