/*
 * Carries the SocketEvent type for Gson parsing of socket messages.
 */
package com.aldelia.taxofon.data.analytics;

import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.google.gson.reflect.TypeToken;

class SocketMessageTypeToken extends TypeToken<SocketEvent> {
}
