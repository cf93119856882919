/*
 * Reads the article id from its intent and looks in ArticleStore first. Only if nothing is stored
 * does it call RestApi. The fetch runs on the IO scheduler, stores the result and then draws on
 * the main thread. The one Disposable is cleared in onDestroy.
 */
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Shows one week-guide article (title and HTML content) in a WebView. An article that is not
 * stored yet is fetched from the RestApi and stored; one that can't be had closes the screen.
 */
public class ArticleDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key, shared by createIntent and onCreate.
     */
    private static final String EXTRA_ARTICLE_ID = "extra_article_id";

    @Inject
    RestApi restApi;
    @Inject
    ArticleStore articleStore;

    private Disposable fetch;

    public static Intent createIntent(Context context, String articleId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra(EXTRA_ARTICLE_ID, articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before restApi or articleStore is used. It throws if PTInjector.init has not
        // been called.
        PTInjector.INSTANCE.ptComponent().injectArticleDetailActivity(this);

        String articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        // A missing or empty id closes the screen at once.
        if (TextUtils.isEmpty(articleId)) {
            finish();
            return;
        }
        // A stored article is shown with no network call, and fetch stays null.
        Article article = articleStore.findArticle(articleId);
        if (article != null) {
            showArticle(article);
            return;
        }
        fetch = restApi.getArticle(articleId)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Throwing here sends the failure to the error callback, which closes the
                    // screen.
                    if (!response.isSuccessful() || response.getData() == null) {
                        throw new IllegalStateException(response.getMessage());
                    }
                    Article fetched = response.getData();
                    // Sets the requested id on the fetched article, so it is stored and found
                    // again under that id.
                    fetched.setArticleId(articleId);
                    // Runs inside map on the IO thread, so the store write happens off the main
                    // thread.
                    articleStore.saveArticle(fetched);
                    return fetched;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArticle, error -> finish());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops showArticle or finish from running on a destroyed activity. fetch is
        // null when no request was made.
        if (fetch != null) {
            fetch.dispose();
        }
        super.onDestroy();
    }

    private void showArticle(Article article) {
        setTitle(article.getPostTitle());
        WebView webView = new WebView(this);
        setContentView(webView);
        // The title is HTML-escaped as text. The content is inserted as HTML as received, and
        // nulls become empty strings.
        String html = "<h2>" + TextUtils.htmlEncode(article.getPostTitle() == null ? "" : article.getPostTitle())
                + "</h2>" + (article.getPostContent() == null ? "" : article.getPostContent());
        // The article URL is the base, so relative links and images in the content resolve against
        // it.
        webView.loadDataWithBaseURL(article.getUrl(), html, "text/html", "UTF-8", null);
    }
}
