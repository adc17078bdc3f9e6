/*
 * Value-object base for SocketEvent that holds the type and data, with equality, hashing and text
 * built from those two fields only. The type is required and the data may be null.
 */
package com.aldelia.taxofon.data.model.socket;

import com.google.gson.annotations.SerializedName;

abstract class SocketEventImpl extends SocketEvent {

    private final SocketEventType type;
    private final SocketData data;

    /**
     * Rejects a null type at construction because equals, hashCode and toString call methods on
     * type without null checks.
     */
    SocketEventImpl(SocketEventType type, SocketData data) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.data = data;
    }

    @SerializedName("data")
    @Override
    public SocketData getData() {
        return data;
    }

    @SerializedName("type")
    @Override
    public SocketEventType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any SocketEvent through its getters, so two different implementations
        // with equal type and data count as equal.
        if (o instanceof SocketEvent) {
            SocketEvent that = (SocketEvent) o;
            return (this.type.equals(that.getType()))
                    && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003 in wrapping int arithmetic: h = ((1000003
        // ^ typeHash) * 1000003) ^ dataHash, where dataHash is 0 for null data. This keeps equal
        // events at equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SocketEvent{"
                + "type=" + type + ", "
                + "data=" + data
                + "}";
    }
}
