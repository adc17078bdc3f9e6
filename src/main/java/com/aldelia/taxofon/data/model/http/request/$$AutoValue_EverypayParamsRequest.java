/*
 * Immutable value holding the user info and provider for an EverypayParamsRequest. Its equals,
 * hashCode and toString are built from those two fields alone.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_EverypayParamsRequest extends EverypayParamsRequest {

    private final UserInfo userInfo;
    private final String provider;

    /**
     * Both fields are required. A null for either throws NullPointerException at once, so the
     * getters never return null.
     */
    $$AutoValue_EverypayParamsRequest(UserInfo userInfo, String provider) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        if (provider == null) {
            throw new NullPointerException("Null provider");
        }
        this.provider = provider;
    }

    @Override
    @SerializedName("user_info")
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    @SerializedName("provider")
    public String getProvider() {
        return provider;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any EverypayParamsRequest, not only this class, comparing through the getters
        // so that other implementations holding equal values match.
        if (o instanceof EverypayParamsRequest) {
            EverypayParamsRequest that = (EverypayParamsRequest) o;
            return userInfo.equals(that.getUserInfo())
                    && provider.equals(that.getProvider());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes in field order: ((1 * 1000003) ^ userInfo.hashCode()) * 1000003 ^
        // provider.hashCode(), wrapping on overflow. Swapping the two values gives a different
        // hash. Equal objects always hash alike because both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= userInfo.hashCode();
        h *= 1000003;
        h ^= provider.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Both values print through their own toString, and the constructor checks guarantee
        // neither prints as null.
        return "EverypayParamsRequest{userInfo=" + userInfo + ", provider=" + provider + "}";
    }
}
