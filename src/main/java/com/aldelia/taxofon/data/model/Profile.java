package com.aldelia.taxofon.data.model;

import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;

public abstract class Profile {

    public abstract String getUuid();
    public abstract String getToken();
    public abstract String getPhoneNumber();
    public abstract String getPhoneCountryCode();
    public abstract String getOldUsername();
    public abstract String getFirstName();
    public abstract String getEmail();
    public abstract String getEmailUsername();
    public abstract String getLastName();

    /**
     * Returns a new profile and leaves this one unchanged. Uuid, token and email are
     * carried over from this profile, and the other fields come from the response. Old username is the
     * exception: it keeps this profile's value only when the response requires validation, and is
     * null otherwise.
     */
    public Profile fromUserInfo(UserInfoResponse userInfoResponse) {
        return builder()
                .setUuid(getUuid())
                .setToken(getToken())
                .setPhoneCountryCode(userInfoResponse.getCountryCode())
                .setPhoneNumber(userInfoResponse.getPhoneNumber())
                .setEmail(getEmail())
                .setEmailUsername(userInfoResponse.getUsername())
                .setOldUsername(userInfoResponse.getValidationRequired() ? getOldUsername() : null)
                .setFirstName(userInfoResponse.getFirstName())
                .setLastName(userInfoResponse.getLastName())
                .build();
    }

    /**
     * Each call returns a fresh, empty builder.
     */
    public static ProfileBuilder builder() {
        return new UserProfile.UserProfileBuilder();
    }

    public static abstract class ProfileBuilder {
        public abstract ProfileBuilder setUuid(String uuid);
        public abstract ProfileBuilder setToken(String token);
        public abstract ProfileBuilder setPhoneNumber(String phoneNumber);
        public abstract ProfileBuilder setPhoneCountryCode(String phoneCountryCode);
        public abstract ProfileBuilder setOldUsername(String oldUsername);
        public abstract ProfileBuilder setFirstName(String firstName);
        public abstract ProfileBuilder setEmail(String email);
        public abstract ProfileBuilder setEmailUsername(String emailUsername);
        public abstract ProfileBuilder setLastName(String lastName);
        public abstract Profile build();
    }
}
