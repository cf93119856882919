/*
 * Sets the api field of an ArticleDetailActivity from a provider of Api. injectMembers takes one
 * value from the provider per call and passes it to the static injectApi, which writes the field
 * directly; this compiles because the field is package-private and the injector sits in the same
 * package.
 */
package com.garrovan.tfbasic.ui;

import com.garrovan.tfbasic.data.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<Api> apiProvider;

  public ArticleDetailActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(Provider<Api> apiProvider) {
    return new ArticleDetailActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(ArticleDetailActivity instance, Api api) {
    instance.api = api;
  }
}
