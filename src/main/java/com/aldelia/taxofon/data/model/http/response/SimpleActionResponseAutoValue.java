/*
 * Serializes SimpleActionResponse to JSON and back with Gson, streaming its three fields in a
 * fixed order: status, code, message. The nested adapter keeps the Gson adapters for Boolean,
 * ErrorCode and String in volatile fields, and whichever of read or write needs one first fills
 * it. Reading collects the fields from a JSON object in any order, ignores unknown keys and nulls,
 * and passes the results to SimpleActionResponseValue. The abstract class only hands its
 * constructor arguments to the base that stores them.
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
abstract class SimpleActionResponseAutoValue extends SimpleActionResponseBase {
        
        SimpleActionResponseAutoValue(boolean status, ErrorCode code, String message) {
                super(status, code, message);
            }
        
        /**
         * Bound to the Gson given to typeAdapter; each call makes a new instance, so cached
         * adapters are never shared between Gson instances.
         */
        static final class GsonTypeAdapter extends TypeAdapter<SimpleActionResponse> {
            
            private final Gson gson;
            private volatile TypeAdapter<Boolean> statusAdapter;
            private volatile TypeAdapter<ErrorCode> codeAdapter;
            private volatile TypeAdapter<String> messageAdapter;
            
            GsonTypeAdapter(Gson gson) {
                this.gson = gson;
            }
            
            @Override
            public void write(JsonWriter jsonWriter, SimpleActionResponse object) throws IOException {
                // A null response is written as the JSON literal null, which read maps back to
                // null.
                if (object == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("status");
                // Status is a primitive, so it is written on every call after boxing to Boolean
                // for Gson's adapter; it has no null branch like code and message do.
                TypeAdapter<Boolean> localAdapter = statusAdapter;
                if (localAdapter == null) {
                    statusAdapter = localAdapter = gson.getAdapter(Boolean.class);
                }
                localAdapter.write(jsonWriter, object.getStatus());
                jsonWriter.name("code");
                // A missing code or message is written as an explicit null, so every non-null
                // response is written with all three keys.
                if (object.getCode() == null) {
                    jsonWriter.nullValue();
                } else {
                    // The volatile field is copied into a local, so the check and the write use
                    // one reference even if another thread fills the cache in between.
                    TypeAdapter<ErrorCode> localAdapter1 = codeAdapter;
                    if (localAdapter1 == null) {
                        codeAdapter = localAdapter1 = gson.getAdapter(ErrorCode.class);
                    }
                    localAdapter1.write(jsonWriter, object.getCode());
                }
                jsonWriter.name("message");
                if (object.getMessage() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> localAdapter2 = messageAdapter;
                    if (localAdapter2 == null) {
                        messageAdapter = localAdapter2 = gson.getAdapter(String.class);
                    }
                    localAdapter2.write(jsonWriter, object.getMessage());
                }
                jsonWriter.endObject();
            }

            @Override
            public String toString() {
                return "TypeAdapter(" + "SimpleActionResponse" + ")";
            }

            @Override
            @SuppressWarnings("unchecked")
            public SimpleActionResponse read(JsonReader jsonReader) throws IOException {
                // A top-level null becomes a null response, the mirror of write.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                // Status starts as false, so a response with no "status" key, or with "status":
                // null, reads as false.
                boolean status = false;
                ErrorCode code = null;
                String message = null;
                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // Skipping JSON nulls here also stops the Boolean read below from being null
                    // when it is unboxed into the primitive status, which would throw
                    // NullPointerException.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "status": {
                            TypeAdapter<Boolean> localAdapter = statusAdapter;
                            if (localAdapter == null) {
                                statusAdapter = localAdapter = gson.getAdapter(Boolean.class);
                            }
                            status = localAdapter.read(jsonReader);
                            break;
                        }
                        case "code": {
                            TypeAdapter<ErrorCode> localAdapter1 = codeAdapter;
                            if (localAdapter1 == null) {
                                codeAdapter = localAdapter1 = gson.getAdapter(ErrorCode.class);
                            }
                            code = localAdapter1.read(jsonReader);
                            break;
                        }
                        case "message": {
                            TypeAdapter<String> localAdapter2 = messageAdapter;
                            if (localAdapter2 == null) {
                                messageAdapter = localAdapter2 = gson.getAdapter(String.class);
                            }
                            message = localAdapter2.read(jsonReader);
                            break;
                        }
                        default: {
                            // skipValue consumes the whole value of an unknown key, even a nested
                            // object, so the next nextName call lines up.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
                jsonReader.endObject();
                // Example: {"status": true, "extra": 5} skips "extra" and returns status true with
                // a null code and a null message.
                return new SimpleActionResponseValue(status, code, message);
            }
        }

    }
