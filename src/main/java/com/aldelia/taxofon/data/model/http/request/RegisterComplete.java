package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Describes the final registration step (phone number, first and last name, and a password entered
 * twice) as abstract String getters tagged with JSON keys, with a factory and a Gson adapter hook.
 */
public abstract class RegisterComplete {
    /**
    * Phone number
    */
    @SerializedName("phone_number")
    public abstract String getPhoneNumber();

    /**
    * First name
    */
    @SerializedName("first_name")
    public abstract String getFirstName();

    /**
    * Last name
    */
    @SerializedName("last_name")
    public abstract String getLastName();

    /**
    * Password
    */
    @SerializedName("password")
    public abstract String getPassword();

    /**
    * Password again for verification.
    */
    @SerializedName("repeat_password")
    public abstract String getRepeatPassword();


    public static TypeAdapter<RegisterComplete> typeAdapter(Gson gson) {
        return new AutoValue_RegisterComplete.GsonTypeAdapter(gson);
    }

    /**
     * Passes the five values straight through in getter order; nothing here checks that password
     * and repeatPassword match or that any value is non-null.
     */
    public static RegisterComplete create(String phoneNumber, String firstName, String lastName, String password, String repeatPassword) {
        return new AutoValue_RegisterComplete(phoneNumber, firstName, lastName, password, repeatPassword);
    }
}
