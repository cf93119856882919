/*
 * Holds one temperature reading in Celsius with a millisecond timestamp and a list of
 * measurement-site codes (LOCATION_*), plus a single location that upgradeData moves into the
 * list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import app.formatting.DateFormats;

import java.io.Serializable;
import java.util.ArrayList;

public class Temperature implements Serializable {
    static final long serialVersionUID = 1;

    /**
     * The package-private constructor lets the parcel reader create an empty instance.
     */
    Temperature() {}

    public static final int LOCATION_ORAL = 0;
    public static final int LOCATION_VAGINAL = 1;
    public static final int LOCATION_RECTAL = 2;

    double celsius;
    long time;
    int location;

    ArrayList<Integer> locations;

    public double getCelsius() {
        return celsius;
    }

    public ArrayList<Integer> getLocations() {
        return locations;
    }

    public long getTime() {
        return time;
    }

    public void setCelsius(double celsius) {
        this.celsius = celsius;
    }

    public void setLocations(ArrayList<Integer> locations) {
        this.locations = locations;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void upgradeData() {
        // Uses >= 0 because LOCATION_ORAL is 0. An unset location, which defaults to 0, therefore
        // yields [LOCATION_ORAL] when no list exists.
        if ((locations == null || locations.isEmpty()) && location >= 0) {
            locations = new ArrayList<>();
            locations.add(location);
        }
    }

    /**
     * Stamps the reading with DateFormats.currentTimeMillis() and sets the site list to oral only.
     */
    public Temperature(double celsius) {
        this.celsius = celsius;
        this.time = DateFormats.currentTimeMillis();
        locations = new ArrayList<>();
        locations.add(LOCATION_ORAL);
    }
}
