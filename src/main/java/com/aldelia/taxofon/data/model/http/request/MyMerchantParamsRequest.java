/*
 * Immutable value holding the account id, API version, user info and provider for a merchant
 * parameters request, each mapped to its snake_case JSON key. The fields are checked once in the
 * constructor, and every later method relies on that check: the getters, equals, hashCode and
 * toString use the fields without testing for null.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Value class behind MerchantParamsRequestData. Every field is final and non-null once
 * constructed.
 */
abstract class MyMerchantParamsRequest extends MerchantParamsRequestData {

    private final String accountId;
    private final String apiVersion;
    private final UserInfo userInfo;
    private final String provider;

    /**
     * The checks run in parameter order, so when several arguments are null the exception names
     * the first one, for example accountId before provider. A failing check throws before any
     * object is returned.
     */
    MyMerchantParamsRequest(
            String accountId,
            String apiVersion,
            UserInfo userInfo,
            String provider) {
        if (accountId == null) {
            throw new NullPointerException("Null accountId");
        }
        this.accountId = accountId;
        if (apiVersion == null) {
            throw new NullPointerException("Null apiVersion");
        }
        this.apiVersion = apiVersion;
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
    @SerializedName("account_id")
    public String getAccountId() {
        return accountId;
    }

    @Override
    @SerializedName("api_version")
    public String getApiVersion() {
        return apiVersion;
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
        // Matches any MerchantParamsRequestData through its getters. No null-safe branches are
        // needed because the constructor rejects nulls.
        if (o instanceof MerchantParamsRequestData) {
            MerchantParamsRequestData that = (MerchantParamsRequestData) o;
            return accountId.equals(that.getAccountId())
                    && apiVersion.equals(that.getApiVersion())
                    && userInfo.equals(that.getUserInfo())
                    && provider.equals(that.getProvider());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, each step being h = (h * 1000003) ^
        // fieldHash. Two instances that are equal under equals therefore hash alike.
        int h = 1;
        h *= 1000003;
        h ^= accountId.hashCode();
        h *= 1000003;
        h ^= apiVersion.hashCode();
        h *= 1000003;
        h ^= userInfo.hashCode();
        h *= 1000003;
        h ^= provider.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label is MyMerchantParamsRequestData, and the user info is printed through its own
        // toString.
        return "MyMerchantParamsRequestData{accountId=" + accountId + ", apiVersion=" + apiVersion
                + ", userInfo=" + userInfo + ", provider=" + provider + "}";
    }

}
