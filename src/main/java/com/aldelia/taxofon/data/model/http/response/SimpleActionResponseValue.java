/*
 * Concrete SimpleActionResponse that flattens itself into a Parcel and is rebuilt by CREATOR,
 * which must read the values in exactly the order that writeToParcel writes them.
 */
package com.aldelia.taxofon.data.model.http.response;

import android.os.Parcel;

import com.aldelia.taxofon.data.model.http.ErrorCode;

@SuppressWarnings("unused")
final class SimpleActionResponseValue extends SimpleActionResponseAutoValue {

        public static final Creator<SimpleActionResponseValue> CREATOR = new Creator<SimpleActionResponseValue>() {
            
            @Override
            public SimpleActionResponseValue createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the reads follow the write order: the
                // status int (1 means true), then the code flag and name, then the message flag
                // and text. For example, status false, code null, message "ok" is read from 0, 1,
                // 0, "ok".
                return new SimpleActionResponseValue(parcel.readInt() == 1, parcel.readInt() == 0 ? Enum.valueOf(ErrorCode.class, parcel.readString()) : null, parcel.readInt() == 0 ? parcel.readString() : null);
            }
            
            @Override
            public SimpleActionResponseValue[] newArray(int size) {
                return new SimpleActionResponseValue[size];
            }
        };

        SimpleActionResponseValue(boolean status, ErrorCode code, String message) {
                super(status, code, message);
            }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(getStatus() ? 1 : 0);
            // For code and message, flag 0 means a value follows and flag 1 means null, so no
            // string is written for a missing field and the reader must not read one.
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
