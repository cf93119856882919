/*
 * Keeps each course's progress (completed chapter and topic ids, bookmark, current position) as
 * one JSON-encoded map keyed by course id in a private preferences file, alongside a JSON list of
 * course ids waiting to be synced. Every mutator reads the whole map, changes one entry and writes
 * the whole map back, and most then queue the course id and schedule SyncCourseHistoryJob. The
 * mutators are synchronized on this instance so their read-modify-write steps do not interleave,
 * while the read methods parse the stored JSON afresh on each call. removePendingSyncCourseHistory
 * takes an id back off the queue.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.formatting.JsonUtils;

import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCourseHistoryJob;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CoursePreferences {
    private final SharedPreferences preferences;

    @Inject
    CoursePreferences(Context context) {
        // The application context is used so this singleton never holds on to a shorter-lived
        // context such as an activity.
        this.preferences = context.getApplicationContext().getSharedPreferences("course_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Ids of 0 or less are ignored. The chapter list behaves as a set: adding chapter 3 to a
     * course whose list is already [3] leaves it unchanged, yet the map is still rewritten and a
     * sync still queued.
     */
    public synchronized void addCompletedChapter(int courseId, int chapterId) {
        if (courseId <= 0 || chapterId <= 0) {
            return;
        }
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        // When no map comes back, a new one is started so the first completion for any course can
        // still be saved.
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        List<Integer> completedChapterIds = courseHistory.getCompletedChapterIds();
        // A history may come back without a chapter list; the new list is set back on the history
        // below so the added id is not lost.
        if (completedChapterIds == null) {
            completedChapterIds = new ArrayList<>();
        }
        if (!completedChapterIds.contains(chapterId)) {
            completedChapterIds.add(chapterId);
        }
        courseHistory.setCompletedChapterIds(completedChapterIds);
        courseCompleteHistories.put(courseId, courseHistory);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getCourseCompleteHistory call already sees this change.
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        // The id is queued only after the history is saved, so the saved history is in place
        // before the sync job is scheduled.
        enqueueSyncCourseHistory(courseId);
    }

    /**
     * Same steps as addCompletedChapter applied to the topic list; topic ids are kept per course,
     * not per chapter.
     */
    public synchronized void addCompletedTopic(int courseId, int topicId) {
        if (courseId <= 0 || topicId <= 0) {
            return;
        }
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        List<Integer> completedTopicIds = courseHistory.getCompletedTopicIds();
        if (completedTopicIds == null) {
            completedTopicIds = new ArrayList<>();
        }
        if (!completedTopicIds.contains(topicId)) {
            completedTopicIds.add(topicId);
        }
        courseHistory.setCompletedTopicIds(completedTopicIds);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        enqueueSyncCourseHistory(courseId);
    }

    public synchronized void enqueueSyncCourseHistory(int courseId) {
        if (courseId <= 0) {
            return;
        }
        List<Integer> pendingSyncCourseHistories = getPendingSyncCourseHistory();
        if (pendingSyncCourseHistories == null) {
            pendingSyncCourseHistories = new ArrayList<>();
        }
        // Duplicates are skipped, so a course appears in the queue at most once, but the job is
        // scheduled on every call even when the id was already pending.
        if (!pendingSyncCourseHistories.contains(courseId)) {
            pendingSyncCourseHistories.add(courseId);
        }
        this.preferences.edit().putString("key_pending_sync_course_history", JsonUtils.toJson(pendingSyncCourseHistories)).apply();
        SyncCourseHistoryJob.enqueue();
    }

    /**
     * Wipes every key in this file, both the histories and the pending-sync queue, without
     * scheduling a sync.
     */
    public void clearAll() {
        this.preferences.edit().clear().apply();
    }

    public List<Integer> getPendingSyncCourseHistory() {
        // The anonymous TypeToken keeps the generic element type, so Gson reads the ids back as
        // Integer values.
        return JsonUtils.fromJsonType(this.preferences.getString("key_pending_sync_course_history", null), new TypeToken<ArrayList<Integer>>() {

        });
    }

    public HashMap<Integer, CourseCompleteHistory> getCourseCompleteHistory() {
        // Parsed afresh from JSON on each call; Gson writes map keys as strings, and the TypeToken
        // turns them back into Integer course ids.
        return JsonUtils.fromJsonType(this.preferences.getString("key_course_complete_history", null), new TypeToken<HashMap<Integer, CourseCompleteHistory>>() {

        });
    }

    public int getCompletedChapterCount(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory == null) return 0;
        List<Integer> completedChapters = courseHistory.getCompletedChapterIds();
        // Both a missing history and a history without a chapter list count as 0 chapters.
        return completedChapters == null ? 0 : completedChapters.size();
    }

    public CourseCompleteHistory.Bookmark getBookmark(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            return courseHistory.getBookmark();
        }
        return null;
    }

    public CourseCompleteHistory getCourseHistory(int courseId) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories != null && courseCompleteHistories.containsKey(courseId)) {
            return courseCompleteHistories.get(courseId);
        }
        return null;
    }

    /**
     * With no stored history the position defaults to 1, so an unknown course id 42 returns 1, not
     * 0.
     */
    public int getCurrentPosition(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            return courseHistory.getCurrentPosition();
        }
        return 1;
    }

    public boolean isChapterComplete(int courseId, int chapterId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            List<Integer> completedChapters = courseHistory.getCompletedChapterIds();
            return completedChapters != null && completedChapters.contains(chapterId);
        }
        return false;
    }

    /**
     * True even for a fresh history with nothing completed, such as one made by
     * createCourseHistory or ensureCourseHistory.
     */
    public boolean hasCourseHistory(int courseId) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        return courseCompleteHistories != null && courseCompleteHistories.containsKey(courseId);
    }

    public boolean isTopicComplete(int courseId, int topicId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            List<Integer> completedTopics = courseHistory.getCompletedTopicIds();
            return completedTopics != null && completedTopics.contains(topicId);
        }
        return false;
    }

    public synchronized void removePendingSyncCourseHistory(int courseId) {
        if (courseId <= 0) {
            return;
        }
        List<Integer> pendingSyncCourseHistories = getPendingSyncCourseHistory();
        // With no stored queue there is nothing to remove, so the method returns without writing
        // or scheduling the job.
        if (pendingSyncCourseHistories == null) {
            return;
        }
        if (pendingSyncCourseHistories.contains(courseId)) {
            // Integer.valueOf selects List.remove(Object), which removes by value; the int
            // overload would remove by index, so for a queue [5, 7] and id 7 it would throw
            // instead of removing 7.
            pendingSyncCourseHistories.remove(Integer.valueOf(courseId));
        }
        // The queue is rewritten and the job scheduled again even when the id was not in it.
        this.preferences.edit().putString("key_pending_sync_course_history", JsonUtils.toJson(pendingSyncCourseHistories)).apply();
        SyncCourseHistoryJob.enqueue();
    }

    /**
     * Replaces any existing entry with a new history built from the id alone, dropping its
     * completed ids and bookmark; ensureCourseHistory is the variant that keeps an existing entry.
     */
    public synchronized void createCourseHistory(int courseId) {
        if (courseId <= 0) {
            return;
        }
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) courseCompleteHistories = new HashMap<>();
        CourseCompleteHistory courseHistory = new CourseCompleteHistory(courseId);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        enqueueSyncCourseHistory(courseId);
    }

    /**
     * Merges the given histories: each valid entry replaces the whole stored entry with the same
     * course id, other courses are left as they are, and entries that are null or have an id of 0
     * or less are skipped. No sync is queued for these courses.
     */
    public synchronized void saveCourseHistories(List<CourseCompleteHistory> courseHistories) {
        if (courseHistories == null || courseHistories.isEmpty()) {
            return;
        }
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        for (CourseCompleteHistory history : courseHistories) {
            if (history == null || history.getCourseId() <= 0) {
                continue;
            }
            courseCompleteHistories.put(history.getCourseId(), history);
        }
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
    }

    /**
     * Adds each chapter id and each of its topic ids, skipping ones already present. For example,
     * chapters {2 with topics 10, 11} and {3 with no topic list} applied to a history with
     * chapters [2] give chapters [2, 3] and add topics 10 and 11. Unlike addCompletedChapter,
     * chapter and topic ids are not checked for being above 0.
     */
    public synchronized void markChaptersComplete(int courseId, ArrayList<Course.Chapter> chapters) {
        if (courseId <= 0 || chapters == null || chapters.isEmpty()) {
            return;
        }
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        List<Integer> completedChapterIds = courseHistory.getCompletedChapterIds();
        if (completedChapterIds == null) {
            completedChapterIds = new ArrayList<>();
        }
        List<Integer> completedTopicIds = courseHistory.getCompletedTopicIds();
        if (completedTopicIds == null) {
            completedTopicIds = new ArrayList<>();
        }
        for (Course.Chapter chapter : chapters) {
            int chapterId = chapter.getId();
            if (!completedChapterIds.contains(chapterId)) {
                completedChapterIds.add(chapterId);
            }
            if (chapter.getTopics() == null) continue;
            for (Course.Chapter.Topic topic : chapter.getTopics()) {
                int topicId = topic.getId();
                if (completedTopicIds.contains(topicId)) continue;
                completedTopicIds.add(topicId);
            }
        }
        courseHistory.setCompletedChapterIds(completedChapterIds);
        courseHistory.setCompletedTopicIds(completedTopicIds);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        enqueueSyncCourseHistory(courseId);
    }

    /**
     * Keeps an existing history untouched and only creates one when missing, but rewrites the map
     * and queues a sync either way.
     */
    public synchronized void ensureCourseHistory(int courseId) {
        if (courseId <= 0) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) courseCompleteHistories = new HashMap<>();
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) courseHistory = new CourseCompleteHistory(courseId);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        enqueueSyncCourseHistory(courseId);
    }

    /**
     * Has no id check. For a courseId of 0 or less the history is still
     * stored, but enqueueSyncCourseHistory ignores it, so no sync is queued.
     */
    public synchronized void setBookmark(int courseId, CourseCompleteHistory.Bookmark bookmark) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        courseHistory.setBookmark(bookmark);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
        enqueueSyncCourseHistory(courseId);
    }

    /**
     * Has no id check and queues no sync; the new position is only written to the local map.
     */
    public synchronized void setCurrentPosition(int courseId, int currentPosition) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistories = getCourseCompleteHistory();
        if (courseCompleteHistories == null) {
            courseCompleteHistories = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistories.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        courseHistory.setCurrentPosition(currentPosition);
        courseCompleteHistories.put(courseId, courseHistory);
        this.preferences.edit().putString("key_course_complete_history", JsonUtils.toJson(courseCompleteHistories)).apply();
    }
}
