/*
 * Mutable holder with one public result string and no validation.
 */
package com.aldelia.taxofon.data.model.http.response.result;

public class ResultResponse {
   public String result;
}
