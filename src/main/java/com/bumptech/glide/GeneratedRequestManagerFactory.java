/*
 * Supplies Glide's request-manager retriever with its managers. build passes all four arguments
 * unchanged to a new PTRequestManager, so every manager made through this factory can be cast to
 * that subtype.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.tormezo.pregnancytracker.PTRequestManager;

/**
 * Written by hand in the form the Glide annotation processor generates: makes every request
 * manager a PTRequestManager, so com.tormezo.pregnancytracker.ImageRequests can hand them out.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Makes a new instance on every call; this factory caches nothing itself.
        return new PTRequestManager(glide, lifecycle, treeNode, context);
    }
}
