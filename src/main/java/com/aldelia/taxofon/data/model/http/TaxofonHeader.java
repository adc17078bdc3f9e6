/*
 * Holds a token and a language and renders them as JSON for the x-taxofon header.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Value of the x-taxofon request header: a JSON object with the session token (when there is one)
 * and the language.
 */
public class TaxofonHeader {

    @SerializedName("token")
    private final String token;
    @SerializedName("lang")
    private final String lang;

    public TaxofonHeader(String token, String lang) {
        this.token = token;
        this.lang = lang;
    }

    /**
     * Gson leaves null fields out by default, so new TaxofonHeader("en").toString() gives
     * {"lang":"en"} with no token key.
     */
    public TaxofonHeader(String lang) {
        this(null, lang);
    }

    @Override
    public String toString() {
        // A new Gson instance is built on every call.
        return new Gson().toJson(this);
    }
}
