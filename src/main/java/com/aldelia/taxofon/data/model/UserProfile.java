/*
 * Implements Profile as an immutable set of nine strings, any of which may be null, created only
 * through the nested UserProfileBuilder. The builder's setters record values and return the
 * builder so calls can be chained. build() hands the current values to the private constructor,
 * and any value that was never set stays null. equals compares against any Profile through its
 * getters, and hashCode folds the same nine values, so equal profiles hash alike.
 */
package com.aldelia.taxofon.data.model;

/**
 * Each private field holds the Profile property of the same name. It is written only by its setter
 * and read only by its getter.
 */
final class UserProfile extends Profile {
    /**
     * None of the nine fields is checked for null, and each getter returns its field unchanged.
     */
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String oldUsername;
    private final String emailUsername;
    private final String phoneCountryCode;
    private final String phoneNumber;
    private final String uuid;
    private final String token;

    /**
     * Private so instances come only from UserProfileBuilder.build(). The parameter order, with
     * uuid before token, must match the arguments build() passes.
     */
    private UserProfile(String firstName, String lastName, String email, String oldUsername, String emailUsername, String phoneCountryCode, String phoneNumber, String uuid, String token) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.oldUsername = oldUsername;
        this.emailUsername = emailUsername;
        this.phoneCountryCode = phoneCountryCode;
        this.phoneNumber = phoneNumber;
        this.uuid = uuid;
        this.token = token;
    }


    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getOldUsername() {
        return oldUsername;
    }

    @Override
    public String getEmailUsername() {
        return emailUsername;
    }

    @Override
    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    /**
     * Prints every value, including the token.
     */
    @Override
    public String toString() {
        // Labels follow the field names, except that firstName is shown as "name=".
        return "User{"
                + "name=" + firstName + ", "
                + "lastName=" + lastName + ", "
                + "email=" + email + ", "
                + "oldUsername=" + oldUsername + ", "
                + "emailUsername=" + emailUsername + ", "
                + "phoneCountryCode=" + phoneCountryCode + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "uuid=" + uuid + ", "
                + "token=" + token
                + "}";
    }

    /**
     * Each field is compared null-safely: two nulls match, but a null against a value does not.
     * Because any Profile is accepted, a UserProfile can equal another Profile implementation that
     * returns the same nine values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Profile) {
            Profile that = (Profile) o;
            return (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
                    && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
                    && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
                    && (this.oldUsername == null ? that.getOldUsername() == null : this.oldUsername.equals(that.getOldUsername()))
                    && (this.emailUsername == null ? that.getEmailUsername() == null : this.emailUsername.equals(that.getEmailUsername()))
                    && (this.phoneCountryCode == null ? that.getPhoneCountryCode() == null : this.phoneCountryCode.equals(that.getPhoneCountryCode()))
                    && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
                    && (this.uuid == null ? that.getUuid() == null : this.uuid.equals(that.getUuid()))
                    && (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()));
        }
        return false;
    }

    /**
     * Folds the nine fields in declaration order by multiplying by 1000003 and XORing in each
     * hash, with null counting as 0. If every field is null, the result is 1 multiplied by 1000003
     * nine times, wrapping in int arithmetic.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (oldUsername == null) ? 0 : oldUsername.hashCode();
        h *= 1000003;
        h ^= (emailUsername == null) ? 0 : emailUsername.hashCode();
        h *= 1000003;
        h ^= (phoneCountryCode == null) ? 0 : phoneCountryCode.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (uuid == null) ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        return h;
    }

    /**
     * All nine values start null. Setters may be called in any order and more than once, and the
     * last call for a field wins.
     */
    static final class UserProfileBuilder extends Profile.ProfileBuilder {
        private String firstName;
        private String lastName;
        private String email;
        private String oldUsername;
        private String emailUsername;
        private String phoneCountryCode;
        private String phoneNumber;
        private String uuid;
        private String token;

        /**
         * Returns the builder typed as ProfileBuilder so setter calls can be chained through the
         * base type.
         */
        @Override
        public ProfileBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public ProfileBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public ProfileBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public ProfileBuilder setOldUsername(String oldUsername) {
            this.oldUsername = oldUsername;
            return this;
        }
        @Override
        public ProfileBuilder setEmailUsername(String emailUsername) {
            this.emailUsername = emailUsername;
            return this;
        }
        @Override
        public ProfileBuilder setPhoneCountryCode(String phoneCountryCode) {
            this.phoneCountryCode = phoneCountryCode;
            return this;
        }


        @Override
        public ProfileBuilder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public ProfileBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public ProfileBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Creates a new UserProfile from the current values on every call. The builder can keep
         * being changed and built again without affecting profiles already returned. uuid is
         * passed before token to match the constructor, even though setToken is declared before
         * setUuid.
         */
        @Override
        public Profile build() {
            return new UserProfile(firstName, lastName, email, oldUsername, emailUsername, phoneCountryCode, phoneNumber, uuid, token);
        }
    }
}
