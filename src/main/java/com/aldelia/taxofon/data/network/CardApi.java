/*
 * Declares two card-setup calls as Retrofit POSTs that return plain Call objects.
 * initializeAddCard sends no body and yields a PaymentResponse; finalizeAddCard sends a
 * PaymentReference as JSON and yields a ResultResponse.
 */
package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.model.http.request.PaymentReference;
import com.aldelia.taxofon.data.model.http.response.payment.PaymentResponse;
import com.aldelia.taxofon.data.model.http.response.result.ResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardApi {

    @POST("every_pay_v4_initialize_add_card")
    Call<PaymentResponse> initializeAddCard();

    @POST("every_pay_v4_finalize_add_card")
    Call<ResultResponse> finalizeAddCard(@Body PaymentReference payment);

}
