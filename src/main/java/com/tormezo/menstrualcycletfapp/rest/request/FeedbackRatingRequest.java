/*
 * A request body with two constructors: the full one also carries the sender's email and names,
 * while the short one sets only rating, text and device.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import com.tormezo.menstrualcycletfapp.data.model.Device;

/**
 * The user's app rating and feedback text. Guests send it without email and name, which Gson then
 * leaves out of the JSON.
 */
public class FeedbackRatingRequest {

    public FeedbackRatingRequest(String email, String firstName, String lastName, int rating, String text,
                                 Device device) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rating = rating;
        this.text = text;
        this.device = device;
    }

    /**
     * email, firstName and lastName stay null with this constructor.
     */
    public FeedbackRatingRequest(int rating, String text, Device device) {
        this.rating = rating;
        this.text = text;
        this.device = device;
    }

    String email;
    String firstName;
    String lastName;
    /**
     * rating is a plain int, so unlike the null strings it always has a value, 0 included.
     */
    int rating;
    String text;
    Device device;
}
