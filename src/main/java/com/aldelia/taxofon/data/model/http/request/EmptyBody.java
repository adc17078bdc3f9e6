/*
 * Field-less request body; create returns an AutoValue_EmptyBody instance, and typeAdapter returns
 * its Gson adapter.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmptyBody {

  public static TypeAdapter<EmptyBody> typeAdapter(final Gson gson) {
    return new AutoValue_EmptyBody.GsonTypeAdapter(gson);
  }

  public static EmptyBody create(){
    return new AutoValue_EmptyBody();
  }
}
