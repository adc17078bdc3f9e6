/*
 * Reads and writes SimpleResponseData as a JSON object through Gson, emitting status, code and
 * message in that order. Adapters for Boolean, ErrorCode and String are looked up lazily in the
 * shared Gson and cached in volatile fields that the read and write paths share. Reading accepts
 * the keys in any order, drops nulls and unknown keys, and builds a SimpleResponseDataValue from
 * what it found. The abstract class only forwards constructor arguments to the base that keeps the
 * fields.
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
abstract class SimpleResponseDataAutoValue extends SimpleResponseDataBase {
        
        SimpleResponseDataAutoValue(boolean status, ErrorCode code, String message) {
                super(status, code, message);
            }
        
        /**
         * One instance exists per typeAdapter(gson) call, so every lookup goes through the Gson
         * that created it.
         */
        static final class GsonTypeAdapter extends TypeAdapter<SimpleResponseData> {
            
            private final Gson gson;
            private volatile TypeAdapter<Boolean> statusAdapter;
            private volatile TypeAdapter<ErrorCode> codeAdapter;
            private volatile TypeAdapter<String> messageAdapter;
            
            GsonTypeAdapter(Gson gson) {
                this.gson = gson;
            }
            
            @Override
            public void write(JsonWriter jsonWriter, SimpleResponseData object) throws IOException {
                // A null object is written as JSON null instead of an empty object.
                if (object == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("status");
                // Status is always written, as a boxed Boolean, because the primitive has no null
                // state to skip.
                TypeAdapter<Boolean> localAdapter = statusAdapter;
                if (localAdapter == null) {
                    statusAdapter = localAdapter = gson.getAdapter(Boolean.class);
                }
                localAdapter.write(jsonWriter, object.getStatus());
                jsonWriter.name("code");
                // When code or message is null, the key is still emitted with a null value, so all
                // three keys are present.
                if (object.getCode() == null) {
                    jsonWriter.nullValue();
                } else {
                    // Taking one local copy of the volatile cache keeps the check and the use
                    // consistent; a concurrent first use may repeat getAdapter, and the field
                    // keeps whichever result is stored last.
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
                return "TypeAdapter(" + "SimpleResponseData" + ")";
            }

            @Override
            @SuppressWarnings("unchecked")
            public SimpleResponseData read(JsonReader jsonReader) throws IOException {
                // A bare JSON null maps to a null SimpleResponseData.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                // Fields not found in the JSON keep these starting values, so a missing status
                // means false and a missing code or message means null.
                boolean status = false;
                ErrorCode code = null;
                String message = null;
                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // Dropping nulls before the switch also means the Boolean read for status is
                    // never null when it is unboxed.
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
                        // Unknown keys are consumed whole by skipValue, nested structures
                        // included, so parsing continues at the next key.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
                jsonReader.endObject();
                // Example: {"message": "done", "status": true} yields status true, code null and
                // message "done", whatever the key order.
                return new SimpleResponseDataValue(status, code, message);
            }
        }

    }
