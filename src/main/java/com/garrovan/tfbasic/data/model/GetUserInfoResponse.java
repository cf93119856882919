/*
 * Carries the birth date and CEP strings from the user-info reply; the field names match its JSON
 * keys.
 */
package com.garrovan.tfbasic.data.model;

public class GetUserInfoResponse {
    String user_birthdate;
    String location_cep;

    public String getUserBirthDate() {
        return user_birthdate;
    }

    public String getLocationCEP() {
        return location_cep;
    }
}
