/*
 * Concrete SimpleResponseData that is written into a Parcel by writeToParcel and rebuilt by
 * CREATOR; the two must agree on the exact sequence of ints and strings.
 */
package com.aldelia.taxofon.data.model.http.response;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

@SuppressWarnings("unused")
final class SimpleResponseDataValue extends SimpleResponseDataAutoValue {

        public static final Creator<SimpleResponseDataValue> CREATOR = new Creator<SimpleResponseDataValue>() {
            
            @Override
            public SimpleResponseDataValue createFromParcel(Parcel parcel) {
                // Arguments are evaluated left to right, so the reads follow the write order:
                // status (1 means true), the code flag and enum name, then the message flag and
                // text. For example, true, null code and "hi" are read from 1, 1, 0, "hi".
                return new SimpleResponseDataValue(parcel.readInt() == 1, parcel.readInt() == 0 ? Enum.valueOf(ErrorCode.class, parcel.readString()) : null, parcel.readInt() == 0 ? parcel.readString() : null);
            }
            
            @Override
            public SimpleResponseDataValue[] newArray(int size) {
                return new SimpleResponseDataValue[size];
            }
        };

        SimpleResponseDataValue(boolean status, ErrorCode code, String message) {
                super(status, code, message);
            }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(getStatus() ? 1 : 0);
            // Each nullable field gets a flag first: 0 means its string follows and 1 means it is
            // null and nothing more is written for it.
            if (getCode() == null) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
                dest.writeString(getCode().name());
            }
            if (getMessage() == null) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
                dest.writeString(getMessage());
            }
        }
        
        @Override
        public int describeContents() {
            return 0;
        }

    }
