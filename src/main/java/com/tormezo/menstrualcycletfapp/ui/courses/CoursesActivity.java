/*
 * Lists every course from the API, with a second tab for the courses the user has enrolled in.
 * loadCourses fetches the full list and onCoursesLoaded stores it. refreshCourseLists then derives
 * the enrolled list by asking CoursePreferences which course ids have a history, and feeds both
 * lists to their adapters. The secondText tab shows all courses and the firstText tab the enrolled
 * ones, both in one RecyclerView whose adapter is swapped. Tapping a course opens
 * CourseDetailActivity for a result, and every return reruns refreshCourseLists, so newly started
 * courses appear as enrolled without fetching again.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import app.databinding.ListHeaderBinding;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

/**
 * Shows a list of all available courses
 * and a list of courses already enrolled.
 * Selecting a course opens its detail screen.
 */
public class CoursesActivity extends BaseActivity
		implements CourseListAdapter.OnCourseListClickListener, CourseAdapter.OnCourseClickListener {

	/**
	 * Injected in initViews; it answers whether a course id has a history and is also handed to
	 * both adapters.
	 */
	@Inject
	CoursePreferences database;
	@Inject ApiRouter apiService;
	private ProgressDialogHelper progressHelper;

	private ListHeaderBinding binding;
	/** List of all available courses (fetched from server). */
	private List<Course> allCourses = new ArrayList<>();
	/** List of enrolled courses. */
	private List<Course> enrolledCourses = new ArrayList<>();
	private CourseListAdapter allAdapter;
	private CourseAdapter enrolledAdapter;

	@Override
	protected void initViews() {
		if (Injector.INSTANCE.appComponent() != null) {
			CoursesComponentImpl.builder().appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
		}
	}


	private void loadCourses() {
		progressHelper.setVisible(true);
		// The progress dialog closes in doFinally, after both success and error.
		disposables.add(apiService.getAllCourses(1)
				.compose(new ErrorHandlingTransformer<RestResponse<List<Course>>>(
						this, "getAllCourses", ""))
				.doFinally(this::hideLoading)
				.subscribe(this::onCoursesLoaded, this::onLoadError));
	}

	private void onCoursesLoaded(RestResponse<List<Course>> response) {
		if (response.isSuccess()) {
			if (response.getData() != null) {
				// The server list replaces the local one wholesale, and the enrolled list is
				// rebuilt from it in refreshCourseLists.
				allCourses.clear();
				allCourses.addAll(response.getData());
				enrolledCourses.clear();

				refreshCourseLists();
			} else {
				showToastRes(R.string.error_server);
				DisplayUtils.logApiFailure("getAllCourses", "", new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
			}
		} else {
			showToast(response.getMessage());
		}
	}

	private void onLoadError(Throwable e) {
		showToast(e.getLocalizedMessage());
		Logger.log(new Exception("---API error: ", e));
	}

	private void hideLoading() {
		progressHelper.setVisible(false);
	}


	private void refreshCourseLists() {
		enrolledCourses.clear();
		// A course counts as enrolled when a history exists for its id, so only courses in the
		// server list can appear as enrolled.
		for (int i = 0; i < allCourses.size(); i++) {
			Course c = allCourses.get(i);
			if (database.hasCourseHistory(c.getId())) {
				enrolledCourses.add(c);
			}
		}
		// Both lists are sorted by Course's natural order before they are handed to the adapters.
		Collections.sort(allCourses);
		Collections.sort(enrolledCourses);
		allAdapter.setCourses(allCourses);
		enrolledAdapter.setCourses(enrolledCourses);
		if (allCourses.isEmpty() && !enrolledCourses.isEmpty()) {
			showEnrolledTab();
		}
	}

	/**
	 * Registered as a field, so it exists before the activity starts, as the result API requires.
	 */
	private final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			this::onDetailResult);

	@Override
	public void onCourseClick(Course course) {
		detailLauncher.launch( CourseDetailActivity.createIntent(this, course.getId()) );
	}

	private void onDetailResult(ActivityResult result) {
		// The result code is ignored; the detail screen may have created a course history, so
		// enrolment is recomputed from storage on every return.
		refreshCourseLists();
	}

	private void onBackButtonClicked(View view) {
		onBackPressed();
	}

	private void onAllTabClicked(View view) {
		showAllTab();
	}

	private void onEnrolledTabClicked(View view) {
		showEnrolledTab();
	}

	/**
	 * firstText is the enrolled tab and secondText the all tab; the selected state marks the
	 * active tab and the RecyclerView's adapter is swapped in place.
	 */
	private void showEnrolledTab() {
		binding.secondText.setSelected(false);
		binding.firstText.setSelected(true);
		binding.recyclerView.setAdapter(enrolledAdapter);
		binding.recyclerView.invalidate();
	}

	private void showAllTab() {
		binding.secondText.setSelected(true);
		binding.firstText.setSelected(false);
		binding.recyclerView.setAdapter(allAdapter);
		binding.recyclerView.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, com.tormezo.trocandofraldas.R.layout.activity_courses);
        progressHelper = new ProgressDialogHelper(this);

		// The header's firstText acts as the back button and is a different view from the tab
		// firstText on the root binding.
		binding.header.firstText.setOnClickListener(this::onBackButtonClicked);
		binding.secondText.setOnClickListener(this::onAllTabClicked);
		binding.firstText.setOnClickListener(this::onEnrolledTabClicked);
		showAllTab();

		// Both adapters receive this activity as their click listener, which routes taps to
		// onCourseClick.
		allAdapter = new CourseListAdapter(getLayoutInflater(), this, database);
		enrolledAdapter = new CourseAdapter(getLayoutInflater(), this, database);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(allAdapter);

		// Both lists stay empty until the first response arrives.
		loadCourses();
	}

	@Override
	protected String getTrackingName() {
		return "Courses";
	}

	@Component(dependencies = AppComponent.class)
	interface CoursesComponent extends AppComponent {
		void inject(CoursesActivity coursesActivity);
	}
}
