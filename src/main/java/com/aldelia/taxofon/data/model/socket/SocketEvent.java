/*
 * One message received over the socket: a SocketEventType plus its SocketData payload. Gson reads
 * it under the keys type and data through typeAdapter, and of builds one directly from the two
 * parts.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SocketEvent {

    public static SocketEvent of(SocketEventType type, SocketData data) {
        return new AutoValue_SocketEvent(type, data);
    }

    public static TypeAdapter<SocketEvent> typeAdapter(Gson gson) {
        return new AutoValue_SocketEvent.GsonTypeAdapter(gson);
    }

    @SerializedName("type")
    public abstract SocketEventType getType();

    @SerializedName("data")
    public abstract SocketData getData();

}
