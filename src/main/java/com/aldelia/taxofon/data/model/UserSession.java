/*
 * Carries whether a user session is active and its username, read by Gson under the keys active
 * and username and passable between Android components as a Parcelable.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSession implements Parcelable {

    @SerializedName("active")
    private boolean active;

    @SerializedName("username")
    private String username;

    public UserSession(boolean active, String username) {
        this.active = active;
        this.username = username;
    }

    public static UserSession create(boolean active, String username) {
        return new UserSession(active, username);
    }

    /**
     * Returns "" while the session is inactive, whatever username is stored; the stored value
     * still goes into the parcel unchanged.
     */
    public String getUsername() {
        return isActive() ? username : "";
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads active first, then username, so both sides must keep this
        // order.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.username);
    }

    protected UserSession(Parcel in) {
        this.active = in.readByte() != 0;
        this.username = in.readString();
    }

    public static final Parcelable.Creator<UserSession> CREATOR = new Parcelable.Creator<UserSession>() {
        @Override
        public UserSession createFromParcel(Parcel source) {
            return new UserSession(source);
        }

        @Override
        public UserSession[] newArray(int size) {
            return new UserSession[size];
        }
    };
}
