package com.aldelia.taxofon.data.analytics;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.aldelia.taxofon.data.model.socket.SocketEventType;
import com.google.gson.Gson;

import io.socket.client.SocketIOException;
import io.socket.client.b_2;
import io.socket.client.e_2;
import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.c_2;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import m.a.a_2;

import org.json.JSONObject;

/**
 * Wraps one Socket.IO connection. The socket is created lazily and dropped by disconnect().
 */
public class SocketClient {

    private final Gson gson;
    private e_2 socket;
    private List<String> cookies;
    AppPreferences appPreferences;

    public SocketClient(final AppPreferences appPreferences, final Gson gson) {
        this.gson = gson;
        this.appPreferences = appPreferences;
    }

    private void initSocket() {
        final b_2.a_2 options = new b_2.a_2();
        options.t = true;
        options.u = 999;

        try {
            options.d = true;
            final SSLContext mySSLContext = SSLContext.getDefault();
            options.i = mySSLContext;
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        options.o = new String[]{"websocket"};

        try {
            this.socket = b_2.a("https://socket-server.example:6000", options);
        } catch (final URISyntaxException e) {
            a_2.a(e, "Initializing socket");
        }
    }

    public l.e_2<SocketEvent> observeSocket() {
        // The socket is built on first use, and again after disconnect() has cleared it.
        if (this.socket == null) {
            initSocket();
        }

        if (!this.socket.d()) {
            a_2.a("socketObservable: connection");
            this.socket.c();
        }

        return l.e_2.a((l.e_2.a_2<SocketEvent>) emitter -> {
            socket.b("message", args -> {
                // The first argument must be a JSONObject; any other type throws
                // ClassCastException inside the listener.
                final JSONObject data = (JSONObject) args[0];
                a_2.a("socketObservable: message %s", data.toString());

                // When extra arguments arrive, the last one is answered as an acknowledgement with
                // true and the payload. If it is not an acknowledgement, the cast failure is only
                // printed.
                if (args.length > 1) {
                    Object obj = args[args.length - 1];

                    try {
                        io.socket.client.a_2 ack = (io.socket.client.a_2) obj;
                        ack.a(true, data);

                    } catch (final ClassCastException e) {
                        e.printStackTrace();
                    }
                }

                final Type type = new SocketMessageTypeToken().getType();
                final SocketEvent mainModel = gson.fromJson(data.toString(), type);
                emitter.a(mainModel);
            });

            socket.b("error", args -> {
                EngineIOException error = (EngineIOException) args[0];
                a_2.b("socketObservable: error: %s", error.getMessage());
            });

            socket.b("connect_error", args -> {
                Exception error;
                // Only SocketIOException and EngineIOException are expected; any other argument
                // type throws ClassCastException here.
                if (args[0] instanceof SocketIOException) {
                    error = (SocketIOException) args[0];
                } else {
                    error = (EngineIOException) args[0];
                }
                // An ERROR event with a null payload is emitted before c() is called again.
                emitter.a(SocketEvent.of(SocketEventType.ERROR, null));
                a_2.b("socketObservable: connect error: %s", error.getMessage());
                socket.c();
            });

            socket.b("connect", args -> {
                a_2.a("socketObservable: Connected");
                emitter.a(SocketEvent.of(SocketEventType.CONNECTED, null));
            });

            socket.b("disconnect", args -> {
                socket.c();
                a_2.a("socketObservable: Disconnected");
            });

            socket.b("reconnect", args -> a_2.a("socketObservable: Reconnect"));

            socket.b("reconnecting", args -> a_2.a("socketObservable: Reconnecting"));

            socket.f().b("transport", args -> {
                a_2.a("socketObservable: Transport -> cookie: %s", getCookies().toString());
                e.b.b.a_2 transportSocket = ((c_2) args[0]);
                transportSocket.b("requestHeaders", args1 -> {
                    a_2.a("socketObservable: Transport -> EVENT_REQUEST_HEADERS: %s", args1[0]);
                    Map<String, List<String>> headers = ((Map) args1[0]);

                    // Headers are set on every transport request, so the token is read fresh from
                    // preferences each time.
                    headers.put("token", Collections.singletonList(appPreferences.getToken()));
                    headers.put("app-type", Collections.singletonList("client"));
                    headers.put("client-type", Collections.singletonList("android"));

                    // getCookies() never returns null, so an empty list is put here until a
                    // Set-Cookie arrives.
                    if (getCookies() != null) {
                        headers.put("Cookie", getCookies());
                    }
                });

                transportSocket.b("responseHeaders", args12 -> {
                    a_2.a("socketObservable: Transport -> EVENT_RESPONSE_HEADERS: %s", args12[0]);
                    Map<String, List<String>> headers = ((Map) args12[0]);

                    try {
                        // setCookies ignores null, so a response without Set-Cookie keeps the
                        // cookies stored earlier.
                        setCookies(headers.get("Set-Cookie"));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                });
            });
        });
    }

    private void removeListeners() {
        if (socket != null) {
            socket.a("message");
            socket.a("connect");
            socket.a("connect_error");
            socket.a("connecting");
            socket.a("disconnect");
            socket.a("error");
        }
    }

    private List<String> getCookies() {
        // Returns a new empty list rather than null when no cookies are stored.
        if (this.cookies != null)
            return this.cookies;

        return new ArrayList<>();
    }

    private void setCookies(final List<String> cookies) {
        if (cookies == null) return;
        this.cookies = cookies;
    }

    public void disconnect() {
        if (this.socket != null) {
            this.socket.e();
            removeListeners();
            // Clearing the field makes the next observeSocket() build a fresh socket with new
            // options.
            this.socket = null;
        }
    }
}
