/*
 * Writes ArticleDetailActivity's two injected fields through static setters, one per field.
 */
package com.tormezo.pregnancytracker.ui;

import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.rest.RestApi;

import dagger.MembersInjector;

/**
 * Static setters that assign directly to the activity's two injected fields. DaggerAppComponent
 * calls them from injectArticleDetailActivity.
 */
public final class ArticleDetailMembersInjector implements MembersInjector<ArticleDetailActivity> {
    /**
     * Empty. Only the static setters fill the fields.
     */
    @Override
    public void injectMembers(ArticleDetailActivity instance) {
        // The component injects through the static methods below.
    }

    public static void injectRestApi(ArticleDetailActivity instance, RestApi restApi) {
        instance.restApi = restApi;
    }

    public static void injectArticleStore(ArticleDetailActivity instance, ArticleStore articleStore) {
        instance.articleStore = articleStore;
    }
}
