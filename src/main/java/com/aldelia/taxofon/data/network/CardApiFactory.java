package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.util.ErrorBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import i.y;

import java.util.concurrent.TimeUnit;

import retrofit2.r;

/**
 * Builds the card client. Unlike TaxofonApiFactory.create3, it registers neither
 * MyGsonTypeAdapterFactory nor ErrorHandlingAdapterFactory, so card calls get no retry or quiet
 * HTTP-error handling.
 */
public final class CardApiFactory {
    public static CardApi create2(final AppPreferences session) {

        i.k0.a_2 logging = new i.k0.a_2();
        logging.a(i.k0.a_2.a_3.BODY);

        y.b_2 okBuilder = new y.b_2();
        okBuilder.b(true);

        okBuilder.c(30, TimeUnit.SECONDS);
        okBuilder.d(30, TimeUnit.SECONDS);
        okBuilder.a(true);
        okBuilder.a(new HeaderInterceptor(session));
        okBuilder.a(new ResponseErrorInterceptor(ErrorBus.getInstance()));
        // The 'Z' is quoted, so it is matched as a literal letter, and times are read in the
        // formatter's default time zone.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        r.b_2 retrofitBuilder = new r.b_2();
        retrofitBuilder.a("https://api.backend.example/api/v2/");
        retrofitBuilder.a(okBuilder.a());
        retrofitBuilder.a(retrofit2.w.a.a_2.a(gson));

        return retrofitBuilder.a().a(CardApi.class);
    }
}
