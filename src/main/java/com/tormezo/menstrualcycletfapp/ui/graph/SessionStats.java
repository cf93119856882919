/*
 * Holds one session's label, start and end times, active flag, count, ratio, offset, duration and
 * total time as a plain value object; the constructor fixes all of these. The visible, selected
 * and level fields start as false, false and 0 and are the only ones changed afterwards, through
 * their setters.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

public class SessionStats {
    private String label;
    private long startTime;
    private long endTime;
    private boolean active;
    private boolean visible;
    private boolean selected;
    private int count;
    private float ratio;
    private long offset;
    private long duration;
    private long totalTime;
    private int level;

    /**
     * Each argument is stored exactly as passed, so duration is not derived from startTime and
     * endTime, and the two are not checked against each other.
     */
    public SessionStats(String label, long startTime, long endTime, boolean active, int count, float ratio, long offset, long duration, long totalTime) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.active = active;
        this.count = count;
        this.ratio = ratio;
        this.offset = offset;
        this.duration = duration;
        this.totalTime = totalTime;
    }

    public float getRatio() {
        return ratio;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
