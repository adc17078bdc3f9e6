/*
 * Converts Card values to and from JSON for Gson through the nested GsonTypeAdapter. The outer
 * class only forwards the ten card values to AbstractCard's constructor. The adapter keeps the
 * Gson it was given and fills a cache of per-type adapters (Integer, Long, Boolean, String,
 * CardType) on first use. write and read share that cache. write always emits the same ten keys in
 * a fixed order. read accepts those keys in any order and builds an AutoValue_Card from the values
 * it finds.
 */
package com.aldelia.taxofon.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.card.payment.CardType;

import java.io.IOException;

/**
 * Adds no state of its own, so instances come from a concrete subclass; read builds
 * AutoValue_Card.
 */
abstract class $AutoValue_Card extends AbstractCard {

    $AutoValue_Card(int cardId, String name, String cardNumber, int expMonth, int expYear, CardType cardType, String logo, long serverId, String displayTitle, boolean isExpired) {
        super(cardId, name, cardNumber, expMonth, expYear, cardType, logo, serverId, displayTitle, isExpired);
    }

    /**
     * Instances come from Card.createTypeAdapter(gson), and each one is bound to the Gson passed
     * in.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Card> {
        /**
         * The adapter fields start null and are filled the first time a value of that type is
         * written or read. They are volatile so a stored adapter is visible to other threads; if
         * two threads race, both fetch an adapter from the same Gson and either one is kept.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private final Gson gson;
        private volatile TypeAdapter<Integer> int__adapter;
        private volatile TypeAdapter<Long> long__adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<CardType> cardType_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null card becomes JSON null. Otherwise every key is written even when its value is
         * null, so the object always holds id, holder_name, last_4_digits, month, year, type,
         * logo, serverId, displayTitle and isExpired in that order.
         */
        @Override
        public void write(JsonWriter jsonWriter, Card object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // One raw TypeAdapter local is reused for every key and is reassigned from the
            // matching cache before each write. The int card id is boxed and written by Gson's
            // Integer adapter, so card id 7 becomes "id":7.
            TypeAdapter typeAdapter = int__adapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Integer.class);
                this.int__adapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getCardId());
            jsonWriter.name("holder_name");
            // Strings are null-checked here rather than passed to the adapter, giving an explicit
            // null; a card with no holder name writes "holder_name":null.
            if (object.getHolderName() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = string_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getHolderName());
            }
            // The last_4_digits key carries the value of getCardNumber().
            jsonWriter.name("last_4_digits");
            if (object.getCardNumber() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = string_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getCardNumber());
            }
            jsonWriter.name("month");
            typeAdapter = int__adapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Integer.class);
                this.int__adapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getExpMonth());
            jsonWriter.name("year");
            typeAdapter = int__adapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Integer.class);
                this.int__adapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getExpYear());
            jsonWriter.name("type");
            // The card type is serialized by whatever adapter this Gson resolves for CardType, and
            // it is written as null when absent.
            if (object.getCardType() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = cardType_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(CardType.class);
                    this.cardType_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getCardType());
            }
            jsonWriter.name("logo");
            if (object.getLogo() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = string_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getLogo());
            }
            // serverId, displayTitle and isExpired are written under their Java-style names,
            // unlike the snake_case keys above, and read expects the same spellings.
            jsonWriter.name("serverId");
            typeAdapter = long__adapter;
            if (typeAdapter == null) {
                typeAdapter = this.gson.getAdapter(Long.class);
                this.long__adapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getServerId());
            jsonWriter.name("displayTitle");
            if (object.getDisplayTitle() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = string_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getDisplayTitle());
            }
            jsonWriter.name("isExpired");
            typeAdapter = boolean__adapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter;
            }
            // The boolean is boxed and written as true or false, closing the fixed ten-key
            // sequence before endObject.
            typeAdapter.write(jsonWriter, object.isExpired());
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Card" + ")";
        }

        /**
         * JSON null reads as a null card. Otherwise one object is consumed and any key the code
         * does not know is skipped, so {"id":3,"extra":[1,2]} yields card id 3 with every other
         * value at its default.
         */
        @Override
        public Card read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults survive when a key is missing or holds null: strings and the card
            // type stay null, numbers stay 0 and isExpired stays false.
            String displayTitle = null;
            String cardNumber = null;
            CardType cardType = null;
            String logo = null;
            String name = null;
            boolean isExpired = false;
            int id_ = 0;
            int expMonth = 0;
            int expYear = 0;
            long serverId = 0;
            while (jsonReader.hasNext()) {
                String s = jsonReader.nextName();
                // A null value is consumed here, before the switch, so "month":null leaves
                // expMonth at 0. The unboxing casts below therefore never see null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Keys match case-sensitively. The first six are switch cases and the other
                    // four are tested in the default branch; both routes work the same way.
                    switch (s) {
                        case "holder_name": {
                            TypeAdapter typeAdapter = string_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(String.class);
                                this.string_adapter = typeAdapter;
                            }
                            name = (String) typeAdapter.read(jsonReader);
                            break;
                        }
                        case "last_4_digits": {
                            TypeAdapter typeAdapter = string_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(String.class);
                                this.string_adapter = typeAdapter;
                            }
                            cardNumber = (String) typeAdapter.read(jsonReader);
                            break;
                        }
                        case "month": {
                            TypeAdapter typeAdapter = int__adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(Integer.class);
                                this.int__adapter = typeAdapter;
                            }
                            // A non-numeric value such as "month":"May" makes Gson's Integer
                            // adapter throw, so the read fails instead of returning a card.
                            expMonth = (Integer) typeAdapter.read(jsonReader);
                            break;
                        }
                        case "year": {
                            TypeAdapter typeAdapter = int__adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(Integer.class);
                                this.int__adapter = typeAdapter;
                            }
                            expYear = (Integer) typeAdapter.read(jsonReader);
                            break;
                        }
                        case "type": {
                            TypeAdapter typeAdapter = cardType_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(CardType.class);
                                this.cardType_adapter = typeAdapter;
                            }
                            cardType = (CardType) typeAdapter.read(jsonReader);
                            break;
                        }
                        case "logo": {
                            TypeAdapter typeAdapter = string_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(String.class);
                                this.string_adapter = typeAdapter;
                            }
                            logo = (String) typeAdapter.read(jsonReader);
                            break;
                        }
                        default: {
                            if ("id".equals(s)) {
                                TypeAdapter typeAdapter = int__adapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(Integer.class);
                                    this.int__adapter = typeAdapter;
                                }
                                id_ = (Integer) typeAdapter.read(jsonReader);
                            }
                            else if ("serverId".equals(s)) {
                                TypeAdapter typeAdapter = long__adapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(Long.class);
                                    this.long__adapter = typeAdapter;
                                }
                                // serverId is read as a Long, so ids beyond the int range are
                                // kept.
                                serverId = (Long) typeAdapter.read(jsonReader);
                            }
                            else if ("displayTitle".equals(s)) {
                                TypeAdapter typeAdapter = string_adapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.string_adapter = typeAdapter;
                                }
                                displayTitle = (String) typeAdapter.read(jsonReader);
                            }
                            else if ("isExpired".equals(s)) {
                                TypeAdapter typeAdapter = boolean__adapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(Boolean.class);
                                    this.boolean__adapter = typeAdapter;
                                }
                                isExpired = (Boolean) typeAdapter.read(jsonReader);
                            }
                            else {
                                // skipValue consumes the whole value, including nested arrays or
                                // objects, and leaves the reader at the next key.
                                jsonReader.skipValue();
                            }

                        }
                    }
                }
            }
            // Consumes the closing brace so the reader is positioned after this object for
            // whatever read comes next.
            jsonReader.endObject();
            return new AutoValue_Card(id_, name, cardNumber, expMonth, expYear, cardType, logo, serverId, displayTitle, isExpired);
        }
    }
}
