/*
 * Article row mapped by ORMLite, with content, title and URL columns plus a string primary key. A
 * new instance starts with a generated random id, which setArticleId can replace.
 */
package com.tormezo.pregnancytracker.data.model;

import com.j256.ormlite.field.DatabaseField;

import app.util.AppUtils;

public class Article {

  /**
   * Column name used in ArticleStore's query; ORMLite names a column after its field by default,
   * so it must match the articleId field.
   */
  public static final String FIELD_ID = "articleId";

  @DatabaseField
  String postcontent;
  @DatabaseField
  String posttitle;
  @DatabaseField
  String url;

  @DatabaseField(id = true)
  String articleId = AppUtils.generateRandomId();

  public String getPostContent() {
    return postcontent;
  }

  public String getPostTitle() {
    return posttitle;
  }

  public String getUrl() {
    return url;
  }

  public String getArticleId() {
    return articleId;
  }

  public void setArticleId(String articleId) {
    this.articleId = articleId;
  }
}
