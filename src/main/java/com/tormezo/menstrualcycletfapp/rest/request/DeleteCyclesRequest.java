/*
 * Holds the list of cycle ids to delete in its single field, ids.
 */
package com.tormezo.menstrualcycletfapp.rest.request;

import java.util.List;

public class DeleteCyclesRequest {

    public DeleteCyclesRequest(List<String> ids) {
        this.ids = ids;
    }

    List<String> ids;
}
