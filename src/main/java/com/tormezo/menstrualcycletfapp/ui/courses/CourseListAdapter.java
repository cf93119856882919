/*
 * Renders a list of Course objects as cards in a RecyclerView. setCourses refills the adapter's
 * private list and triggers a full redraw. onBindViewHolder fills each card with the image, free
 * badge, name, time and a progress bar read from CoursePreferences. A tap on a card passes the
 * course at that position to the listener. The adapter only reads from CoursePreferences and never
 * writes to it.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.images.ImageLoader;

import app.databinding.CourseItemBinding;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseListViewHolder> {
  /**
   * The adapter owns this list; it starts empty and only setCourses changes its contents.
   */
  private List<Course> courses;
  private LayoutInflater inflater;
  private OnCourseListClickListener listener;
  private ImageLoader imageLoader;
  private CoursePreferences courseDao;

  public CourseListAdapter(LayoutInflater inflater, OnCourseListClickListener listener, CoursePreferences courseDao) {
    this.inflater = inflater;
    courses = new ArrayList<>();
    this.listener = listener;

    imageLoader = new ImageLoader(inflater.getContext());
    this.courseDao = courseDao;
  }

  @Override
  public CourseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CourseListViewHolder(CourseItemBinding.inflate(inflater, parent, false));
  }

  @Override
  public void onBindViewHolder(CourseListViewHolder holder, int position) {
    Course course = courses.get(position);
    imageLoader.load(holder.binding.image, course.getBgImageURL());
    // Using INVISIBLE rather than GONE keeps the card layout identical for free and paid courses.
    holder.binding.badge.setVisibility(course.isFree() ? View.VISIBLE : View.INVISIBLE);

    holder.binding.title.setText(course.getName());
    holder.binding.time.setText(inflater.getContext().getString(R.string.course_time, course.getApproxCourseTime()));

    // The bar appears only when the course has at least one chapter, which also keeps the division
    // below from dividing by zero, and when CoursePreferences reports history for the course id.
    if(course.getTotalChapters() > 0 && courseDao.hasCourseHistory(course.getId())) {
      holder.binding.progress.setVisibility(View.VISIBLE);
      holder.binding.progress.setMax(100);
      // Gives a whole percent rounded down: 7 of 14 chapters gives 50, and 1 of 200 gives 0.
      int p = (courseDao.getCompletedChapterCount(course.getId()) * 100) / course.getTotalChapters();
      // A course with history but a 0% result is lifted so the bar is not empty: 0 of 12 chapters
      // shows 5, and 0 of 30 shows 2.
      if(p <= 0) {
        // create progress visibliy if activity has any history, but progresValu will atleastbe 5 or 2%
        p = course.getTotalChapters() < 20 ? 5 : 2;
      }
      holder.binding.progress.setProgress(p);
    } else {
      holder.binding.progress.setVisibility(View.INVISIBLE);
    }

    // The lambda captures the bind-time position, and onItemClick looks up courses at that index.
    holder.binding.card.setOnClickListener(v -> onItemClick(position, v));
  }

  @Override
  public int getItemCount() {
    return courses.size();
  }

  /**
   * A null argument just empties the list; otherwise the items are copied in. Either way, every
   * row is redrawn.
   */
  public void setCourses(List<Course> courses) {
    this.courses.clear();
    if(courses != null) {
      this.courses.addAll(courses);
    }
    notifyDataSetChanged();
  }

  private void onItemClick(int pos, View v) {
    if(listener != null) {
      listener.onCourseClick(courses.get(pos));
    }
  }

  static class CourseListViewHolder extends RecyclerView.ViewHolder {
    CourseItemBinding binding;
    public CourseListViewHolder(CourseItemBinding item) {
      super(item.getRoot());
      this.binding = item;
    }
  }

  interface OnCourseListClickListener {
    public void onCourseClick(Course course);
  }
}
