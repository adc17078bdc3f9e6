/*
 * Keeps one Socket.IO connection to the server and turns its traffic into an RxJava stream of
 * SocketEvent values. observeSocket creates the socket on first use, then on each subscription
 * swaps in fresh listeners. Messages are acknowledged and parsed with Gson, connect and connect
 * errors become CONNECTED and ERROR events, and each transport gets auth headers and the stored
 * cookies. Cookies taken from Set-Cookie response headers live in the cookies field and carry
 * across transports and reconnects. disconnect drops the listeners and the socket, so the next
 * observeSocket builds a new one.
 */
package com.aldelia.taxofon.data.analytics;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.aldelia.taxofon.data.model.socket.SocketEventType;
import com.google.gson.Gson;

import io.socket.client.SocketIOException;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import rx.Observable;

import timber.log.Timber;

import org.json.JSONObject;

public class SocketClient {

    private final Gson gson;
    private Socket socket;
    /**
     * Last Set-Cookie values seen; null until a response carries one, and not reset to null
     * afterwards.
     */
    private List<String> cookies;
    /**
     * Source of the token sent in the handshake headers.
     */
    AppPreferences appPreferences;

    public SocketClient(final AppPreferences appPreferences, final Gson gson) {
        this.gson = gson;
        this.appPreferences = appPreferences;
    }

    private void initSocket() {
        // Reconnection stays on with up to 999 attempts, and transports are limited to websocket.
        final IO.Options options = new IO.Options();
        options.reconnection = true;
        options.reconnectionAttempts = 999;

        try {
            options.secure = true;
            // If the default SSLContext can't be obtained, the stack trace is printed and
            // options.sslContext stays unset.
            final SSLContext mySSLContext = SSLContext.getDefault();
            options.sslContext = mySSLContext;
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        options.transports = new String[]{"websocket"};

        try {
            // The URL comes from the taxofon.socket.url system property, with a built-in default;
            // a malformed URL is only logged.
            this.socket = IO.socket(System.getProperty("taxofon.socket.url", "https://socket-server.example:6000"), options);
        } catch (final URISyntaxException e) {
            Timber.e(e, "Initializing socket");
        }
    }

    public Observable<SocketEvent> observeSocket() {
        // Created lazily and reused until disconnect sets it back to null.
        if (this.socket == null) {
            initSocket();
        }

        // Each subscriber runs this block; the stream never completes or errors, so connection
        // failures reach it only as ERROR events.
        return Observable.create((Observable.OnSubscribe<SocketEvent>) emitter -> {
            // A new subscription takes the listeners' place, so they don't pile up on the socket.
            removeListeners();
            socket.on("message", args -> {
                final JSONObject data = (JSONObject) args[0];
                Timber.d("socketObservable: message %s", data.toString());

                // When the server asks for an acknowledgement, its Ack is the last argument and is
                // answered with true and the received data. A last argument that isn't an Ack is
                // only logged.
                if (args.length > 1) {
                    Object obj = args[args.length - 1];

                    try {
                        Ack ack = (Ack) obj;
                        ack.call(true, data);

                    } catch (final ClassCastException e) {
                        e.printStackTrace();
                    }
                }

                // The whole payload is mapped by Gson onto SocketEvent and handed to the
                // subscriber.
                final Type type = new SocketMessageTypeToken().getType();
                final SocketEvent mainModel = gson.fromJson(data.toString(), type);
                emitter.onNext(mainModel);
            });

            socket.on("error", args -> {
                EngineIOException error = (EngineIOException) args[0];
                Timber.e("socketObservable: error: %s", error.getMessage());
            });

            socket.on("connect_error", args -> {
                Exception error;
                if (args[0] instanceof SocketIOException) {
                    error = (SocketIOException) args[0];
                } else {
                    error = (EngineIOException) args[0];
                }
                // An ERROR event with a null payload is emitted before connect() is called again.
                emitter.onNext(SocketEvent.of(SocketEventType.ERROR, null));
                Timber.e("socketObservable: connect error: %s", error.getMessage());
                socket.connect();
            });

            socket.on("connect", args -> {
                Timber.d("socketObservable: Connected");
                emitter.onNext(SocketEvent.of(SocketEventType.CONNECTED, null));
            });

            // A drop is answered with an immediate connect call, on top of the manager's own
            // reconnection.
            socket.on("disconnect", args -> {
                socket.connect();
                Timber.d("socketObservable: Disconnected");
            });

            socket.on("reconnect", args -> Timber.d("socketObservable: Reconnect"));

            socket.on("reconnecting", args -> Timber.d("socketObservable: Reconnecting"));

            // Each new transport gets header listeners; the cookie list logged here is the one
            // stored at that moment.
            socket.io().on("transport", args -> {
                Timber.d("socketObservable: Transport -> cookie: %s", getCookies().toString());
                Emitter transportSocket = ((Transport) args[0]);
                transportSocket.on("requestHeaders", args1 -> {
                    Timber.d("socketObservable: Transport -> EVENT_REQUEST_HEADERS: %s", args1[0]);
                    Map<String, List<String>> headers = ((Map) args1[0]);

                    // The token is read on each handshake, so a token saved later through
                    // AppPreferences is used by the next transport.
                    headers.put("token", Collections.singletonList(appPreferences.getToken()));
                    headers.put("app-type", Collections.singletonList("client"));
                    headers.put("client-type", Collections.singletonList("android"));

                    // getCookies returns an empty list before any cookie has arrived, so Cookie
                    // may be sent with no values.
                    if (getCookies() != null) {
                        headers.put("Cookie", getCookies());
                    }
                });

                transportSocket.on("responseHeaders", args12 -> {
                    Timber.d("socketObservable: Transport -> EVENT_RESPONSE_HEADERS: %s", args12[0]);
                    Map<String, List<String>> headers = ((Map) args12[0]);

                    try {
                        // An absent Set-Cookie header gives null, which setCookies ignores, so
                        // earlier cookies are kept.
                        setCookies(headers.get("Set-Cookie"));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                });
            });

            // Connecting once the listeners are on, so the first handshake carries the token
            // header.
            if (!socket.connected()) {
                Timber.d("socketObservable: connection");
                socket.connect();
            }
        });
    }

    /**
     * Removes the socket listeners observeSocket adds, plus connecting, and the manager's
     * transport listener; does nothing before the socket exists.
     */
    private void removeListeners() {
        if (socket != null) {
            socket.off("message");
            socket.off("connect");
            socket.off("connect_error");
            socket.off("connecting");
            socket.off("disconnect");
            socket.off("error");
            socket.off("reconnect");
            socket.off("reconnecting");
            socket.io().off("transport");
        }
    }

    private List<String> getCookies() {
        if (this.cookies != null)
            return this.cookies;

        return new ArrayList<>();
    }

    private void setCookies(final List<String> cookies) {
        if (cookies == null) return;
        this.cookies = cookies;
    }

    /**
     * Does nothing when no socket exists; stored cookies are kept and sent again by the next
     * socket.
     */
    public void disconnect() {
        if (this.socket != null) {
            // The listeners go first, so the disconnect event no longer reaches the one that
            // reconnects.
            removeListeners();
            this.socket.disconnect();
            // Nulling the field makes the next observeSocket call build a socket with fresh
            // options.
            this.socket = null;
        }
    }
}
