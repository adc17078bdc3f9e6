/*
 * Stores the five registration values behind the RegisterComplete getters and defines toString,
 * equals and hashCode over them. The constructor performs no null checks, so any field may be
 * null. Every comparison and hash step therefore branches on null first. Two instances are equal
 * exactly when each of the five positions holds equal Strings or null on both sides.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class RegisterCompleteBase extends RegisterComplete {
  private final String phoneNumber;
  private final String firstName;
  private final String lastName;
  private final String password;
  private final String repeatPassword;

  RegisterCompleteBase(
      String phoneNumber,
      String firstName,
      String lastName,
      String password,
      String repeatPassword) {
    // Values are stored as given; an empty string and null stay distinct and compare unequal.
    this.phoneNumber = phoneNumber;
    this.firstName = firstName;
    this.lastName = lastName;
    this.password = password;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @SerializedName("phone_number")
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  @SerializedName("first_name")
  public String getFirstName() {
    return firstName;
  }

  @Override
  @SerializedName("last_name")
  public String getLastName() {
    return lastName;
  }

  @Override
  @SerializedName("password")
  public String getPassword() {
    return password;
  }

  @Override
  @SerializedName("repeat_password")
  public String getRepeatPassword() {
    return repeatPassword;
  }

  @Override
  public String toString() {
    // String concatenation renders a null field as the text null, so toString never throws on
    // missing values.
    return "RegisterComplete{"
        + "phoneNumber=" + phoneNumber + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "password=" + password + ", "
        + "repeatPassword=" + repeatPassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterComplete) {
      RegisterComplete that = (RegisterComplete) o;
      // A field matches when both sides are null or when equals holds; two instances whose fields
      // are all null are therefore equal.
      return (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
           && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
           && (this.password == null ? that.getPassword() == null : this.password.equals(that.getPassword()))
           && (this.repeatPassword == null ? that.getRepeatPassword() == null : this.repeatPassword.equals(that.getRepeatPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0 to the XOR, so two all-null instances hash alike, as equals
    // requires.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h1 *= 1000003;
    h1 ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h1 *= 1000003;
    h1 ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h1 *= 1000003;
    h1 ^= (password == null) ? 0 : this.password.hashCode();
    h1 *= 1000003;
    h1 ^= (repeatPassword == null) ? 0 : this.repeatPassword.hashCode();
    return h1;
  }

}
