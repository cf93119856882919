/*
 * Shows one course fetched by id from the API: a header, a description and a syllabus of chapters
 * with nested topics, each drawn with progress state from CoursePreferences. onCreate checks the
 * id and starts the asynchronous load. Once onCourseLoaded succeeds, bindCourse fills the header
 * and renderChapters builds the syllabus. onResume recomputes enrolment and redraws the syllabus,
 * so progress made in ChapterActivity shows on return. Enrolled users can tap chapter or topic
 * titles to open ChapterActivity at that point, and the start button begins, resumes or restarts
 * the course. A result code of 51 from ChapterActivity also closes this screen.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.databinding.ChapterItemBinding;
import app.databinding.CourseDetailBinding;
import app.databinding.SyllabusChapterTopicBinding;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import app.images.ImageLoader;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

/**
 * Shows a particular course available for enrolment or resume,
 * with a general description and a syllabus outline.
 *
 * Starts ChapterActivity at a particular chapter or topic.
 */
public class CourseDetailActivity extends BaseActivity {

	/**
	 * Filled by initViews through the Dagger component; it holds course history, bookmarks and the
	 * per-chapter and per-topic completion used to draw every syllabus row.
	 */
	@Inject CoursePreferences database;
	@Inject ApiRouter apiService;
	
	private CourseDetailBinding binding;
	private ProgressDialogHelper progressHelper;

	private int courseId;
	private ImageLoader imageLoader;
	private Course course;
	/**
	 * Not null once bindCourse or refreshBookmark has run, because a missing stored bookmark is
	 * replaced by a fresh one.
	 */
	private CourseCompleteHistory.Bookmark bookmark; // current chapter and topic
	/**
	 * Recomputed in onResume from the stored course history; renderChapters reads it to choose
	 * link styling, the current-position badges and the start button label.
	 */
	private boolean isEnrolled = false;
	/**
	 * Set from the intent and from onChapterResult; when true at creation, the chapter screen
	 * opens straight away.
	 */
	private boolean isCourseComplete = false;

	public static Intent createIntent(Context context, int courseId) {
		Intent intent = new Intent(context, CourseDetailActivity.class);
		intent.putExtra("extra_course_id", courseId);
		return intent;
	}

	@Override
	protected void initViews() {
		if (Injector.INSTANCE.appComponent() != null) {
			// Skipped when the app component is not available, which leaves database and
			// apiService unset.
			CourseDetailComponentImpl.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
		}
	}

	private boolean readIntentExtras() {
		courseId = getIntent().getIntExtra("extra_course_id", 0);
		isCourseComplete = getIntent().getBooleanExtra("extra_is_complete_course", false);
		// Ids of zero or below, including the 0 default for a missing extra, are rejected, and
		// onCreate then finishes.
		return courseId > 0;
	}

	private void loadCourse() {
		progressHelper.setVisible(true);
		// The progress dialog is hidden in doFinally, so it closes after success and after an
		// error alike; the subscription is added to the inherited disposables.
		disposables.add(apiService.getCourse(courseId)
				.compose(new ErrorHandlingTransformer<RestResponse<Course>>(this, "getCourse", String.valueOf(courseId)))
				.doFinally(this::hideLoading)
				.subscribe(this::onCourseLoaded, this::onCourseLoadError));
	}

