/*
 * A request body carrying only the id of the pregnancy info entry to delete.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

/**
 * Gson maps fields by name, so renaming id changes the JSON key.
 */
public class DeletePregnancyInfoRequest {

    public DeletePregnancyInfoRequest(String id) {
        this.id = id;
    }

    String id;
}
