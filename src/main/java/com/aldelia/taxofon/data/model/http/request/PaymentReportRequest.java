/*
 * Request body holding a date range as two strings under date_from and date_to. create and
 * typeAdapter both use the generated class AutoValue_RequestPaymentReport, and no date format or
 * ordering is checked here.
 */
package com.aldelia.taxofon.data.model.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PaymentReportRequest {

    public static PaymentReportRequest create(String dateFrom, String dateTo) {
        return new AutoValue_RequestPaymentReport(dateFrom, dateTo);
    }

    public static TypeAdapter<PaymentReportRequest> typeAdapter(Gson gson) {
        return new AutoValue_RequestPaymentReport.GsonTypeAdapter(gson);
    }

    @SerializedName("date_from")
    public abstract String getDateFrom();

    @SerializedName("date_to")
    public abstract String getDateTo();

}
