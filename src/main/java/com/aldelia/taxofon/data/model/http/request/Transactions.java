package com.aldelia.taxofon.data.model.http.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Transactions implements Parcelable {

    /**
     * id is a long, unlike the int ids in the other requests here. Instances are TransactionsParcel,
     * the Parcelable form.
     */
    public static Transactions create(UserInfo userInfo, long id) {
        return new TransactionsParcel(userInfo, id);
    }

    public static TypeAdapter<Transactions> typeAdapter(Gson gson) {
        return new $AutoValue_Transactions.GsonTypeAdapter(gson);
    }

    @SerializedName("user_info")
    public abstract UserInfo getUserInfo();

    @SerializedName("id")
    public abstract long getId();
}
