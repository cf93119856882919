package com.tormezo.pregnancytracker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.rest.RestApi;

import javax.inject.Inject;

/**
 * Shows one stored week-guide article (title and HTML content) in a WebView. An article that is
 * not stored closes the screen.
 */
public class ArticleDetailActivity extends AppCompatActivity {

    private static final String EXTRA_ARTICLE_ID = "extra_article_id";

    @Inject
    RestApi restApi;
    @Inject
    ArticleStore articleStore;

    public static Intent createIntent(Context context, String articleId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra(EXTRA_ARTICLE_ID, articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PTInjector.INSTANCE.ptComponent().injectArticleDetailActivity(this);

        String articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        Article article = TextUtils.isEmpty(articleId) ? null : articleStore.findArticle(articleId);
        if (article == null) {
            finish();
            return;
        }
        setTitle(article.getPostTitle());
        WebView webView = new WebView(this);
        setContentView(webView);
        String html = "<h2>" + TextUtils.htmlEncode(article.getPostTitle() == null ? "" : article.getPostTitle())
                + "</h2>" + (article.getPostContent() == null ? "" : article.getPostContent());
        webView.loadDataWithBaseURL(article.getUrl(), html, "text/html", "UTF-8", null);
    }
}
