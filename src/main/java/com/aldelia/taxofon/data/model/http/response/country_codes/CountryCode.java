/*
 * Single country entry with a name, calling code and language code. Gson fills it from
 * "country_name", "calling_code" and "language_code", and it is passed between Android components
 * as a Parcelable. Equality and hashing use all three fields, while toString gives only the name.
 */
package com.aldelia.taxofon.data.model.http.response.country_codes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountryCode implements Parcelable {
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("calling_code")
    public Integer callingCode;
    @SerializedName("language_code")
    public String languageCode;

    /**
     * The no-argument constructor lets Gson create the object before setting the public fields.
     */
    public CountryCode() {
    }

    public CountryCode(String countryName, Integer callingCode, String languageCode) {
        this.countryName = countryName;
        this.callingCode = callingCode;
        this.languageCode = languageCode;
    }

    public static CountryCode of(String countryName, Integer callingCode, String languageCode) {
        return new CountryCode(countryName, callingCode, languageCode);
    }

    public Integer getCallingCode() {
        return callingCode;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryCode)) return false;

        CountryCode that = (CountryCode) o;

        if (getCountryName() != null ? !getCountryName().equals(that.getCountryName()) : that.getCountryName() != null)
            return false;
        if (getCallingCode() != null ? !getCallingCode().equals(that.getCallingCode()) : that.getCallingCode() != null)
            return false;
        if (getLanguageCode() != null ? !getLanguageCode().equals(that.getLanguageCode()) : that.getLanguageCode() != null)
            return false;
        return true;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with multiplier 31. For example, an entry with all
        // fields null hashes to 0.
        int result = getCountryName() != null ? getCountryName().hashCode() : 0;
        result = 31 * result + (getCallingCode() != null ? getCallingCode().hashCode() : 0);
        result = 31 * result + (getLanguageCode() != null ? getLanguageCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns only the name, or null when none is set, so two entries with the same name print
        // alike.
        return this.countryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        // writeValue records a type tag with the value, so a null calling code survives the round
        // trip. The constructor below must read the three fields in this same order.
        dest.writeValue(this.callingCode);
        dest.writeString(this.languageCode);
    }

    protected CountryCode(Parcel in) {
        this.countryName = in.readString();
        // readValue returns Object, hence the cast. The class loader passed is the one for the
        // boxed Integer type.
        this.callingCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.languageCode = in.readString();
    }

    public static final Parcelable.Creator<CountryCode> CREATOR = new Parcelable.Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
