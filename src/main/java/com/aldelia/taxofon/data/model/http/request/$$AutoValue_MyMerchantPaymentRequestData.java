/*
 * Immutable payment request holding an hmac, an optional encrypted card token, user info and a
 * provider. Equality, hashing and toString all use these four values. The nullable token is
 * handled separately from the three required ones, so equals and hashCode still agree when it is
 * absent.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

/**
 * Card payment request body. hmac, userInfo and provider must be non-null, but the encrypted card
 * token may be null.
 */
abstract class $$AutoValue_MyMerchantPaymentRequestData extends MerchantPaymentRequestData {
  private final String hmac;
  private final String ccTokenEncrypted;
  private final UserInfo userInfo;
  private final String provider;

   /**
    * Null checks run in field order, so the first null among hmac, userInfo and provider is the
    * one named in the exception.
    */
   $$AutoValue_MyMerchantPaymentRequestData(String hmac,  String ccTokenEncrypted, UserInfo userInfo, String provider) {
    if (hmac == null) {
      throw new NullPointerException("Null hmac");
    }
    this.hmac = hmac;
    // Stored without a check, so the token is the only field that can be null, and getToken may
    // return null.
    this.ccTokenEncrypted = ccTokenEncrypted;
    if (userInfo == null) {
      throw new NullPointerException("Null userInfo");
    }
    this.userInfo = userInfo;
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
  }

  /**
   * The ccTokenEncrypted field is sent under the JSON name "token".
   */
  @SerializedName("token")
  @Override
  public String getToken() {
    return ccTokenEncrypted;
  }

  @SerializedName("hmac")
  @Override
  public String getHmac() {
    return hmac;
  }

  @SerializedName("provider")
  @Override
  public String getProvider() {
    return provider;
  }

  @SerializedName("user_info")
  @Override
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public String toString() {
    // Prints every field, including the encrypted token, which shows as null when absent.
    return "MyMerchantPaymentRequestData{"
        + "hmac=" + hmac + ", "
        + "ccTokenEncrypted=" + ccTokenEncrypted + ", "
        + "userInfo=" + userInfo + ", "
        + "provider=" + provider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the MerchantPaymentRequestData getters, so any implementation with the
    // same four values is equal. A null token matches only a null token.
    if (o instanceof MerchantPaymentRequestData) {
      MerchantPaymentRequestData that = (MerchantPaymentRequestData) o;
      return (this.hmac.equals(that.getHmac()))
           && ((this.ccTokenEncrypted == null) ? (that.getToken() == null) : this.ccTokenEncrypted.equals(that.getToken()))
           && (this.userInfo.equals(that.getUserInfo()))
           && (this.provider.equals(that.getProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring its hash. A null token
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.hmac.hashCode();
    h *= 1000003;
    // An empty token also hashes as 0, so a null token and "" give the same hash yet are not
    // equal.
    h ^= (this.ccTokenEncrypted == null) ? 0 : this.ccTokenEncrypted.hashCode();
    h *= 1000003;
    h ^= this.userInfo.hashCode();
    h *= 1000003;
    h ^= this.provider.hashCode();
    return h;
  }
}
