/*
 * Parcel support for DeleteCard: the user info is written as a nested parcelable and the id as a
 * string, and CREATOR reads them back in that order to call the constructor.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteCardParcelable extends $AutoValue_DeleteCard {

  public static final Parcelable.Creator<DeleteCardParcelable> CREATOR = new Parcelable.Creator<DeleteCardParcelable>() {
    @Override
    public DeleteCardParcelable createFromParcel(Parcel source) {
      // DeleteCard's class loader lets readParcelable resolve the concrete UserInfo class recorded
      // in the parcel.
      return new DeleteCardParcelable(source.<UserInfo>readParcelable(DeleteCard.class.getClassLoader()),
          source.readString());
    }

    @Override
    public DeleteCardParcelable[] newArray(int size) {
      return new DeleteCardParcelable[size];
    }
  };

  DeleteCardParcelable(UserInfo userInfo, String id) {
    super(userInfo, id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUserInfo(), flags);
    dest.writeString(getId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
