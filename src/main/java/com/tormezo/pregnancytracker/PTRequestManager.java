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
     * Keeps the stored default options a PTRequestOptions. Any other RequestOptions instance is
     * replaced by a new PTRequestOptions built from it.
     */
    @Override
    protected void A(final RequestOptions requestOptions) {
        if (requestOptions instanceof PTRequestOptions) {
            super.A(requestOptions);
        } else {
            super.A(new PTRequestOptions().a(requestOptions));
        }
    }

    /**
     * Every builder requested by class comes out as a PTRequestBuilder. The casts in m(), n() and
     * the load overloads hold only while the base methods build through this override.
     */
    @Override
    public <ResourceType> PTRequestBuilder<ResourceType> l(final Class<ResourceType> resourceClass) {
        return new PTRequestBuilder<>(k, this, resourceClass, l);
    }

    @Override
    public PTRequestBuilder<Bitmap> m() {
        return (PTRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public PTRequestBuilder<Drawable> n() {
        return (PTRequestBuilder<Drawable>) super.n();
    }

    public PTRequestBuilder<Drawable> load(final Drawable drawable) {
        return (PTRequestBuilder<Drawable>) super.t(drawable);
    }

    public PTRequestBuilder<Drawable> load(final Integer resourceId) {
        return (PTRequestBuilder<Drawable>) super.u(resourceId);
    }

    public PTRequestBuilder<Drawable> load(final String string) {
        return (PTRequestBuilder<Drawable>) super.v(string);
    }
}
