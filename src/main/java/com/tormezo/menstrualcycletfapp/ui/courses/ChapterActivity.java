/*
 * Shows a course one page at a time, where a page is either a chapter's own page (topic index 0)
 * or one of its topics (topic index 1 and up), and lets the reader move between pages. It starts
 * from intent extras or, when no chapters are passed, from a course fetched from the server. It
 * then picks a starting position from the extras or the saved bookmark and fetches that page's
 * HTML into a WebView. A JavaScript bridge lets the page scroll the native view, open galleries
 * and jump to other topics. A syllabus overlay lists every chapter and topic with completion
 * marks, and completion and bookmark state are kept in CoursePreferences across pages and on
 * finish.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import cycle.logic.CycleHelper;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.DialogHelper;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.trocandofraldas.R;

import logging.Logger;

import dagger.Component;

import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import android.view.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import app.databinding.ActivityChapterBinding;
import app.databinding.MenuSyllabusChapterBinding;
import app.databinding.ProgressLineItemBindingBase;

public class ChapterActivity extends BaseActivity {

    /**
     * Object exposed to page scripts under the name "JSBridge". Its annotated methods are called
     * from a WebView thread rather than the main thread, so any view work is posted with
     * runOnUiThread.
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void showGalleryInNative(String[] images, String[] captions, int index) {
            // Hands the image and caption arrays from the page, plus the tapped position, to the
            // native gallery screen.
            context.startActivity(ImageGalleryActivity.createIntent(context, images, captions, index));
        }

        /**
         * The page reports a position in CSS pixels. Multiplying by the display density gives
         * device pixels for the native scroll view, which hosts the WebView; for example, 100 at
         * density 2.0 scrolls to y = 200.
         */
        @JavascriptInterface
        public void scrollTo(float position) {
            try {
                int y = (int) (position * context.getResources().getDisplayMetrics().density);
                runOnUiThread(() -> binding.scrollView.scrollTo(0, y));
            } catch (Exception e) {

            }
        }

        /**
         * Forwards to the activity so the id-to-index lookup runs against the shared chapter list.
         */
        private void dispatchOpenTopic(int chapter, int topic) {
            openTopicFromJs(chapter, topic);
        }

        /**
         * Expects "chapterId_topicId", for example "12_3" for chapter id 12 and topic id 3, where
         * a topic id of 0 means the chapter page. Both parts are database ids, not indices. Input
         * without an underscore is ignored, as is anything that fails to parse, such as "12_3_4",
         * whose right part "3_4" is not a number.
         */
        @JavascriptInterface
        public void openTopic(String topicId) {
            if (TextUtils.isEmpty(topicId)) return;

            if (topicId.contains("_")) {
                int separatorIndex = topicId.indexOf("_");
                String chapterId = topicId.substring(0, separatorIndex);
                String topicIndex = topicId.substring(separatorIndex + 1);
                try {
                    final int c = Integer.parseInt(chapterId);
                    final int t = Integer.parseInt(topicIndex);
                    runOnUiThread(() -> dispatchOpenTopic(c, t));
                } catch (NumberFormatException nfe) {
                    // Ignore the error
                }
            }
        }
    }

    @Component(dependencies = AppComponent.class)
    interface ChapterComponent extends AppComponent {
        void injectChapterActivity(ChapterActivity activity);
    }

    @Inject
    ApiRouter apiRouter;
    @Inject
    CoursePreferences coursePreferences;
    @Inject
    UserSessionPreferences userSessionPreferences;

    /**
     * Course chapters, shared by every lookup below. Several methods sort this list in place, so
     * its order can change after loading.
     */
    private ArrayList<Course.Chapter> chapters;
    private int courseId;
    /**
     * Index of the chapter on screen; chapter indices are 1-based and a value of 0 or less means
     * no valid position yet.
     */
    private int chapterIndex;
    /**
     * Topic index within the current chapter; 0 means the chapter page itself rather than one of
     * its topics.
     */
    private int topicIndex;
    /**
     * Course content version, used to decide when the WebView cache is stale.
     */
    private int courseVersion;
    /**
     * Last saved reading position, loaded in onCreate and rewritten by updateBookmark; the
     * syllabus uses it to highlight the current chapter and topic.
     */
    private CourseCompleteHistory.Bookmark bookmark;
    private ProgressDialogHelper progressDialog;
    private ActivityChapterBinding binding;
    private WebView webView;
    /**
     * Set when fresh content arrives and cleared in onPageFinished, so the fade-in plays once per
     * load.
     */
    private boolean animateOnLoad = false;

    private Animation fadeInAnimation;

    /**
     * Without a chapter index extra the index reads as 0, so initChapterPosition falls back to the
     * bookmark.
     */
    public static Intent createIntent(Context context, int courseId, ArrayList<Course.Chapter> chapters, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    /**
     * Opens a given chapter at its chapter page, since the topic index extra defaults to 0.
     */
    public static Intent createIntentWithIndex(Context context, int courseId, ArrayList<Course.Chapter> chapters,
                                               int chapterIndex, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_chapter_index", chapterIndex);
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    /**
     * Opens a specific topic. If the topic does not exist in that chapter, initChapterPosition
     * falls back to the bookmark.
     */
    public static Intent createTopicIntent(Context context, int courseId, ArrayList<Course.Chapter> chapters,
                                           int chapterIndex, int topicIndex, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_chapter_index", chapterIndex);
        intent.putExtra("extra_topic_index", topicIndex);
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    /**
     * Stores completion before finishing, which covers every exit path that goes through finish.
     * When onCreate aborts early the binding is still null and saveCompletedChapters returns
     * without doing anything.
     */
    @Override
    public void finish() {
        saveCompletedChapters();

        super.finish();
    }

    /**
     * Screen name for the tracking set up by BaseActivity.
     */
    @Override
    protected String getTrackingName() {
        return "Chapter";
    }

    @Override
    protected void initViews() {
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            ChapterComponentImpl.builder()
                    .appComponent(injector.appComponent())
                    .build()
                    .injectChapterActivity(this);
        }
    }

    /**
     * While the syllabus overlay is open, Back closes it instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.layoutMenu.layoutMenuPanel.getVisibility() == View.VISIBLE) {
            hideMenuOverlay();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order of steps matters here. Extras must be read before anything else so a bad course id
     * can abort. The WebView must exist before clearCacheIfNeeded uses it. The bookmark must be
     * set before initChapterPosition and the syllabus read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chapter);

        progressDialog = new ProgressDialogHelper(this);
        progressDialog.setThemeColor(CycleHelper.getProgressRawRes(userSessionPreferences.getUser()));

        // Load the fade in animation and set the listener to
        // make the view visible at the start of the animation
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_chapter);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.ivChapterImage.setVisibility(View.VISIBLE);
                binding.tvChapterTitle.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // A missing bookmark gets a fresh one, so later code can read it without null checks.
        bookmark = coursePreferences.getBookmark(courseId);
        if (bookmark == null) {
            bookmark = new CourseCompleteHistory.Bookmark();
        }

        bindToolbarClicks();
        setupWebView();
        bindChapterNavigation();

        // Chapters passed through the intent skip the network; otherwise the course is fetched
        // first, and loadCourse finishes setup from onCourseResponse.
        if (chapters == null || chapters.isEmpty()) {
            loadCourse();
        } else {
            clearCacheIfNeeded();
            initChapterPosition();
        }
    }

    private void bindToolbarClicks() {
        // Bind the toolbar clicks
        binding.btnBack.setOnClickListener(this::onMenuBackClick);
        binding.btnMenu.setOnClickListener(this::onMenuButtonClick);
        binding.btnCloseMenu.setOnClickListener(this::onOverlayDismissClick);
        binding.scrollView.setOnTouchListener(this::onSyllabusTouch);
    }

    /**
     * Creates the WebView in code and swaps it into the container, which is emptied first so there
     * is only one child.
     */
    private void setupWebView() {
        // Set up the web view
        webView = new WebView(this);
        webView.setBackgroundColor(0xFFFFFFFF);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);

        binding.webViewContainer.removeAllViews();
        binding.webViewContainer.addView(webView);
    }

    private void bindChapterNavigation() {
        // Bind the chapter navigation button clicks
        binding.btnPrevious.setOnClickListener(this::onPreviousClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnFinish.setOnClickListener(this::onCloseClick);
        binding.btnMarkComplete.setOnClickListener(this::onDoneClick);
    }

    /**
     * Looks up the database id of a topic by its chapter and topic index. Returns 0 when the
     * chapter or topic is not found, which includes the chapter page (topic index 0) unless a
     * topic has index 0. Callers treat 0 or less as "no such topic".
     */
    private int getTopicId(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return topic.getId();
                        }
                    }
                }
                break;
            }
        }

        return 0;
    }

    /**
     * Records progress for the page being left. A topic is marked only when a topic is on screen.
     * The whole chapter is marked once no topic follows the current one. For example, in a chapter
     * with topics 1 to 3, leaving topic 3 finds no topic 4 and marks the chapter; leaving its
     * chapter page finds topic 1 and does not.
     */
    private void markCurrentComplete() {
        int chapterId = getChapterId(chapterIndex);
        int topicId = getTopicId(chapterIndex, topicIndex);

        // If both this chapter and topic are already completed, do nothing
        if (coursePreferences.isChapterComplete(courseId, chapterId) &&
                coursePreferences.isTopicComplete(courseId, topicId)) {
            return;
        }

        // Mark the current topic complete
        if (topicIndex > 0) {
            coursePreferences.addCompletedTopic(courseId, getTopicId(chapterIndex, topicIndex));
        }

        // Mark the current chapter complete if this is the last topic of this chapter
        if (getTopicId(chapterIndex, topicIndex + 1) <= 0) {
            coursePreferences.addCompletedChapter(courseId, getChapterId(chapterIndex));
        }
    }

    /**
     * Recomputes the bookmark as the first incomplete chapter and, within it, the first incomplete
     * topic. The arguments are the position just navigated to. A first topic (index 1) only
     * becomes the bookmark when that position's chapter equals the previously saved chapter;
     * otherwise the bookmark stays on the chapter page. When every chapter is complete the saved
     * position is kept.
     */
    private void updateBookmark(int prevChapterIndex, int prevTopicIndex) {
        if (chapters == null) {
            return;
        }

        // Start from the saved position
        int currChapterIndex = bookmark.getChapterIndex();
        int currTopicIndex = bookmark.getTopicIndex();

        // Find the first chapter that is not complete
        Collections.sort(chapters);
        for (Course.Chapter chapter : chapters) {
            if (chapter == null || coursePreferences.isChapterComplete(courseId, chapter.getId())) {
                continue;
            }
            // Default to the chapter page; only an incomplete topic that passes the check below
            // moves the bookmark into the chapter.
            currTopicIndex = 0;

            // Get the first incomplete topic as the current topic
            if (chapter.getTopics() != null) {
                Collections.sort(chapter.getTopics());
                for (Course.Chapter.Topic topic : chapter.getTopics()) {
                    if (!coursePreferences.isTopicComplete(courseId, topic.getId())) {
                        // The first topic only counts when the bookmark is already in the given chapter
                        if (topic.getIndex() > 1 || prevChapterIndex == currChapterIndex) {
                            currTopicIndex = topic.getIndex();
                        }

                        // Found incomplete topic, exit the loop
                        break;
                    }
                }
            }
            // Example: chapter 1 is complete and chapter 2 has untouched topics 1 and 2, with the
            // saved bookmark on chapter 1. Moving to chapter 2 passes prevChapterIndex 2, which
            // differs from 1, so topic 1 is not taken and the bookmark becomes chapter 2, topic 0.
            currChapterIndex = chapter.getIndex();

            break;
        }

        // A saved index past the last chapter, for example 5 in a 4-chapter course, wraps back to
        // chapter 1's page.
        if (currChapterIndex > chapters.size()) {
            currChapterIndex = 1;
            currTopicIndex = 0;
        }

        bookmark.setChapterIndex(currChapterIndex);
        bookmark.setTopicIndex(currTopicIndex);
        // Save the new bookmark
        coursePreferences.setBookmark(courseId, bookmark);
    }

    /**
     * Runs only when the mark-complete toggle is selected; it then marks the whole chapter list
     * complete through CoursePreferences.
     */
    private void saveCompletedChapters() {
        if (binding == null || !binding.ivMarkComplete.isSelected()) {
            return;
        }

        if (chapters != null) {
            coursePreferences.markChaptersComplete(courseId, chapters);
        }
    }

    /**
     * The stored value read through getCurrentPosition is compared with the course version. For
     * example, stored 2 and version 3 clears the WebView cache and form data and stores 3, so the
     * clear happens once per new version.
     */
    private void clearCacheIfNeeded() {
        // Check if we need to clear the cache
        if (courseVersion > coursePreferences.getCurrentPosition(courseId)) {
            webView.clearCache(true);
            webView.clearFormData();
            coursePreferences.setCurrentPosition(courseId, courseVersion);
        }
    }

    /**
     * Chooses the starting page. A negative topic becomes the chapter page. A missing chapter (0
     * or less) or a topic that does not exist falls back to the bookmark, and an index past the
     * last chapter falls back to chapter 1. Topic 0 skips the topic check because the chapter page
     * always exists for a valid chapter.
     */
    private void initChapterPosition() {
        // If the current position is not valid, use the bookmark
        if (topicIndex < 0) {
            topicIndex = 0;
        }

        if (chapterIndex <= 0 || (topicIndex > 0 && !isTopicValid(chapterIndex, topicIndex))) {
            chapterIndex = bookmark.getChapterIndex();
            topicIndex = bookmark.getTopicIndex();
        }

        if (chapterIndex > chapters.size()) {
            chapterIndex = 1;
            topicIndex = 0;
        }

        // Content loads first; the syllabus is then built from the same chapter list and bookmark.
        loadChapter();
        bindSyllabusClicks();
    }

    /**
     * Shrinks the menu panel with a circular reveal centred on its top-right corner, running in
     * reverse. The start radius is the panel diagonal so the whole panel is covered at first; for
     * example, 300 by 400 gives 500.
     */
    private void hideMenuOverlay() {
        // Calculate the max reveal radius
        int viewHeight = binding.layoutMenu.layoutMenuPanel.getHeight();
        int viewWidth = binding.layoutMenu.layoutMenuPanel.getWidth();
        int maxRadius = (int) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);

        Animator anim = ViewAnimationUtils.createCircularReveal(binding.layoutMenu.layoutMenuPanel,
                binding.layoutMenu.layoutMenuPanel.getRight(),
                binding.layoutMenu.layoutMenuPanel.getTop(), maxRadius, 0);
        anim.setDuration(400);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility changes only when the shrink ends; hiding earlier would cut the
                // animation off.
                binding.layoutMenu.layoutMenuPanel.setVisibility(View.INVISIBLE);
                binding.menuBackground.setVisibility(View.INVISIBLE);
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();

        // The toolbar buttons switch back at once, without waiting for the animation.
        binding.scrollView.setFocusable(true);
        binding.btnCloseMenu.setVisibility(View.GONE);
        binding.btnMenu.setVisibility(View.VISIBLE);
        binding.btnBack.setVisibility(View.VISIBLE);
    }

    /**
     * Always reloads, even if the chapter is already on screen, and lands on the chapter page.
     */
    private void openChapter(int index) {
        hideMenuOverlay();
        chapterIndex = index;
        topicIndex = 0;
        loadChapter();
    }

    /**
     * Unlike openChapter, reloads only when the position actually changes, so tapping the current
     * topic just closes the menu.
     */
    private void openTopic(int chapter, int topic) {
        hideMenuOverlay();
        if (chapter != chapterIndex || topic != topicIndex) {
            chapterIndex = chapter;
            topicIndex = topic;
            loadChapter();
        }
    }

    /**
     * Turns ids from the page into indices. The chapter is found by id and the topic by id within
     * it, with topic id 0 meaning the chapter page. If the chapter id is unknown, chapter stays
     * -1; if the topic id is unknown, topic stays -1. In either case nothing opens.
     */
    private void openTopicFromJs(int chapterId, int topicId) {
        int chapter = -1;
        int topic = -1;
        for (Course.Chapter ch : chapters) {
            if (ch.getId() == chapterId) {
                chapter = ch.getIndex();

                // If no topic, set the topic index to 0
                if (topicId == 0) {
                    topic = 0;
                } else if (ch.getTopics() != null) {
                    // Find the topic with the given id
                    for (Course.Chapter.Topic tp : ch.getTopics()) {
                        if (tp.getId() == topicId) {
                            topic = tp.getIndex();
                            break;
                        }
                    }
                }
                break;
            }
        }

        if (chapter > 0 && topic >= 0) {
            openTopic(chapter, topic);
        }
    }

    /**
     * Returns the database id of the chapter at this index, or 0 when no chapter has that index.
     * Callers use 0 or less to mean "no such chapter".
     */
    private int getChapterId(int chapterIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                return chapter.getId();
            }
        }

        return 0;
    }

    /**
     * Counts a chapter's topics, or 0 when the chapter is not found or has no topics.
     * onPreviousClick uses this count as the last topic index.
     */
    private int getTopicCount(int chapterIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                return chapter.getTopics() == null ? 0 : chapter.getTopics().size();
            }
        }

        return 0;
    }

    /**
     * Uses the topic's title when a topic matches and the chapter title otherwise, so topic index
     * 0 yields the chapter title. Returns null when no chapter has this index.
     */
    private String getChapterTitle(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return topic.getTitle();
                        }
                    }
                }

                return chapter.getTitle();
            }
        }

        return null;
    }

    /**
     * True only when the chapter exists and has a topic with exactly this index. Index 0 is false
     * unless a topic is numbered 0.
     */
    private boolean isTopicValid(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return true;
                        }
                    }
                }

                break;
            }
        }

        return false;
    }

    /**
     * The course version defaults to 1 and the chapter and topic indices default to 0. Only a
     * positive course id lets the screen continue.
     */
    private boolean readIntentExtras() {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("extra_course_id", 0);
        chapters = (ArrayList<Course.Chapter>) Parcels.unwrap(getIntent().getParcelableExtra("extra_chapters"));
        chapterIndex = intent.getIntExtra("extra_chapter_index", 0);
        topicIndex = intent.getIntExtra("extra_topic_index", 0);
        courseVersion = intent.getIntExtra("extra_course_version", 1);

        return courseId > 0;
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackButtonClick(View view) {
        // Result code 51 is reported to the calling activity before closing.
        setResult(51);
        finish();
    }

    private void onSyllabusCloseClick(View view) {
        finish();
    }

    private void onMenuBackClick(View view) {
        onBackPressed();
    }

    private void onMenuButtonClick(View view) {
        showMenuOverlay();
    }

    private void onOverlayDismissClick(View view) {
        hideMenuOverlay();
    }

    /**
     * While the menu is open, a touch on the content closes the menu and is consumed so the
     * content does not scroll.
     */
    private boolean onSyllabusTouch(View view, MotionEvent event) {
        if (binding.layoutMenu.layoutMenuPanel.getVisibility() == View.VISIBLE) {
            hideMenuOverlay();
            return true;
        }

        return false;
    }

    /**
     * Marks the page complete before advancing, so the bookmark update sees it. Moving past the
     * last topic goes to the next chapter's page. For example, from 2.2 in a chapter with two
     * topics, topic 3 is not valid, so the move lands on chapter 3, topic 0.
     */
    private void onNextClick(View view) {
        // Mark the current page complete and move to the next one
        markCurrentComplete();
        topicIndex++;
        if (!isTopicValid(chapterIndex, topicIndex)) {
            chapterIndex++;
            topicIndex = 0;
        }

        updateBookmark(chapterIndex, topicIndex);
        loadChapter();
    }

    /**
     * On chapter 1's page there is nothing before it, so the button acts as Back. Otherwise it
     * steps back one topic. Stepping back from a chapter page goes to the previous chapter at an
     * index equal to its topic count, for example 3 from chapter 3 page to 2.4 when chapter 2 has
     * four topics. That is the last topic when topics are numbered 1 to n.
     */
    private void onPreviousClick(View view) {
        if (chapterIndex <= 1 && topicIndex <= 0) {
            onBackPressed();
        } else {
            topicIndex--;
            if (topicIndex < 0) {
                chapterIndex--;
                topicIndex = getTopicCount(chapterIndex);
            }

            loadChapter();
        }
    }

    /**
     * Flips the mark-complete toggle; the stored state only changes when finish calls
     * saveCompletedChapters.
     */
    private void onDoneClick(View view) {
        if (binding.ivMarkComplete.isSelected()) {
            updateCompleteButton(false);
        } else {
            updateCompleteButton(true);
        }
    }

    private void onCurrentChapterClick(Course.Chapter chapter, View view) {
        // Load and show the current chapter
        openChapter(chapter.getIndex());
    }

    private void onSelectedChapterClick(Course.Chapter chapter, View view) {
        // Load and show the selected chapter
        openChapter(chapter.getIndex());
    }

    private void onChapterTitleClick(Course.Chapter chapter, View view) {
        // Load and show the selected chapter
        openChapter(chapter.getIndex());
    }

    private void onCurrentTopicClick(int chapterIndex, Course.Chapter.Topic topic, View view) {
        // Load and show the current topic
        openTopic(chapterIndex, topic.getIndex());
    }

    private void onSelectedTopicClick(int chapterIndex, Course.Chapter.Topic topic, View view) {
        // Load and show the selected topic
        openTopic(chapterIndex, topic.getIndex());
    }

    private void onTopicTitleClick(int chapterIndex, Course.Chapter.Topic topic, View view) {
        // Load and show the selected topic
        openTopic(chapterIndex, topic.getIndex());
    }

    /**
     * The progress dialog is hidden in doFinally, so it goes away on success and on error. Adding
     * the subscription to disposables ties it to the activity's lifecycle handling in
     * BaseActivity.
     */
    private void loadCourse() {
        progressDialog.setVisible(true);

        disposables.add(apiRouter.getCourse(courseId)
                .compose(new ErrorHandlingTransformer<>(this, "getCourse", String.valueOf(courseId)))
                .doFinally(this::hideCourseLoading)
                .subscribe(this::onCourseResponse, this::onCourseError));
    }

    /**
     * A successful response with no chapters closes the screen. Otherwise the server's version
     * replaces the intent default before the cache check, and setup continues as in onCreate.
     */
    private void onCourseResponse(RestResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                Course course = (Course) response.getData();
                chapters = course.getChapters();
                if (chapters == null || chapters.isEmpty()) {
                    showToastRes(R.string.error_chapter_not_found);
                    finish();
                } else {
                    // Clear local cache if the server version is updated
                    courseVersion = course.getVersion();
                    clearCacheIfNeeded();
                    initChapterPosition();
                }
            } else {
                // A success flag without data counts as a server error and is logged with the full
                // response JSON.
                showToastRes(R.string.error_server);
                DisplayUtils.logApiFailure("getCourse", String.valueOf(courseId),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } else {
            showToast(response.getMessage());
        }
    }

    private void onCourseError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        Logger.log(new Exception("---API error: ", throwable));
    }

    private void hideCourseLoading() {
        progressDialog.setVisible(false);
    }

    /**
     * Fetches the HTML for the current page. The request carries the topic id, which is 0 for the
     * chapter page. If the chapter index does not resolve to an id, a dialog is shown instead, and
     * its dismissal reports the missing chapter.
     */
    private void loadChapter() {
        int chapterId = getChapterId(chapterIndex);
        int topicId = getTopicId(chapterIndex, topicIndex);

        if (chapterId <= 0) {
            new DialogHelper.DialogBuilder(this)
                    .setMessage(R.string.error_chapter_not_found)
                    .setPositiveButton(R.string.action_ok, null)
                    .setOnDismiss(this::reportChapterNotFound)
                    .show();
            return;
        }

        // Hide views while loading chapter
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.appBar.setExpanded(true);
        ImageBinder.clearImage(binding.ivChapterImage);
        binding.tvChapterTitle.setVisibility(View.INVISIBLE);

        progressDialog.setVisible(true);
        CourseChapterRequest request = new CourseChapterRequest(courseId, chapterId, topicId);
        disposables.add(apiRouter.getCourseChapterContent(request)
                .compose(new ErrorHandlingTransformer<>(this, "getCourseChapterContent", JsonUtils.toJson(request)))
                .doFinally(this::hideLoading)
                .subscribe(response -> onChapterContentResponse(request, response), this::onChapterContentError));
    }

    /**
     * Logs the course id and the chapter index that failed to resolve.
     */
    private void reportChapterNotFound() {
        // Report the missing chapter
        DisplayUtils.logException(new Exception("Chapter not found: course:" + courseId + ", index:" + chapterIndex));
    }

    private void hideLoading() {
        progressDialog.setVisible(false);
    }

    private void onChapterContentResponse(CourseChapterRequest request, RestResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Marks this as a fresh load so onPageFinished plays the fade-in.
                animateOnLoad = true;
                showChapterContent((CourseChapterResponse) response.getData());
            } else {
                showToastRes(R.string.error_server);
                DisplayUtils.logApiFailure("getCourseChapterContent", JsonUtils.toJson(request),
                        new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } else {
            showToast(response.getMessage());
        }
    }

    private void onChapterContentError(Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
        Logger.log(new Exception("---API error: ", throwable));
    }

    /**
     * Renders a page response, and does nothing if the response, its content or the WebView is
     * missing. Chapter pages get a 360dp header with larger text; topic pages get a 140dp header.
     */
    private void showChapterContent(CourseChapterResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getContent()) && webView != null) {
            // Adjust the header size depending on whether this is a chapter or a topic
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
            params.height = DisplayUtils.dpToPx(this, topicIndex <= 0 ? 360 : 140);
            binding.appBar.setLayoutParams(params);
            binding.tvChapterNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, topicIndex <= 0 ? 30 : 15);
            binding.tvChapterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, topicIndex <= 0 ? 25 : 22);
            binding.layoutHeader.setPadding(binding.layoutHeader.getPaddingLeft(), binding.layoutHeader.getPaddingTop(),
                    binding.layoutHeader.getPaddingRight(), DisplayUtils.dpToPx(this, topicIndex > 0 ? 16 : 30));

            // Show the toolbar with the image, chapter title and topic number
            ImageBinder.loadUrl(binding.ivChapterImage, response.getImageUrl());

            // Header label is "2" for a chapter page and "2.3" for a topic, shown as "- 2.3 -".
            String topicId = topicIndex <= 0 ? String.valueOf(chapterIndex) : chapterIndex + "." + topicIndex;
            binding.tvChapterNumber.setText("- " + topicId + " -");
            binding.tvChapterTitle.setText(getChapterTitle(chapterIndex, topicIndex));

            // Enable/Disable the previous/next button
            int nextChapterId = getChapterId(chapterIndex + 1);
            binding.btnPrevious.setVisibility(chapterIndex > 1 || topicIndex > 0 ? View.VISIBLE : View.INVISIBLE);

            // Hide the next topic button for the last chapter
            binding.layoutNextTopic.setVisibility(nextChapterId > 0 ? View.VISIBLE : View.GONE);

            // Works out what Next would open, in the same way as onNextClick. For example, at 2.3
            // with no topic 2.4, the label reads "3. " followed by chapter 3's title.
            int nextTopicIndex = topicIndex + 1;
            int nextChapterIndex = chapterIndex;
            if (!isTopicValid(nextChapterIndex, nextTopicIndex)) {
                nextChapterIndex++;
                nextTopicIndex = 0;
            }

            final String nextTopicId = nextTopicIndex <= 0 ? String.valueOf(nextChapterIndex) : nextChapterIndex + "." + nextTopicIndex;
            binding.tvNextTopic.setText(nextTopicId + ". " + getChapterTitle(nextChapterIndex, nextTopicIndex));

            // Show the Done button for the last chapter
            binding.btnFinish.setVisibility(nextChapterId > 0 ? View.GONE : View.VISIBLE);

            // The toggle starts selected when the stored completed-chapter count is at least the
            // number of chapters, and unselected otherwise.
            if (coursePreferences.getCompletedChapterCount(courseId) >= chapters.size()) {
                updateCompleteButton(true);
            } else {
                updateCompleteButton(false);
            }

            binding.scrollView.scrollTo(0, 0);

            final String data = response.getContent();
            // The bridge is added on every load under the same name, which replaces the previous
            // one. Content is loaded as HTML text with no base URL.
            webView.addJavascriptInterface(new JsBridge(this), "JSBridge");
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            final int finalNextTopicIndex = nextTopicIndex;
            // Every link the page tries to follow opens in WebUrlViewActivity instead. Returning
            // true keeps the WebView on the chapter content.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    startActivity(WebUrlViewActivity.createIntent(ChapterActivity.this, url, null, true, true));
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request-based overload hands off to the URL overload, so both paths
                    // handle links the same way.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    binding.layoutFooter.setVisibility(View.VISIBLE);

                    // Show the mark-complete button when there is nothing left to read
                    binding.btnMarkComplete.setVisibility(nextChapterId <= 0 && finalNextTopicIndex <= 0 ? View.VISIBLE : View.GONE);

                    // Animate the content in after a fresh load or while it is hidden
                    if (animateOnLoad || binding.scrollView.getVisibility() != View.VISIBLE) {
                        // Start the fade in animation
                        binding.scrollView.startAnimation(fadeInAnimation);
                    }

                    // Reset the flag
                    animateOnLoad = false;
                }
            });

            // The menu is rebuilt after each page load, so its completion and bookmark markers
            // reflect the latest progress.
            renderChapterMenu(chapters);
        }
    }

    /**
     * Selection state is the single source of truth for the toggle, read by onDoneClick and
     * saveCompletedChapters. When unselected, the check icon is cleared through Glide.
     */
    private void updateCompleteButton(boolean complete) {
        // Update the mark-complete button state
        binding.ivMarkComplete.setSelected(complete);
        if (complete) {
            ImageBinder.loadResource(binding.ivMarkComplete, R.drawable.ic_done_white_18dp);
        } else {
            Glide.with(this).clear(binding.ivMarkComplete);
        }

        binding.tvMarkComplete.setText(complete ? getString(R.string.mark_complete_couse_done) :
                getString(R.string.mark_complete_course));
    }

    /**
     * Empties the chapter list views before rebuilding, so repeated calls do not duplicate rows.
     * It also sorts the shared list in place; first and last are positions in that sorted list.
     */
    private void renderChapterMenu(List<Course.Chapter> chapters) {
        binding.layoutMenu.layoutChapters.removeAllViews();
        if (chapters == null || chapters.isEmpty()) {
            return;
        }

        Collections.sort(chapters);
        for (int i = 0; i < chapters.size(); i++) {
            addChapterView(chapters.get(i), binding.layoutMenu.layoutChapters, i == 0, i == chapters.size() - 1);
        }
    }

    private void bindSyllabusClicks() {
        ImageBinder.loadResourceCentered(binding.layoutMenu.ivAllCourses, R.raw.icon_all_courses);
        ImageBinder.loadResourceCentered(binding.layoutMenu.ivCourseOverview, R.raw.icon_course_overview);
        ImageBinder.loadResourceCentered(binding.layoutMenu.ivTableOfContent, R.raw.icon_table_of_content);

        binding.layoutMenu.shadowView.setShadowColor(ContextCompat.getColor(this, R.color.course_overview_shadow));
        // The panel consumes its own touches, so taps on it do not fall through to the content or
        // the close-on-touch handler underneath.
        binding.layoutMenu.layoutMenuPanel.setOnTouchListener(ChapterActivity::consumeTouch);
        binding.layoutMenu.btnAllCourses.setOnClickListener(this::onBackButtonClick);
        binding.layoutMenu.btnCourseOverview.setOnClickListener(this::onSyllabusCloseClick);

        renderChapterMenu(chapters);
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * The panel is made visible before the reveal starts, and the reveal grows from the top-right
     * corner out to the panel diagonal. The menu background is shown at once and hidden only at
     * the end of hideMenuOverlay's animation.
     */
    private void showMenuOverlay() {
        binding.layoutMenu.layoutMenuPanel.setVisibility(View.VISIBLE);
        int viewHeight = binding.layoutMenu.layoutMenuPanel.getHeight();
        int viewWidth = binding.layoutMenu.layoutMenuPanel.getWidth();
        int maxRadius = (int) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);

        Animator anim = ViewAnimationUtils.createCircularReveal(binding.layoutMenu.layoutMenuPanel,
                binding.layoutMenu.layoutMenuPanel.getRight(),
                binding.layoutMenu.layoutMenuPanel.getTop(), 0, maxRadius);
        anim.setDuration(400);
        anim.start();

        binding.scrollView.setFocusable(false);
        binding.btnCloseMenu.setVisibility(View.VISIBLE);
        binding.btnMenu.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
        binding.menuBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one syllabus row. Chapters that are null or have an index of 0 or less are skipped. A
     * completed chapter gets the filled index circle; otherwise the bookmarked chapter gets the
     * current-chapter circle. Only those two make the circle tappable, while the title always
     * opens the chapter.
     */
    private void addChapterView(Course.Chapter chapter, LinearLayout listView, boolean first, boolean last) {
        if (chapter == null || chapter.getIndex() <= 0) {
            return;
        }

        MenuSyllabusChapterBinding itemBinding = MenuSyllabusChapterBinding.inflate(LayoutInflater.from(this));
        itemBinding.setChapter(chapter.getIndex());
        itemBinding.tvTitle.setText(chapter.getTitle() != null ? chapter.getTitle().trim() : null);

        // Add the topics to this chapter
        List<Course.Chapter.Topic> topics = chapter.getTopics();
        if (topics != null) {
            Collections.sort(topics);
            for (int i = 0; i < topics.size(); i++) {
                addTopicView(chapter.getIndex(), topics.get(i), itemBinding.layoutTopics, i == 0, i == (topics.size() - 1));
            }
        }

        // Hide the expand/collapse icon if there is no topic
        itemBinding.btnExpand.setVisibility(itemBinding.layoutTopics.getChildCount() == 0 ? View.INVISIBLE : View.VISIBLE);

        // Hide the last divider
        if (last) {
            itemBinding.divider.setVisibility(View.GONE);
        }

        listView.addView(itemBinding.getRoot());
        itemBinding.btnExpand.setOnClickListener(v -> toggleTopics(itemBinding, v));

        // The top and bottom lines join neighbouring index circles, so the first row has no line
        // above and the last row has no line below.
        if (!first) {
            itemBinding.lineTop.setVisibility(View.VISIBLE);
        }

        if (!last) {
            itemBinding.lineBottom.setVisibility(View.VISIBLE);
        }

        // Mark the completed or current chapter
        if (coursePreferences.isChapterComplete(courseId, chapter.getId())) {
            itemBinding.layoutIndex.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
            itemBinding.tvIndex.setTextColor(ContextCompat.getColor(this, R.color.white));
            itemBinding.layoutIndex.setOnClickListener(v -> onSelectedChapterClick(chapter, v));
        } else if (chapter.getIndex() == bookmark.getChapterIndex()) {
            itemBinding.layoutIndex.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
            itemBinding.layoutIndex.setOnClickListener(v -> onCurrentChapterClick(chapter, v));
        }
        itemBinding.tvTitle.setOnClickListener(v -> onChapterTitleClick(chapter, v));
    }

    /**
     * Flips the topic list between shown and gone; the arrow is rotated 180 degrees while the list
     * is open.
     */
    private static void toggleTopics(MenuSyllabusChapterBinding binding, View view) {
        boolean expand = binding.layoutTopics.getVisibility() != View.VISIBLE;
        binding.layoutTopics.setVisibility(expand ? View.VISIBLE : View.GONE);
        binding.ivExpandArrow.setRotation(expand ? 180 : 0);
    }

    /**
     * Builds one topic row labelled like "2.3". A completed topic is marked first; otherwise it
     * gets the current marker only when both its chapter and topic match the bookmark. Topics that
     * are null or have an index of 0 or less are skipped.
     */
    private void addTopicView(int chapterIndex, Course.Chapter.Topic topic, LinearLayout listView, boolean first, boolean last) {
        if (topic == null || topic.getIndex() <= 0) {
            return;
        }

        ProgressLineItemBindingBase itemBinding = ProgressLineItemBindingBase.inflate(LayoutInflater.from(this));
        itemBinding.setLabelText(chapterIndex + "." + topic.getIndex());
        itemBinding.tvTitle.setText(topic.getTitle());

        listView.addView(itemBinding.getRoot());

        if (!first) {
            itemBinding.lineTop.setVisibility(View.VISIBLE);
        }

        if (!last) {
            itemBinding.lineBottom.setVisibility(View.VISIBLE);
        }

        // Mark the completed or current topic
        if (coursePreferences.isTopicComplete(courseId, topic.getId())) {
            itemBinding.layoutIndex.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
            itemBinding.tvIndex.setTextColor(ContextCompat.getColor(this, R.color.white));
            itemBinding.layoutIndex.setOnClickListener(v -> onSelectedTopicClick(chapterIndex, topic, v));
        } else if (chapterIndex == bookmark.getChapterIndex() && topic.getIndex() == bookmark.getTopicIndex()) {
            itemBinding.layoutIndex.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
            itemBinding.layoutIndex.setOnClickListener(v -> onCurrentTopicClick(chapterIndex, topic, v));
        }
        itemBinding.tvTitle.setOnClickListener(v -> onTopicTitleClick(chapterIndex, topic, v));
    }
}
