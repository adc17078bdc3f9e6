package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.model.http.request.PaymentReference;
import com.aldelia.taxofon.data.model.http.response.payment.PaymentResponse;
import com.aldelia.taxofon.data.model.http.response.result.ResultResponse;

import retrofit2.b_2;
import retrofit2.x.a_2;
import retrofit2.x.l_2;

/**
 * Endpoint names have no leading slash, so they resolve under the v2 path of the base URL set in
 * CardApiFactory.
 */
public interface CardApi {

    @l_2("every_pay_v4_initialize_add_card")
    b_2<PaymentResponse> initializeAddCard();

    @l_2("every_pay_v4_finalize_add_card")
    b_2<ResultResponse> finalizeAddCard(@a_2 PaymentReference payment);

}