	private void onCourseLoaded(RestResponse<Course> response) {
		// There are three outcomes: success with data binds the course; success without data shows
		// a generic server error and logs the whole response as JSON; a failed response shows the
		// server's own message.
		if (response.isSuccess()) {
			if (response.getData() != null) {
				course = response.getData();
                bindCourse();
			} else {
				showToastRes(R.string.error_server);
                DisplayUtils.logApiFailure("getCourse", String.valueOf(courseId), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
			}
		} else {
			showToast(response.getMessage());
		}
	}

	private void onCourseLoadError(Throwable e) {
		showToast(e.getLocalizedMessage());
		Logger.log(new Exception("---API error: ", e));
	}

	private void hideLoading() {
		progressHelper.setVisible(false);
	}

	private void bindCourse() {
        // The bookmark is loaded before rendering because addChapterView and addTopicView compare
        // each row's indices against it.
        bookmark = database.getBookmark(course.getId());
        if (bookmark == null) {
            bookmark = new CourseCompleteHistory.Bookmark();
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
	    binding.courseHeader.statusView.setVisibility(View.GONE);
        imageLoader.load(binding.courseHeader.backgroundImage, course.getBgImageURL());
        binding.courseHeader.freeLabel.setVisibility(course.isFree() ? View.VISIBLE : View.INVISIBLE);
        binding.courseHeader.nameText.setText(course.getName());
        binding.courseHeader.timeText.setText(getString(R.string.course_time, course.getApproxCourseTime()));
        binding.courseHeader.progressView.setVisibility(View.INVISIBLE);
        binding.descTitleText.setText(course.getDescTitle());
        binding.descText.setText(course.getDescText());

		renderChapters(course.getChapters());
        
        binding.startButton.setOnClickListener(this::onStartClicked);
	}

    private void refreshBookmark() {
        // Returns while the course is still loading; bindCourse draws the syllabus once the course
        // arrives.
        if (course == null) {
			return;
		}
	    bookmark = database.getBookmark(course.getId());
	    if (bookmark == null) {
		    bookmark = new CourseCompleteHistory.Bookmark();
	    }
        renderChapters(course.getChapters());
    }

    private boolean allChaptersCompleted() {
		// Compares the stored completed-chapter count with the size of the loaded chapter list, so
		// 4 completed of 4 chapters gives true; course must already be loaded.
		return database.getCompletedChapterCount(courseId) >= course.getChapters().size();
	}

	private boolean isCourseCompleted(Course course) {
		// Makes the same test, but against the course's own total-chapter figure instead of the
		// list size.
		return database.getCompletedChapterCount(course.getId()) >= course.getTotalChapters();
	}

	private void addChapterView(Course.Chapter chapter, LinearLayout layout, boolean isFirstChapter, boolean isLastChapter) {
		// Rows with no chapter or with an index of 0 or less are dropped without a view.
		if (chapter == null || chapter.getIndex() <= 0) return;

		ChapterItemBinding chapterItemBinding = ChapterItemBinding.inflate(LayoutInflater.from(this));
		chapterItemBinding.setIndex(chapter.getIndex());
		chapterItemBinding.titleText.setText(chapter.getTitle() == null ? null : chapter.getTitle().trim());
		chapterItemBinding.descriptionText.setText(chapter.getDescription());

		List<Course.Chapter.Topic> topics = chapter.getTopics();
		if (topics != null) {
			// Topics are sorted in place by their natural order before drawing, so position i
			// decides which connector lines a topic shows.
			Collections.sort(topics);
			for (int i = 0; i < topics.size(); i++) {
				Course.Chapter.Topic topic = topics.get(i);
				addTopicView(chapter.getIndex(), topic, chapterItemBinding.topicContainer, (i == 0), (i == topics.size() - 1));
			}
		}
		// The expand arrow is hidden only when there is nothing to reveal: no topic rows were
		// added and the description is empty.
		chapterItemBinding.expandButton.setVisibility(
			chapterItemBinding.topicContainer.getChildCount() == 0 && TextUtils.isEmpty(chapter.getDescription()) ?
				View.INVISIBLE : View.VISIBLE
		);
		if (isLastChapter) {
			chapterItemBinding.divider.setVisibility(View.GONE);
		}
		layout.addView(chapterItemBinding.getRoot());

		chapterItemBinding.expandButton.setOnClickListener((v) -> toggleChapterExpand(chapterItemBinding, v));

		// Top and bottom connector lines join neighbouring index badges, so the first row gets no
		// top line and the last row no bottom line.
		if (!isFirstChapter) {
			chapterItemBinding.lineTop.setVisibility(View.VISIBLE);
		}
		if (!isLastChapter) {
			chapterItemBinding.lineBottom.setVisibility(View.VISIBLE);
		}

		// A completed chapter gets the filled badge and can be reopened from it. Otherwise, for an
		// enrolled user, the bookmarked chapter gets the current badge. Every other chapter keeps
		// the default badge with no click action.
		if (database.isChapterComplete(courseId, chapter.getId())) {
			chapterItemBinding.indexLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
			chapterItemBinding.indexText.setTextColor(ContextCompat.getColor(this, R.color.white));
			chapterItemBinding.indexLayout.setOnClickListener((v) -> onChapterSelected(chapter, v));
		} else if (isEnrolled && chapter.getIndex() == bookmark.getChapterIndex()) {
			chapterItemBinding.indexLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
			chapterItemBinding.indexLayout.setOnClickListener((v) -> onCurrentChapterClicked(chapter, v));
		}
		// Enrolment turns the title into a link that opens the chapter whether or not it is
		// complete.
		if (isEnrolled) {
			chapterItemBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.link_course));
			chapterItemBinding.titleText.setOnClickListener((v) -> onChapterLinkClicked(chapter, v));
		}
	}

