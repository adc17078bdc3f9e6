/*
 * Holds the four response values and gives them value semantics: equals and hashCode cover status,
 * the list, the error code and the message, and two nulls count as equal.
 */
package com.aldelia.taxofon.data.model.http.response.get_favourites;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ResponseDataGetFavouritesBase extends ResponseDataGetFavourites {

    private final boolean status;
    private final List<ServerFavourite> favourites;
    private final ErrorCode errorCode;
    private final String errorMessage;

    ResponseDataGetFavouritesBase(
            boolean status,
            List<ServerFavourite> favourites,
            ErrorCode errorCode,
            String errorMessage) {
        // References are stored as passed, so the list is the same object the caller supplied.
        this.status = status;
        this.favourites = favourites;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    @SerializedName("status")
    public boolean getStatus() {
        return status;
    }

    @Override
    @SerializedName("favourites")
    public List<ServerFavourite> getFavourites() {
        return favourites;
    }

    @Override
    @SerializedName("code")
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    @SerializedName("message")
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ResponseDataGetFavourites{"
                + "status=" + status + ", "
                + "favourites=" + favourites + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ResponseDataGetFavourites is compared through its getters, not only this class, so
        // another implementation with the same values compares equal.
        if (o instanceof ResponseDataGetFavourites) {
            ResponseDataGetFavourites that = (ResponseDataGetFavourites) o;
            return (this.status == that.getStatus())
                    && ((this.favourites == null)
                    ? (that.getFavourites() == null)
                    : this.favourites.equals(that.getFavourites()))
                    && ((this.errorCode == null)
                    ? (that.getErrorCode() == null)
                    : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null)
                    ? (that.getErrorMessage() == null)
                    : this.errorMessage.equals(that.getErrorMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for null;
        // e.g. status true gives (1 * 1000003) ^ 1231 = 1001100 before the list step.
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= this.status ? 1231 : 1237;
        h *= 1000003;
        h ^= (favourites == null) ? 0 : this.favourites.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        return h;
    }

}
