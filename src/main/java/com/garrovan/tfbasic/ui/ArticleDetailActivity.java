/*
 * Shows one article by id, taking it from the local ArticleProvider store when present and
 * otherwise from the Api, which also saves the result locally. The article content is split at
 * iframe tags: text between them goes into WebViews and each iframe source becomes a tappable
 * media row, kept in their original order. A network failure falls back to the stored copy, then
 * to a retry layout or an error message. The action bar offers a refresh that always goes online
 * and a share of the title and URL.
 */
package com.garrovan.tfbasic.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.ArticleProvider;
import com.tormezo.pregnancytracker.data.model.Article;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.databinding.ActivityArticleDetailBinding;
import com.garrovan.tfbasic.databinding.LayoutArticleMediaBinding;
import com.garrovan.tfbasic.utils.Config;
import com.garrovan.tfbasic.utils.EventTrackerUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.garrovan.tfbasic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ArticleDetailActivity extends BaseActivity {

    private static final String EXTRA_ARTICLE_ID = "extra_article_id";

    /**
     * The id is required: onCreate finishes the activity at once if the extra is missing or empty.
     */
    public static Intent getIntent(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        return intent;
    }

    @Inject
    Api api;

    private ProgressDialogHandler progressDialogHandler;
    private ActivityArticleDetailBinding binding;
    private String articleId;
    private Article article;

    @Override
    protected void resolveDependencies() {
        // Fills the injected api field before it is used to fetch the article.
        BaseInjector.INSTANCE.baseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView leaves binding null, so nothing that touches the views
        // may run on this path.
        if (!getIntentData()) {
            finish();
            return;
        }

        // setcontent layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        progressDialogHandler = new ProgressDialogHandler(this);

        // retry when internet is available
        binding.layoutInternetError.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isConnectingToInternet(ArticleDetailActivity.this)) {
                    fetchArticleDetail();
                }
            }
        });

        // fetch article detail
        fetchArticleDetail();

        // custom toolbar
        setSupportActionBar(binding.toolbar);

        // custom go back listener
        binding.actionBack.setOnClickListener(view -> onBackPressed());
    }

    private boolean getIntentData() {
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        return !TextUtils.isEmpty(articleId);
    }

    private void fetchArticleDetail() {
        // hide error layout
        binding.layoutInternetError.rootLayout.setVisibility(View.GONE);

        // The local copy wins, so a stored article is shown without any network call.
        article = ArticleProvider.getArticle(articleId);
        if (article == null) {
            // load online
            fetchArticleDetailOnline();
        } else {
            loadArticle();
        }
    }

    // fetch article detail by id
    private void fetchArticleDetailOnline() {
        progressDialogHandler.setProgress(true);
        // doOnTerminate hides the progress dialog on both success and error, and the subscription
        // joins the inherited subscriptions collection.
        subscriptions.add(api.getArticle(articleId).compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false)).subscribe(response -> {

                    if (response == null || response.isError() || response.getData() == null) {
                        showMessage(R.string.msg_server_error);
                        return;
                    }

                    article = response.getData();
                    // The id is set from the requested one before saving, so later getArticle
                    // calls with the same id find this copy.
                    article.setArticleId(articleId);

                    // add new article to db
                    ArticleProvider.addArticle(article);

                    loadArticle();
                }, throwable -> {

                    // On failure a stored copy, if any, is still shown; only when none exists does
                    // the user see the retry layout for a network error or the raw message for
                    // anything else.
                    Article article = ArticleProvider.getArticle(articleId);
                    if (article != null) {
                        this.article = article;
                        loadArticle();
                    } else if (getString(R.string.title_newtork_error).equals(throwable.getLocalizedMessage()))
                        binding.layoutInternetError.rootLayout.setVisibility(View.VISIBLE);
                    else {
                        showMessage(throwable.getLocalizedMessage());
                        throwable.printStackTrace();
                    }
                }));
    }

    private void loadArticle() {

        // load article title into title
        if (!TextUtils.isEmpty(article.getPostTitle()))
            binding.title.setText(Utils.fromHtml(article.getPostTitle()));
        else
            binding.title.setVisibility(View.GONE);

        // load article content
        loadPostContent(article.getPostContent());
    }

    // load content
    private void loadPostContent(String content) {
        // Clearing first lets a refresh rebuild the content instead of appending a second copy.
        binding.contentLayout.removeAllViews();
        String SPLIT_SYMBOL = "#MEDIA#";

        List<String> links = new ArrayList<>();
        String pattern = "\\[iframe(.*?)\\]";

        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(content);

        // The matcher scans the original content even while content is reassigned below, so a
        // repeated identical iframe is matched twice and added to links twice while its first
        // replace already swapped both copies; the counts of markers and links still agree.
        while (m.find()) {
            String text = m.group(0);
            if (text.contains("src")) {
                String[] parts = text.split("]", 2);
                if (parts[0].contains("src=\"")) {
                    parts = parts[0].split("src=\"", 2);
                    if (parts[1].contains("\"")) {
                        // Example: [iframe src="U" width="1"] gives parts[0] = [iframe src="U"
                        // width="1", then the text after src=" is U" width="1", and cutting at the
                        // next quote yields U.
                        String url = parts[1].split("\"", 2)[0];
                        links.add(url);
                        // An iframe with no quoted src is left in the text unchanged, so it shows
                        // up as text and adds no link.
                        content = content.replace(text, SPLIT_SYMBOL);
                    }
                }
            }
        }

        // The limit of -1 keeps trailing empty pieces, so n markers always give n + 1 parts; for
        // Intro MARK Outro with one link the loop adds the Intro text, the media row, then the
        // Outro text.
        String[] parts = content.split(SPLIT_SYMBOL, -1);
        int lastSplitMark = 0;
        for (String part : parts) {
            addTextToLayout(part);
            // The link index advances only once per part, so links pair with markers in order and
            // the last part gets no media row.
            if (lastSplitMark < links.size()) {
                String link = links.get(lastSplitMark);
                addMediaToLayout(link);
                lastSplitMark++;
            }
        }
    }

    private void addTextToLayout(String text) {
        // Empty pieces, such as those from adjacent markers or a marker at either end, add no
        // WebView.
        if (!TextUtils.isEmpty(text)) {
            WebView webView = new WebView(this);
            webView.setBackgroundColor(Color.WHITE);

            // JavaScript is enabled so the page can call the interface registered below under the
            // name Android.
            webView.getSettings().setJavaScriptEnabled(true);

            String start = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Light.ttf\")} a {color:#30BFBF; text-decoration:none} body {font-family: MyFont;}</style></head><body>";
            String end = "</body></html>";
            String html = start + text + end;

            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                    // Every tapped link opens in a separate activity and returning true keeps this
                    // WebView on the article text.
                    startActivity(WebUrlViewActivity.createIntent(ArticleDetailActivity.this, url, null, true, true));
                    return true;
                }

                @RequiresApi(21)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
            });

            // Exposes scrollTo to the page's JavaScript as Android.scrollTo.
            webView.addJavascriptInterface(new MyJavaScriptInterface(this), "Android");
            binding.contentLayout.addView(webView);
        }
    }

    private class MyJavaScriptInterface {

        private Context ctx;

        public MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void scrollTo(int x, int y) {
            // The page passes density-independent coordinates; multiplying by the display density
            // converts them to pixels for the scroll view.
            final int px = (int) (x * ctx.getResources().getDisplayMetrics().density);
            final int py = (int) (y * ctx.getResources().getDisplayMetrics().density);

            // JavaScript interface methods are called off the UI thread, so the scroll is posted
            // to the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // The binding may still be null when a call arrives, and the check keeps the
                    // posted scroll from failing in that case.
                    if (binding != null) {
                        binding.scrollView.scrollTo(px, py + 50);
                    }
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    private void addMediaToLayout(String url) {
        if (!TextUtils.isEmpty(url)) {
            LayoutArticleMediaBinding mediaBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_article_media, null, false);
            mediaBinding.setUrl(url);
            binding.contentLayout.addView(mediaBinding.getRoot());

            // Opens the media URL with ACTION_VIEW so any app that handles that link can play it.
            mediaBinding.youtubeVideo.setOnClickListener(view -> onClickVideo(url));
        }
    }

    private void onClickVideo(String videoUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
    }

    @Override
    protected boolean trackScreen() {
        // Logs the view with the screen's class name and the article id read in onCreate.
        EventTrackerUtils.trackArticleViewEvent(getClass().getSimpleName(), articleId);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_refresh) {
            onRefreshClicked();
            return true;
        }

        if (id == R.id.action_share) {
            onShareClicked();
            return true;
        }

        return false;
    }

    private void onRefreshClicked() {
        // Always goes to the network, skipping the local copy; on success the fetched article
        // replaces the displayed one and is saved again.
        fetchArticleDetailOnline();
    }

    private void onShareClicked() {
        // Sharing does nothing until an article has loaded from the local store or the network.
        if (article != null) {
            String desc = getString(R.string.share_desc);
            desc = desc + "\n\n" + article.getPostTitle() + "\n\n" + article.getUrl();
            startActivity(Utils.getShareIntent(article.getPostTitle(), desc));
        }
    }
}
