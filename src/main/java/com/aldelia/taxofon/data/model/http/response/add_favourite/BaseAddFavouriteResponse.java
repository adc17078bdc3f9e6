/*
 * Holds the four add-favourite values in final fields that the constructor sets once, and supplies
 * the accessors, a text form, and value equality with a matching hash. The constructor does not
 * check code or message, so either may be null.
 */
package com.aldelia.taxofon.data.model.http.response.add_favourite;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

abstract class BaseAddFavouriteResponse extends ResponseDataAddFavourite {

    private final boolean status;
    private final int favouriteId;
    private final ErrorCode code;
    private final String message;

    BaseAddFavouriteResponse(
            boolean status,
            int favouriteId,
            ErrorCode code,
            String message) {
        this.status = status;
        this.favouriteId = favouriteId;
        this.code = code;
        this.message = message;
    }

    /**
     * This key repeats the one GsonTypeAdapter uses, but that adapter uses its own string
     * literals, so renaming a key means changing both places.
     */
    @SerializedName("status")
    @Override
    public boolean status() {
        return status;
    }

    @SerializedName("favourite_id")
    @Override
    public int favouriteId() {
        return favouriteId;
    }

    @SerializedName("code")
    @Override
    public ErrorCode code() {
        return code;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        // These labels differ from the JSON keys: favouriteId prints as id, code as errorCode, and
        // message as errorMessage.
        return "ResponseDataAddFavourite{"
                + "status=" + status + ", "
                + "id=" + favouriteId + ", "
                + "errorCode=" + code + ", "
                + "errorMessage=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ResponseDataAddFavourite and compares it through its accessors, so instances
        // of different subclasses with equal values are equal; a null field matches only null.
        if (o instanceof ResponseDataAddFavourite) {
            ResponseDataAddFavourite that = (ResponseDataAddFavourite) o;
            return (this.status == that.status())
                    && (this.favouriteId == that.favouriteId())
                    && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn; 1231 and 1237 are the values
        // Boolean.hashCode gives. For status true the first step gives 1000003 ^ 1231 = 1001100,
        // and later multiplications wrap in int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= favouriteId;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        return h$;
    }
}
