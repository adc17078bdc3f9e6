/*
 * Immutable user-settings request with three optional Boolean flags and an optional locale.
 * Because every field may be null, equals, hashCode and toString each handle null explicitly. The
 * three agree: null matches only null and hashes as 0.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Implements the UserSettings getters over final fields that are set once, in the constructor.
 */
abstract class $AutoValue_UserSettings extends UserSettings {

    /**
     * Boxed Boolean lets each flag be null, a third state a primitive boolean cannot hold. All
     * four fields are optional.
     */
    private final Boolean acceptMarketing;
    private final Boolean acceptTripEmail;
    private final Boolean autoAddFavourite;
    private final String locale;

    /**
     * There are no checks here; pass null for any setting to leave it unset in this object.
     */
    $AutoValue_UserSettings(Boolean acceptMarketing, Boolean acceptTripEmail, Boolean autoAddFavourite, String locale) {
        this.acceptMarketing = acceptMarketing;
        this.acceptTripEmail = acceptTripEmail;
        this.autoAddFavourite = autoAddFavourite;
        this.locale = locale;
    }

    /**
     * Returns the boxed value as stored. A caller that unboxes it to boolean gets a
     * NullPointerException when it is null.
     */
    @Override
    @SerializedName("accept_marketing")
    public Boolean getAcceptMarketing() {
        return acceptMarketing;
    }

    @Override
    @SerializedName("accept_trip_email")
    public Boolean getAcceptTripEmail() {
        return acceptTripEmail;
    }

    @Override
    @SerializedName("auto_add_favourite")
    public Boolean getAutoAddFavourite() {
        return autoAddFavourite;
    }

    @Override
    @SerializedName("locale")
    public String getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserSettings) {
            UserSettings that = (UserSettings) o;
            // Each field is compared null-safely: null equals only null, and Boolean.equals
            // compares values, not identity.
            return (acceptMarketing == null ? that.getAcceptMarketing() == null : acceptMarketing.equals(that.getAcceptMarketing()))
                    && (acceptTripEmail == null ? that.getAcceptTripEmail() == null : acceptTripEmail.equals(that.getAcceptTripEmail()))
                    && (autoAddFavourite == null ? that.getAutoAddFavourite() == null : autoAddFavourite.equals(that.getAutoAddFavourite()))
                    && (locale == null ? that.getLocale() == null : locale.equals(that.getLocale()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Null hashes as 0 while Boolean.hashCode gives 1231 or 1237, so null, true and false each
        // hash differently.
        h ^= acceptMarketing == null ? 0 : acceptMarketing.hashCode();
        h *= 1000003;
        h ^= acceptTripEmail == null ? 0 : acceptTripEmail.hashCode();
        h *= 1000003;
        h ^= autoAddFavourite == null ? 0 : autoAddFavourite.hashCode();
        h *= 1000003;
        // The locale string is hashed the same null-safe way as the flags, as the last step.
        h ^= locale == null ? 0 : locale.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Unset values print as null, so an object with nothing set prints
        // UserSettings{acceptMarketing=null, acceptTripEmail=null, autoAddFavourite=null,
        // locale=null}.
        return "UserSettings{acceptMarketing=" + acceptMarketing + ", acceptTripEmail=" + acceptTripEmail
                + ", autoAddFavourite=" + autoAddFavourite + ", locale=" + locale + "}";
    }
}
