/*
 * Stores the six fields of registration response data and exposes them through getters marked with
 * their JSON keys. It defines equality, hashing and a text form over all six. firstName is read
 * through getName(), marked "name", while each other getter shares its field's name.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.annotations.SerializedName;

abstract class BaseResponseDataRegister extends ResponseDataRegister {
  private final String firstName;
  private final String lastName;
  private final String email;
  private final ApiError error;
  private final ErrorCode errorCode;
  private final String errorMessage;

  BaseResponseDataRegister(
      String firstName,
      String lastName,
      String email,
      ApiError error,
      ErrorCode errorCode,
      String errorMessage) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.error = error;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @SerializedName("email")
  @Override
  public String getEmail() {
    return email;
  }

  @SerializedName("error")
  @Override
  public ApiError getError() {
    return error;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseDataRegister) {
      ResponseDataRegister that = (ResponseDataRegister) o;
      // Each field is compared null-safely through the other object's getters, so any
      // ResponseDataRegister with the same six values is equal, including two with every field
      // null.
      return (this.firstName == null ? that.getName() == null : this.firstName.equals(that.getName()))
           && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
           && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
           && (this.error == null ? that.getError() == null : this.error.equals(that.getError()))
           && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
           && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getErrorCode() {
    return errorCode;
  }

  @SerializedName("message")
  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return firstName;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies by 1000003 and XORs in one field's hash, 0 for null; field order
    // matters, so reordering these lines changes the hash values though equals stays the same.
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

  @SerializedName("last_name")
  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String toString() {
    // Labels the value firstName, as the field is called, rather than by its JSON key "name".
    return "ResponseDataRegister{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "error=" + error + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }
}
