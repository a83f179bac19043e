package ru.vk.mobile.models.vk.entity;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The social profile as users.get returns it; the e-mail comes from the access token.
 */
public class VKUser {

    private String id;
    @SerializedName("first_name")
    private String name;
    @SerializedName("last_name")
    private String lastName;
    /**
     * "d.M.yyyy", or "d.M" when the user hides the year.
     */
    @SerializedName("bdate")
    private String birthDate;
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The birth date, or null when it is missing or has no year.
     */
    public Date getBirthDate() {
        if (birthDate == null || birthDate.split("\\.").length != 3) {
            return null;
        }
        try {
            return new SimpleDateFormat("d.M.yyyy", Locale.US).parse(birthDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
