package com.aldelia.taxofon.data.network;

import android.text.TextUtils;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.http.TaxofonHeader;

import i.b0;
import i.d0;
import i.v;

import java.io.IOException;

/**
 * Adds the x-taxofon header to every request. The token is included only when the session holds a
 * non-empty one; otherwise only the language is sent.
 */
public class HeaderInterceptor implements v {


    private AppPreferences session;

    public HeaderInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public d0 a(v.a_2 chain) throws IOException {
        String token = session.getToken();
        // getLanguage() must not return null here, because toString is called on its result.
        String lang = session.getLanguage().toString();
        String xTaxofonHeader;
        if(!TextUtils.isEmpty(token))
            xTaxofonHeader = new TaxofonHeader(token, lang).toString();
        else
            xTaxofonHeader = new TaxofonHeader(lang).toString();

        b0.a_2 builder = prepareBuilder(chain.o().f());
        builder.a("x-taxofon",xTaxofonHeader);
        return chain.a(builder.a());
    }

    // Adds no headers of its own; returns the builder unchanged
    private b0.a_2 prepareBuilder(b0.a_2 builder) {
        return builder;
    }


}
