/*
 * Parcelable request that carries only the user's UserInfo under user_info; create returns a
 * ParcelableGetUnpaidBill, while Gson conversion goes through the adapter in
 * $AutoValue_GetUnpaidBill.
 */
package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GetUnpaidBill implements Parcelable {

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    public static GetUnpaidBill create(UserInfo userInfo) {
        return new ParcelableGetUnpaidBill(userInfo);
    }

    public static TypeAdapter<GetUnpaidBill> typeAdapter(Gson gson) {
        return new $AutoValue_GetUnpaidBill.GsonTypeAdapter(gson);
    }
}
