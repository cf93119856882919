/*
 * Holds one stretch of the dial. Its number, bounds and type are fixed at construction. The
 * pregnancy fields are plain setters that stay 0 or false until set, so for types other than 2
 * they normally read as zero. No method checks the type, so a caller must look at getType() before
 * reading the pregnancy values.
 */
package phase;

/**
 * One stretch of the pregnancy dial. Types: 0 a whole cycle without pregnancy, 1 the part of a
 * cycle before a pregnancy, 2 one 28-day pregnancy month (number is the month), 3 the time after a
 * birth, 4 the time after a pregnancy that ended otherwise. A pregnancy month also knows its
 * pregnancy's start and end (the due date) and whether the pregnancy was deactivated, in which
 * case the due date is no longer the expected one but known; deactivatedAt is the birth date.
 */
public class CyclePhase {

    /**
     * The month number for a pregnancy month. getMonth() returns it for every type.
     */
    private final int number;
    private final long startMillis;
    private final long endMillis;
    private final int type;

    /**
     * Optional pregnancy details, filled in after construction through the setters.
     */
    private long pregnancyStartMillis;
    private long pregnancyEndMillis;
    private boolean deactivated;
    private long deactivatedAtMillis;

    public CyclePhase(int number, long startMillis, long endMillis, int type) {
        this.number = number;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.type = type;
    }

    public int getMonth() {
        return number;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public int getType() {
        return type;
    }

    public long getPregnancyStartMillis() {
        return pregnancyStartMillis;
    }

    public void setPregnancyStartMillis(long pregnancyStartMillis) {
        this.pregnancyStartMillis = pregnancyStartMillis;
    }

    public void setPregnancyEndMillis(long pregnancyEndMillis) {
        this.pregnancyEndMillis = pregnancyEndMillis;
    }

    /**
     * The pregnancy's end day, which is its due date.
     */
    public long getDueMillis() {
        // Returns whatever end was last set, or 0 if none was.
        return pregnancyEndMillis;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    /**
     * True once the pregnancy was deactivated: its end is then the real end, not the expected one.
     */
    public boolean hasKnownDueDate() {
        // Reads the same flag that setDeactivated writes. Nothing else sets it.
        return deactivated;
    }

    public void setDeactivatedAtMillis(long deactivatedAtMillis) {
        this.deactivatedAtMillis = deactivatedAtMillis;
    }

    /**
     * The birth date, 0 unless the pregnancy ended in a birth.
     */
    public long getBirthMillis() {
        // Returns deactivatedAtMillis as set. It is 0 when the setter was never called.
        return deactivatedAtMillis;
    }
}
