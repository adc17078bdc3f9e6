/*
 * Builds the Retrofit client behind CardApi. It uses an OkHttp client with 30-second connect and
 * read timeouts, redirect following and connection retry, plus the x-taxofon header interceptor,
 * the response error interceptor and a Gson converter with a fixed date pattern. The base URL
 * comes from the system property taxofon.card.url, with a built-in default. No call adapter
 * factory is added, so CardApi methods return plain Call objects and do not pass through
 * ErrorHandlingAdapterFactory's retries.
 */
package com.aldelia.taxofon.data.network;

import android.os.Handler;
import android.os.Looper;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.util.ErrorBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CardApiFactory {
    public static CardApi create2(final AppPreferences session) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.followRedirects(true);

        okBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        okBuilder.retryOnConnectionFailure(true);
        // Interceptors run in the order they are added, so the header is set before the request
        // reaches the error interceptor and the network.
        okBuilder.addInterceptor(new HeaderInterceptor(session));
        okBuilder.addInterceptor(new ResponseErrorInterceptor(ErrorBus.getInstance()));
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(System.getProperty("taxofon.card.url", "https://api.backend.example/api/v2/"));
        retrofitBuilder.client(okBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Retrofit posts callbacks to the main thread only where it detects Dalvik; the
        // Robolectric host runs on a plain JVM, so the main looper is named here.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        return retrofitBuilder.build().create(CardApi.class);
    }
}
