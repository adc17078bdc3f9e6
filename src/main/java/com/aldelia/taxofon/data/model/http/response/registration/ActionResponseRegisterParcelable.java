/*
 * Carries an ActionResponseRegister through an Android Parcel: writeToParcel stores the status and
 * then the data object, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.aldelia.taxofon.data.model.http.response.registration;

import android.os.Parcel;

final class ActionResponseRegisterParcelable extends $AutoValue_ActionResponseRegister {

  public static final Creator<ActionResponseRegisterParcelable> CREATOR =
      new Creator<ActionResponseRegisterParcelable>() {
        @Override
        public ActionResponseRegisterParcelable createFromParcel(Parcel in) {
          // This read must mirror writeToParcel, int first and data second, and only 1 reads back
          // as true; the class loader lets readParcelable find the nested data class.
          return new ActionResponseRegisterParcelable(in.readInt() == 1,
              (ResponseDataRegister) in.readParcelable(ActionResponseRegister.class.getClassLoader()));
        }

        @Override
        public ActionResponseRegisterParcelable[] newArray(int size) {
          return new ActionResponseRegisterParcelable[size];
        }
      };

  ActionResponseRegisterParcelable(boolean status, ResponseDataRegister data) {
    super(status, data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getStatus() ? 1 : 0);
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
