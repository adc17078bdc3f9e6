/*
 * Adds an x-taxofon header to each outgoing request, built by TaxofonHeader from the session's
 * locale and, when the stored token is non-empty, the token as well. Both values are read from
 * AppPreferences on every request, so a token stored later applies to the next call without
 * rebuilding the client.
 */
package com.aldelia.taxofon.data.network;

import android.text.TextUtils;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.http.TaxofonHeader;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {


    private AppPreferences session;

    public HeaderInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = session.getToken();
        // getLocale() must not return null here, because toString is called on its result.
        String lang = session.getLocale().toString();
        String xTaxofonHeader;
        if(!TextUtils.isEmpty(token))
            xTaxofonHeader = new TaxofonHeader(token, lang).toString();
        else
            xTaxofonHeader = new TaxofonHeader(lang).toString();

        // The builder starts from a copy of the original request, so its URL, method and body
        // carry over.
        Request.Builder builder = prepareBuilder(chain.request().newBuilder());
        builder.addHeader("x-taxofon",xTaxofonHeader);
        return chain.proceed(builder.build());
    }

    // Adds no headers of its own; returns the builder unchanged
    private Request.Builder prepareBuilder(Request.Builder builder) {
        return builder;
    }


}