	private static void toggleChapterExpand(ChapterItemBinding binding, View view) {
		// The visibility of the topic container serves as the expanded state; expanding shows the
		// description and the topics and turns the arrow 180 degrees.
		boolean expand = binding.topicContainer.getVisibility() != View.VISIBLE;
		binding.descriptionText.setVisibility(expand ? View.VISIBLE : View.GONE);
		binding.topicContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
		binding.arrowIcon.setRotation(expand ? 180 : 0);
	}

	private void onChapterSelected(Course.Chapter chapter, View v) {
		openChapterAt(chapter.getIndex());
	}

	private void onCurrentChapterClicked(Course.Chapter chapter, View view) {
		openChapterAt(chapter.getIndex());
	}

	private void onChapterLinkClicked(Course.Chapter chapter, View view) {
		openChapterAt(chapter.getIndex());
	}

	private void addTopicView(int chapterIndex, Course.Chapter.Topic topic, LinearLayout layout, boolean isFirstTopic,
							  boolean isLastTopic) {
		if (topic == null || topic.getIndex() <= 0) return;

		SyllabusChapterTopicBinding binding = SyllabusChapterTopicBinding.inflate(LayoutInflater.from(this));
		// The label joins the chapter and topic indices, so chapter 2, topic 3 gives "2.3".
		binding.setDescription(chapterIndex + "." + topic.getIndex());
		binding.titleView.setText(topic.getTitle());
		binding.descriptionView.setText(topic.getDescription());
		layout.addView(binding.getRoot());

		if (!isFirstTopic) {
			binding.progressLineTop.setVisibility(View.VISIBLE);
		}
		if (!isLastTopic) {
			binding.progressLineBottom.setVisibility(View.VISIBLE);
		}
		// Follows the same badge rules as chapters, except that the current badge needs both the
		// bookmarked chapter index and the bookmarked topic index to match.
		if (database.isTopicComplete(courseId, topic.getId())) {
			binding.indexLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
			binding.chapterLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
			binding.indexLayout.setOnClickListener((v) -> onTopicSelected(chapterIndex, topic, v));
		} else if (isEnrolled && chapterIndex == bookmark.getChapterIndex() && topic.getIndex() == bookmark.getTopicIndex()) {
			binding.indexLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
			binding.indexLayout.setOnClickListener((v) -> onCurrentTopicClicked(chapterIndex, topic, v));
		}
		if (isEnrolled) {
			binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.link_course));
			binding.titleView.setOnClickListener((v) -> onTopicLinkClicked(chapterIndex, topic, v));
		}
	}

	private void onCurrentTopicClicked(int chapterIndex, Course.Chapter.Topic topic, View view) {
		openTopicAt(chapterIndex, topic.getIndex());
	}

	private void onTopicLinkClicked(int chapterIndex, Course.Chapter.Topic topic, View view) {
		openTopicAt(chapterIndex, topic.getIndex());
	}

	private void onTopicSelected(int chapterIndex, Course.Chapter.Topic topic, View view) {
		openTopicAt(chapterIndex, topic.getIndex());
	}

	private void renderChapters(List<Course.Chapter> chapters) {
		// Clearing first lets both bindCourse and refreshBookmark call this without duplicating
		// rows.
		binding.chapterContainer.removeAllViews();
		if (chapters != null && !chapters.isEmpty()) {
			Collections.sort(chapters);
			for (int i = 0; i < chapters.size(); i++) {
				Course.Chapter chapter = chapters.get(i);
				addChapterView(chapter, binding.chapterContainer, (i == 0), (i == chapters.size() - 1));
			}
			// The label reads start when not enrolled, restart when enrolled with every chapter
			// completed, and resume otherwise; with no chapters the label is left as it was.
			binding.startButton.setText(isEnrolled ?
					(allChaptersCompleted() ? R.string.action_restart_course : R.string.action_resume_course) :
					R.string.action_start_free_course
			);
		}
	}

	private void onStartClicked(View view) {
		openChapter();
	}

	private void openChapter() {
		// Starting makes sure a course history exists; for an enrolled user who has completed
		// every chapter, createCourseHistory is called before launching.
		if (!isEnrolled) {
			database.ensureCourseHistory(courseId);
		} else if (allChaptersCompleted()) {
            database.createCourseHistory(courseId);
        }
		// course can still be null when onCreate opens chapters before loading finishes; null
		// chapters and version 1 are then passed.
		chapterLauncher.launch(ChapterActivity.createIntent(this, courseId, course != null ? course.getChapters() : null,
                course != null ? course.getVersion() : 1
        ));
	}

	private void openChapterAt(int chapterIndex) {
		// openChapterAt and openTopicAt need course to be loaded; they are reached only from row
		// clicks, and rows exist only after bindCourse.
		chapterLauncher.launch( ChapterActivity.createIntentWithIndex(this, courseId, course.getChapters(), chapterIndex, course.getVersion()) );
	}
	private void openTopicAt(int chapterIndex, int topicIndex) {
		chapterLauncher.launch( ChapterActivity.createTopicIntent(this, courseId, course.getChapters(), chapterIndex, topicIndex,
                course.getVersion()) );
	}

	/**
	 * Registered as a field initializer, so registration happens before the activity is started,
	 * as the result API requires.
	 */
	private final ActivityResultLauncher<Intent> chapterLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			this::onChapterResult);

	private void onChapterResult(ActivityResult result) {
        if (course != null) {
            // True only when a history exists and the stored completed count is below the course's
            // total, i.e. the course is started but not finished.
            this.isCourseComplete = database.hasCourseHistory(course.getId()) && !isCourseCompleted(course);
        }
		// A result code of 51 from ChapterActivity closes this screen as well.
		if (result.getResultCode() == 51) {
			finish();
		}
	}

	private void onBackButtonClicked(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!readIntentExtras()) {
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
		progressHelper = new ProgressDialogHelper(this);
		imageLoader = new ImageLoader(this);

		binding.contentLayout.setVisibility(View.INVISIBLE); // before data is loaded
		binding.toolbar.backButton.setOnClickListener(this::onBackButtonClicked);

		loadCourse();
		// course may still be null here because the load is asynchronous, so openChapter can fall
		// back to null chapters; clearing the flag limits this to once per creation.
		if (isCourseComplete) {
			openChapter();
			isCourseComplete = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume because openChapter can create the history; refreshBookmark
		// then redraws the rows with the new state.
		isEnrolled = database.hasCourseHistory(courseId);
		refreshBookmark();
	}

	@Override
	protected String getTrackingName() {
		return "Course detail";
	}

	@Component(dependencies = AppComponent.class)
	interface CourseDetailComponent extends AppComponent {
		void inject(CourseDetailActivity courseDetailActivity);
	}
}
