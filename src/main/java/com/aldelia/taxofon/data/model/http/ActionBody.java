/*
 * Defines a request body made of an action and its data, built through ActionBodyBuilder and
 * converted to or from JSON by the adapter that createTypeAdapter returns. Both paths produce
 * BaseActionBody subclasses, which reject a null action or null data.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActionBody {

    @SerializedName("action")
    public abstract ActionType getAction();
    @SerializedName(value="data")
    public abstract Object getData();

    public static TypeAdapter<ActionBody> createTypeAdapter(Gson gson) {
        return new AutoValue_ActionBody.GsonTypeAdapter(gson);
    }

    public static ActionBodyBuilder builder() {
        return new BaseActionBody.BaseActionBodyBuilder();
    }

    public static abstract class ActionBodyBuilder {
        public abstract ActionBodyBuilder setAction(ActionType action);
        public abstract ActionBodyBuilder setData(Object data);
        public abstract ActionBody build();
    }
}
