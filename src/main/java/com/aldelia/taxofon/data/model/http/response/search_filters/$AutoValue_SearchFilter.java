/*
 * Converts SearchFilter objects to and from JSON objects with Gson. GsonTypeAdapter writes eight
 * properties under the keys id, title, required, selected, multiple, type, always_visible and
 * options, and reads them back into a SearchFilterValue. Nested values go through String, Boolean
 * and List<Option> adapters. Those adapters are fetched from the shared Gson instance on first use
 * and kept in volatile fields for later calls. The abstract class itself only passes its
 * constructor arguments on to SearchFilterBase, which stores them and rejects a null id, name or
 * type.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_SearchFilter extends SearchFilterBase {

  $AutoValue_SearchFilter(
      String id,
      String name,
      boolean required,
      boolean selected,
      boolean multiple,
      String type,
      boolean alwaysVisible,
      List<Option> options) {
    super(id, name, required, selected, multiple, type, alwaysVisible, options);
  }


  /**
   * One instance handles both write and read. The cached adapter fields are volatile so an adapter
   * stored by one thread is seen by others. If two threads race, gson.getAdapter is at worst
   * called more than once.
   */
  static final class GsonTypeAdapter extends TypeAdapter<SearchFilter> {

    private final Gson gson;
    /**
     * Lazily filled caches: each stays null until the first value of that kind is written or read.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<Option>> optionsAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null filter becomes a JSON null. Otherwise every key is written in a fixed order, and a
     * null String or list value goes through writer.nullValue() instead of its adapter.
     */
    @Override
    public void write(JsonWriter writer, SearchFilter src) throws IOException {
      if (src == null) {
        writer.nullValue();
        return;
      }

      writer.beginObject();
      writer.name("id");
      if (src.getId() == null) {
        writer.nullValue();
      }
      else {
        // The volatile field is copied into a local so the null check and the write use the same
        // adapter and the field is read only once.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, src.getId());
      }

      writer.name("title");
      if (src.getTitle() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, src.getTitle());
      }

      writer.name("required");
      // Booleans come from primitive getters, so the boxed value is never null and needs no null
      // branch. For example, required=false is written as false.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, src.getRequired());

      writer.name("selected");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, src.getSelected());

      writer.name("multiple");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, src.getMultiple());

      writer.name("type");
      if (src.getType() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, src.getType());
      }

      writer.name("always_visible");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, src.getAlwaysVisible());

      // The list is written through a List<Option> adapter, so each element is serialized by
      // whatever adapter Gson resolves for Option.
      writer.name("options");
      if (src.getOptions() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<List<Option>> optionsAdapter = this.optionsAdapter;
        if (optionsAdapter == null) {
          // The unchecked cast is needed because getAdapter with a TypeToken built at runtime
          // returns a TypeAdapter of unknown type.
          this.optionsAdapter = optionsAdapter = (TypeAdapter<List<Option>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, Option.class));
        }
        optionsAdapter.write(writer, src.getOptions());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter("  + "SearchFilter" + ")";
    }

    @Override
    public SearchFilter read(JsonReader reader) throws IOException {
      // A JSON null in place of the object is consumed and read as a null SearchFilter.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Absent keys keep these defaults: null for strings and options, false for the flags. For
      // example, an object with only id a, title b and type c reads as four false flags and null
      // options.
      String id = null;
      String title = null;
      boolean required = false;
      boolean selected = false;
      boolean multiple = false;
      String type = null;
      boolean alwaysVisible = false;
      List<Option> options = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value under any key is consumed and ignored, leaving the default. This also keeps
        // a JSON null from reaching the Boolean-to-boolean unboxing below, which would throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively. The key title fills the local that is later
        // passed as the name argument.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(reader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            title = stringAdapter.read(reader);
            break;
          }
          case "required": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            required = booleanAdapter.read(reader);
            break;
          }
          case "selected": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            selected = booleanAdapter.read(reader);
            break;
          }
          case "multiple": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            multiple = booleanAdapter.read(reader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(reader);
            break;
          }
          case "always_visible": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            alwaysVisible = booleanAdapter.read(reader);
            break;
          }
          case "options": {
            TypeAdapter<List<Option>> optionsAdapter = this.optionsAdapter;
            if (optionsAdapter == null) {
              this.optionsAdapter = optionsAdapter = (TypeAdapter<List<Option>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Option.class));
            }
            options = optionsAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped whole, including any nested object or array, so extra fields
          // do not stop parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // SearchFilterBase throws NullPointerException if id, title or type is still null here, for
      // example when the JSON lacks the type key or sends it as null.
      return new SearchFilterValue(
          id,
          title,
          required,
          selected,
          multiple,
          type,
          alwaysVisible,
          options);
    }
  }
}
