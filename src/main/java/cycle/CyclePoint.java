/*
 * A plain mutable holder. The constructor fixes the day and date and sets the angle and centre.
 * The segment's start and end fields stay 0 until their setters run.
 */
package cycle;

/**
 * The position of one day on a cycle ring or chart: its 1-based day number (under both names the
 * views read, day and dayIndex), its date, its angle in degrees and its x/y centre. The ring views
 * also keep the angle and position where the day's segment starts and ends, for its labels.
 */
public class CyclePoint {

    public final int day;
    /**
     * Always equal to day, because both names are set from the same constructor argument.
     */
    public final int dayIndex;
    public final long dayMillis;
    public float angle;
    public float x;
    public float y;

    public float startAngle;
    public float startX;
    public float startY;
    public float endAngle;
    public float endX;
    public float endY;

    public CyclePoint(int day, long dayMillis, float angle, float x, float y) {
        this.day = day;
        this.dayIndex = day;
        this.dayMillis = dayMillis;
        this.angle = angle;
        this.x = x;
        this.y = y;
    }

    /**
     * Sets the segment's start angle and point; setStartLabel writes the same fields.
     */
    public void setStartPoint(float angle, float x, float y) {
        this.startAngle = angle;
        this.startX = x;
        this.startY = y;
    }

    public void setEndPoint(float angle, float x, float y) {
        this.endAngle = angle;
        this.endX = x;
        this.endY = y;
    }

    // The pregnancy dial names the same segment ends after its labels.
    public void setStartLabel(float angle, float x, float y) {
        setStartPoint(angle, x, y);
    }

    /**
     * Writes the same fields as setEndPoint, for callers that use the label name.
     */
    public void setEndLabel(float angle, float x, float y) {
        setEndPoint(angle, x, y);
    }
}
