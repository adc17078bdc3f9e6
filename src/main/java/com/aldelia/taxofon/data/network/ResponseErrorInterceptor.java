/*
 * Inspects each 200 response that has a body. It buffers the whole body without consuming it and
 * checks that its opening code points look like text. It then parses the body as an ApiError and
 * posts that error to the ErrorBus when status is false. The response itself is returned
 * unchanged, so Retrofit's converter can still read the body afterwards.
 */
package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.util.ErrorBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

public class ResponseErrorInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final ErrorBus errorBus;


    public ResponseErrorInterceptor(ErrorBus errorBus) {
        gson = new GsonBuilder().create();
        this.errorBus = errorBus;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        if(response.code() == 200)
            if (HttpHeaders.hasBody(response)) {

                ResponseBody responseBody = response.body();
                // A contentLength of -1 means the length is unknown and still passes; only a
                // declared empty body is skipped.
                if (responseBody.contentLength() != 0) {
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();

                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        // A charset named in the Content-Type wins; without one the body is
                        // decoded as UTF-8.
                        charset = contentType.charset(UTF8);
                    }

                    if (!isPlainText(buffer)) {
                        return response;
                    }
                    // Reading from a clone leaves the buffered bytes in the source, which lets the
                    // caller read the same body afterwards.
                    String resp  = buffer.clone().readString(charset);
                    // A body with status false is an API error and goes to the error bus
                    ApiError error = gson.fromJson(resp, ApiError.class);
                    if(!error.status) {
                        errorBus.post(error);
                    }
                }
            }


        return response;
    }

    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are copied and at most 16 code points are checked. A control
            // character other than whitespace, such as NUL, marks the body as binary, while a tab
            // or newline passes.
            final long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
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
