/*
 * Maps the error codes a server sends to constants, with Gson using the @SerializedName strings
 * when reading or writing them. The codes fall into SYSTEM, PROCESSING, AUTHENTICATION and PAYMENT
 * groups by prefix, followed by codes with their own strings. A constant without an annotation
 * uses its constant name as its string.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.annotations.SerializedName;

public enum ErrorCode {

    /**
     * Matched as the exact string "0", so a value such as "00" does not map to this constant.
     */
    @SerializedName("0")
    SOME_ERROR,

    /**
     * Has no annotation, so Gson reads and writes it as the string "UNKNOWN".
     */
    UNKNOWN,

    // SYSTEM
    @SerializedName("SYSTEM_001")
    BAD_REQUEST_HEADER,
    @SerializedName("SYSTEM_002")
    BAD_REQUEST_FORMAT,
    @SerializedName("SYSTEM_003")
    APPLICATION_DOES_NOT_EXIST_OR_NOT_REGISTERED,
    @SerializedName("SYSTEM_004")
    ACTION_DOES_NOT_EXIST,
    @SerializedName("SYSTEM_005")
    CAR_IS_NOT_REGISTERED_IN_SYSTEM,
    @SerializedName("SYSTEM_006")
    OFFER_DOES_NOT_EXIST,
    @SerializedName("SYSTEM_007")
    UNKNOWN_STATUS_CODE,
    @SerializedName("SYSTEM_008")
    USER_IS_NOT_REGISTERED_IN_CRM,
    @SerializedName("SYSTEM_009")
    OFFER_NOT_DEFINED,
    @SerializedName("SYSTEM_997")
    CUSTOMER_NOT_REGISTERED,
    @SerializedName("SYSTEM_998")
    PROBLEM_WITH_INTERNAL_SERVICE,
    @SerializedName("SYSTEM_999")
    SESSION_INITIALIZATION_ERROR,

    // PROCESSING
    @SerializedName("PROCESSING_001")
    PARAMETER_IS_REQUIRED_FOR_ACTION,
    @SerializedName("PROCESSING_002")
    PARAMETER_VALUE_ERROR,
    @SerializedName("PROCESSING_003")
    CUSTOM_ERROR,
    @SerializedName("PROCESSING_004")
    INVALID_ACTIVATION_CODE,
    @SerializedName("PROCESSING_005")
    TAXI_IS_NOT_AVAILABLE_AT_THIS_MOMENT,
    @SerializedName("PROCESSING_010")
    UNPAID_ORDER,
    @SerializedName("PROCESSING_011")
    BLACKLISTED,
    /**
     * Sits among the processing codes, but its wire string is the constant name, not a PROCESSING_
     * code.
     */
    @SerializedName("NOT_PAYED_ORDER")
    NOT_PAYED_ORDER,
    @SerializedName("PROCESSING_020")
    DESTINATION_MISSING,
    @SerializedName("PROCESSING_999")
    YOU_HAVE_ORDER,

    // AUTHENTICATION
    @SerializedName("AUTHENTICATION_000")
    CUSTOM_AUTHENTICATION_EXCEPTION,
    @SerializedName("AUTHENTICATION_001")
    INVALID_HASH,
    @SerializedName("AUTHENTICATION_002")
    SMS_CODE_VERIFICATION,
    @SerializedName("AUTHENTICATION_003")
    EMAIL_IS_NOT_VALIDATED,
    @SerializedName("AUTHENTICATION_005")
    PASSWORDS_DONT_MATCH,
    @SerializedName("AUTHENTICATION_006")
    SHORT_PASSWORD,
    @SerializedName("AUTHENTICATION_007")
    INVALID_EMAIL,
    @SerializedName("AUTHENTICATION_008")
    INVALID_CREDENTIALS,
    @SerializedName("AUTHENTICATION_009")
    USER_IS_NOT_AUTHENTICATED,
    @SerializedName("AUTHENTICATION_010")
    SESSION_EXPIRED,

    // PAYMENT
    @SerializedName("PAYMENT_000")
    PAYMENT_TYPE_ERROR,
    @SerializedName("PAYMENT_001")
    PAYMENT_TYPE_NOT_FOUND,
    @SerializedName("PAYMENT_002")
    WRONG_PAYMENT_METHOD,
    @SerializedName("PAYMENT_003")
    PAYMENT_METHOD_DOES_NOT_MATCH,
    @SerializedName("PAYMENT_004")
    PAYMENT_METHOD_NOT_FOUND,
    @SerializedName("PAYMENT_005")
    NOT_AUTHORIZED_PAYMENT_ACTION,
    @SerializedName("PAYMENT_010")
    PAYMENT_IS_ALREADY_CONFIRMED,
    @SerializedName("PAYMENT_020")
    PAYMENT_METHOD_EXPIRED,
    @SerializedName("PAYMENT_021")
    INSUFFICIENT_FUNDS,
    @SerializedName("PAYMENT_022")
    EXCEEDED_LIMIT,
    @SerializedName("PAYMENT_030")
    CREDIT_CARD_PROVIDER_ERROR,
    @SerializedName("PAYMENT_031")
    CREDIT_CARD_ALREADY_ADDED,

    /**
     * These last codes do not follow the group prefix scheme and each is matched by its exact
     * string; OUTDATED_APP's "SYSTEM_XXX" matches none of the numbered SYSTEM codes.
     */
    @SerializedName("9999")
    SERVER_ERROR,
    @SerializedName("500")
    SERVER_NOT_REACHABLE,
    @SerializedName("SYSTEM_XXX")
    OUTDATED_APP,
    @SerializedName("HAS_UNPAID_BILL")
    HAS_UNPAID_BILL,
    @SerializedName("CANT_COMPLETE_ORDER")
    CANT_COMPLETE_ORDER,
}
