/*
 * Error that carries an ErrorCode with its message, built either from a code and text or from an
 * ApiError. It extends Throwable directly, so it is a checked exception.
 */
package com.aldelia.taxofon.data.error;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;

public class ApiException extends Throwable {

    private ErrorCode error;

    public ApiException(ErrorCode error, String message) {
        super(message);
        this.error = error;
    }

    public ApiException(ApiError error) {
        super(error.getMessage());
        this.error = error.getCode();
    }

    public ErrorCode getError() {
        return error;
    }
}
