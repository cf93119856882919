/*
 * Describes one pregnancy cycle as a database row keyed by an id built from its start day, with
 * end day, deactivation reason, baby info and flags as columns. The two object fields are stored
 * as serialized values. compareTo orders cycles by start day, so sorting puts the earliest first.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import app.formatting.JsonUtils;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class PregnancyInfo implements Comparable<PregnancyInfo>
{

    public static final String FIELD_BABY_INFO = "babyInfo";

    public static final String FIELD_END_DAY_MILLIS = "endDayMillis";

    public static final String FIELD_START_DAY_MILLIS = "startDayMillis";

    /**
     * The id is the decimal text of the millis, e.g. 1700000000000 gives "1700000000000", so two
     * cycles that start at the same instant share one key.
     */
    public static String getId (long startDayMillis) {
        return String.valueOf (startDayMillis);
    }

    @DatabaseField (dataType = DataType.SERIALIZABLE)
    BabyInfo babyInfo;

    @DatabaseField
    @Getter
    @Setter
    boolean completedWeekMode;

    @DatabaseField (dataType = DataType.SERIALIZABLE)
    @Getter
    @Setter
    PregnancyDeactivationReason deactivationReason;

    // end date of the pregnancy cycle
    @DatabaseField
    @Getter
    @Setter
    long endDayMillis;

    // derived from the start date
    @Getter
    @DatabaseField (id = true)
    String id;

    /*
     *  start date of a pregnancy cycle
     */
    @DatabaseField
    @Getter
    long startDayMillis;

    @DatabaseField
    @Getter
    @Setter
    boolean isDeactivated;

    public PregnancyInfo (long startDayMillis){
        super();
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    public PregnancyInfo (long startDayMillis, long endDayMillis){
        super();
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
        this.endDayMillis = endDayMillis;
    }

    /**
     * Leaves id null and every number zero; PregnancyInfo$$Parcelable.read uses it and then sets
     * each field itself.
     */
    protected PregnancyInfo(){
        super();
    }

    /**
     * id is reset together with the start day so the key keeps matching it; id has no setter of
     * its own.
     */
    public void setStartDayMillis (long startDayMillis) {
        this.id = getId(startDayMillis);
        this.startDayMillis = startDayMillis;
    }

    @Override
    public int compareTo (PregnancyInfo other) {
        return Long.compare (this.startDayMillis, other.startDayMillis);
    }

    @Override
    public String toString(){
        return JsonUtils.reflectionToString (this);
    }

    static class BabyInfo implements Serializable {
        static final long serialVersionUID = 1;

        public BabyInfo() {}
    }
}
