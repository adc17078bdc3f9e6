/*
 * Stores the seven properties of a ResponseData in final fields and implements toString, equals
 * and hashCode from them. The constructor checks nothing, so filters, error, code and message may
 * all be null. Every comparison and hash step that touches one of those four fields handles null.
 */
package com.aldelia.taxofon.data.model.http.response.search_filters;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ResponseDataBase extends ResponseData {

  private final boolean destinationIsMandatory;
  private final List<SearchFilter> filters;
  private final boolean status;
  private final ApiError error;
  private final ErrorCode code;
  private final String message;
  private final boolean fixedPriceIsAvailable;

  /**
   * Arguments are stored as given. The filters list is kept by reference, so later changes to the
   * caller's list show through getFilters.
   */
  ResponseDataBase(
      boolean destinationIsMandatory,
      List<SearchFilter> filters,
      boolean status,
      ApiError error,
      ErrorCode code,
      String message,
      boolean fixedPriceIsAvailable) {
    this.destinationIsMandatory = destinationIsMandatory;
    this.filters = filters;
    this.status = status;
    this.error = error;
    this.code = code;
    this.message = message;
    this.fixedPriceIsAvailable = fixedPriceIsAvailable;
  }

  @SerializedName("destination_is_mandatory")
  @Override
  public boolean getDestinationIsMandatory() {
    return destinationIsMandatory;
  }

  @SerializedName("filters")
  @Override
  public List<SearchFilter> getFilters() {
    return filters;
  }

  @SerializedName("status")
  @Override
  public boolean getStatus() {
    return status;
  }

  @SerializedName("error")
  @Override
  public ApiError getError() {
    return error;
  }

  @SerializedName("code")
  @Override
  public ErrorCode getCode() {
    return code;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @SerializedName("fixed_price_is_available")
  @Override
  public boolean getFixedPriceIsAvailable() {
    return fixedPriceIsAvailable;
  }

  /**
   * Some labels differ from the field names: filters prints as searchFilters, code as errorCode
   * and message as errorMessage.
   */
  @Override
  public String toString() {
    return "ResponseDataSearchFilters{"
        + "destinationIsMandatory=" + destinationIsMandatory + ", "
        + "searchFilters=" + filters + ", "
        + "status=" + status + ", "
        + "error=" + error + ", "
        + "errorCode=" + code + ", "
        + "errorMessage=" + message + ", "
        + "fixedPriceIsAvailable=" + fixedPriceIsAvailable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any ResponseData through its getters. Filters are compared with List.equals,
    // so both the order and the equality of each SearchFilter entry matter.
    if (o instanceof ResponseData) {
      ResponseData that = (ResponseData) o;
      return (this.destinationIsMandatory == that.getDestinationIsMandatory())
           && ((this.filters == null) ? (that.getFilters() == null) : this.filters.equals(that.getFilters()))
           && (this.status == that.getStatus())
           && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()))
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.fixedPriceIsAvailable == that.getFixedPriceIsAvailable());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals: multiply by 1000003, then XOR the next field. True adds
    // 1231, false adds 1237 and null adds 0. Example: destinationIsMandatory=true gives 1000003 ^
    // 1231 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= destinationIsMandatory ? 1231 : 1237;
    h *= 1000003;
    h ^= (filters == null) ? 0 : filters.hashCode();
    h *= 1000003;
    h ^= status ? 1231 : 1237;
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= fixedPriceIsAvailable ? 1231 : 1237;
    return h;
  }

}
