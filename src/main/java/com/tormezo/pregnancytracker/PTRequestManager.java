/*
 * A Glide RequestManager that produces only PTRequestBuilder requests and stores only
 * PTRequestOptions defaults, so code using it gets the narrowed types throughout.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class PTRequestManager extends RequestManager {

    public PTRequestManager(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode treeNode, final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * A plain RequestOptions, for example one carrying centerCrop, is copied into a new
     * PTRequestOptions through apply, so the stored defaults are always PTRequestOptions. One
     * already of that type is stored as it is.
     */
    @Override
    protected void setRequestOptions(final RequestOptions requestOptions) {
        if (requestOptions instanceof PTRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new PTRequestOptions().apply(requestOptions));
        }
    }

    /**
     * Every builder requested by class comes out as a PTRequestBuilder. The casts in asBitmap(), asDrawable() and
     * the load overloads hold only while the base methods build through this override.
     */
    @Override
    public <ResourceType> PTRequestBuilder<ResourceType> as(final Class<ResourceType> resourceClass) {
        return new PTRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public PTRequestBuilder<Bitmap> asBitmap() {
        return (PTRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public PTRequestBuilder<Drawable> asDrawable() {
        return (PTRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * These are covariant overrides without the annotation. The base load goes through
     * asDrawable() and so through as(Drawable.class), which is what makes the cast hold.
     */
    public PTRequestBuilder<Drawable> load(final Drawable drawable) {
        return (PTRequestBuilder<Drawable>) super.load(drawable);
    }

    public PTRequestBuilder<Drawable> load(final Integer resourceId) {
        return (PTRequestBuilder<Drawable>) super.load(resourceId);
    }

    public PTRequestBuilder<Drawable> load(final String string) {
        return (PTRequestBuilder<Drawable>) super.load(string);
    }
}
