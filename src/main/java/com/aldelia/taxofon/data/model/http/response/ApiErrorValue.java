/*
 * Concrete ApiError that writes itself to an Android Parcel and is rebuilt from one by CREATOR.
 * The int flag and the strings must be read in the same order in which they are written.
 */
package com.aldelia.taxofon.data.model.http.response;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

@SuppressWarnings("unused")
final class ApiErrorValue extends ApiErrorAutoValue {

        public static final Creator<ApiErrorValue> CREATOR = new Creator<ApiErrorValue>() {
            
            @Override
            public ApiErrorValue createFromParcel(Parcel parcel) {
                // Flag 0 means a code name follows, which Enum.valueOf turns back into the
                // constant; flag 1 means there is no code. For example, code null with message "m"
                // is written as 1, "m".
                return new ApiErrorValue(parcel.readInt() == 0 ? Enum.valueOf(ErrorCode.class, parcel.readString()) : null, parcel.readString());
            }
            
            @Override
            public ApiErrorValue[] newArray(int size) {
                return new ApiErrorValue[size];
            }
        };

        ApiErrorValue(ErrorCode code, String message) {
                super(code, message);
            }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The message is written with no null flag, since the constructor has already made
            // sure it is present.
            if (getCode() == null) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
                dest.writeString(getCode().name());
            }
            dest.writeString(getMessage());
        }
        
        @Override
        public int describeContents() {
            return 0;
        }

    }
