/*
 * Converts ApiError to and from JSON with Gson by streaming its two fields by hand instead of
 * using reflection. The adapter looks up Gson's adapters for ErrorCode and String on first use and
 * keeps them in volatile fields that read and write share. Reading builds an ApiErrorValue from
 * the code and message keys it finds, in any order, and skips unknown keys and explicit nulls. The
 * abstract class only passes its constructor arguments on, so ApiErrorValue can sit beneath it and
 * inherit the stored fields.
 */
package com.aldelia.taxofon.data.model.http.response;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
abstract class ApiErrorAutoValue extends ApiErrorBase {
        
        ApiErrorAutoValue(ErrorCode code, String message) {
                super(code, message);
            }
        
        /**
         * Each typeAdapter(gson) call creates one of these, tied to that Gson, so its nested
         * adapters come from the same configuration.
         */
        static final class GsonTypeAdapter extends TypeAdapter<ApiError> {
            
            private final Gson gson;
            private volatile TypeAdapter<String> messageAdapter;
            private volatile TypeAdapter<ErrorCode> codeAdapter;
            
            GsonTypeAdapter(Gson gson) {
                this.gson = gson;
            }
            
            @Override
            public void write(JsonWriter jsonWriter, ApiError object) throws IOException {
                // A null ApiError is written as the JSON literal null rather than an object, which
                // matches what read returns for null.
                if (object == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("code");
                // A null code is still written as "code": null, so both keys appear in the output
                // whenever the object is non-null.
                if (object.getCode() == null) {
                    jsonWriter.nullValue();
                } else {
                    // The volatile field is read once into a local, so the null check and the
                    // write use the same reference; threads that race here may each call
                    // getAdapter, and the last assignment stays in the field.
                    TypeAdapter<ErrorCode> localAdapter = codeAdapter;
                    if (localAdapter == null) {
                        codeAdapter = localAdapter = gson.getAdapter(ErrorCode.class);
                    }
                    localAdapter.write(jsonWriter, object.getCode());
                }
                jsonWriter.name("message");
                if (object.getMessage() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> localAdapter = messageAdapter;
                    if (localAdapter == null) {
                        messageAdapter = localAdapter = gson.getAdapter(String.class);
                    }
                    localAdapter.write(jsonWriter, object.getMessage());
                }
                jsonWriter.endObject();
            }

            @Override
            public String toString() {
                return "TypeAdapter(" + "Error" + ")";
            }

            @Override
            @SuppressWarnings("unchecked")
            public ApiError read(JsonReader jsonReader) throws IOException {
                // A top-level JSON null yields a null ApiError instead of an object.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                ErrorCode code = null;
                String message = null;
                // Keys may come in any order, and a key that appears twice keeps its last value.
                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // An explicit null leaves the field at its initial null, and nextNull consumes
                    // the token so the loop can go on to the next name.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "code": {
                            TypeAdapter<ErrorCode> localAdapter = codeAdapter;
                            if (localAdapter == null) {
                                codeAdapter = localAdapter = gson.getAdapter(ErrorCode.class);
                            }
                            code = localAdapter.read(jsonReader);
                            break;
                        }
                        case "message": {
                            TypeAdapter<String> localAdapter = messageAdapter;
                            if (localAdapter == null) {
                                messageAdapter = localAdapter = gson.getAdapter(String.class);
                            }
                            message = localAdapter.read(jsonReader);
                            break;
                        }
                        // skipValue consumes the whole value of an unknown key, nested objects and
                        // arrays included, so the reader stays aligned for the next name.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
                jsonReader.endObject();
                // For {"code": null, "message": "x"}, code stays null and this returns
                // ApiErrorValue(null, "x").
                return new ApiErrorValue(code, message);
            }
        }

    }
