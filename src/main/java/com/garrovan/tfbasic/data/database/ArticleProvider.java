/*
 * Caches Article objects in the Paper book "articles", each under the key "article_" followed by
 * its id. The same book also holds a flag that records whether the full set of articles has been
 * saved.
 */
package com.garrovan.tfbasic.data.database;

import com.tormezo.pregnancytracker.data.model.Article;

import io.paperdb.Book;
import io.paperdb.Paper;

public class ArticleProvider {
    private static final Book getBook(){
        return Paper.book(BOOK_ARTICLES);
    }

    private static final String BOOK_ARTICLES = "articles";
    private static final String KEY_ARTICLE_PREFIX = "article_";

    private static final String getKey(String articleId){
        return KEY_ARTICLE_PREFIX + articleId;
    }

    public static void addArticle(Article article){
        if(article != null){
            getBook().write(getKey(article.getArticleId()), article);
        }
    }

    public static Article getArticle(String articleId){

        Article article = null;
        try {
            // Any failure while reading is swallowed, and the result is null, the same as for a
            // missing key.
            article = getBook().read(getKey(articleId), null);
        } catch (Exception e) {
        }

        return article;
    }

    public static boolean isArticleExist(String articleId){
        // A key that is present but cannot be read counts as absent, because getArticle returns
        // null for it.
        return getBook().contains(getKey(articleId)) && getArticle(articleId) != null;
    }


    private static final String KEY_ALL_ARTICLES_DOWNLOADED = "is_all_articles_downloaded";

    public static void setAllArticlesExist(){
        getBook().write(KEY_ALL_ARTICLES_DOWNLOADED, true);
    }

    public static boolean isAllArticlesExist(){
        // Stays false until setAllArticlesExist has been called, and nothing in this class clears
        // it again.
        return getBook().read(KEY_ALL_ARTICLES_DOWNLOADED, false);
    }
}
