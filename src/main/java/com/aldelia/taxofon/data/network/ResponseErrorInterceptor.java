package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.util.ErrorBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import i.b0;
import i.d0;
import i.e0;
import i.v;
import i.w;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Passes every response on and, for bodies that are plain text, posts those whose JSON status is
 * false to the error bus.
 */
public class ResponseErrorInterceptor implements v {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final ErrorBus errorBus;


    public ResponseErrorInterceptor(ErrorBus errorBus) {
        gson = new GsonBuilder().create();
        this.errorBus = errorBus;
    }

    @Override
    public d0 a(v.a_2 chain) throws IOException {
        b0 request = chain.o();

        d0 response = chain.a(request);
        if(response.c() == 200)
            if (i.j0.f.e_2.b(response)) {

                e0 responseBody = response.a();
                if (responseBody.c() != 0) {
                    j.e_2 source = responseBody.s();
                    source.c(Long.MAX_VALUE); // Buffer the entire body.
                    j.c_2 buffer = source.e();

                    Charset charset = UTF8;
                    w contentType = responseBody.r();
                    if (contentType != null) {
                        charset = contentType.a(UTF8);
                    }

                    // Bodies that look binary are returned without parsing.
                    if (!isPlainText(buffer)) {
                        return response;
                    }
                    // Reads from a clone so the buffered bytes stay in place for whoever consumes
                    // the body later.
                    String resp  = buffer.clone().a(charset);
                    // A body with status false is an API error and goes to the error bus
                    ApiError error = gson.fromJson(resp, ApiError.class);
                    if(!error.status) {
                        errorBus.post(error);
                    }
                }
            }


        return response;
    }

    /**
     * Samples at most the first 64 bytes and 16 code points; any control character that is not
     * whitespace marks the body as binary.
     */
    static boolean isPlainText(j.c_2 buffer) {
        try {
            j.c_2 prefix = new j.c_2();
            // Example: a 200-byte body copies 64 bytes, and a 10-byte body copies all 10.
            final long byteCount = buffer.u() < 64 ? buffer.u() : 64;
            buffer.a(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.j()) {
                    break;
                }
                int codePoint = prefix.t();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
