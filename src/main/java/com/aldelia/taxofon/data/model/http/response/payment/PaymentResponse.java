/*
 * Mutable holder for the three payment strings that Gson binds by field name. isComplete reports
 * whether all three were filled.
 */
package com.aldelia.taxofon.data.model.http.response.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @SerializedName("customer_return_url")
    public String customerReturnUrl;
    @SerializedName("payment_link")
    public String paymentLink;
    @SerializedName("payment_reference")
    public String paymentReference;

    /**
     * True only when all three fields are non-null, so empty strings still count as present.
     */
    public boolean isComplete() {
        return paymentLink!=null && paymentReference!=null && customerReturnUrl!=null;
    }
}
