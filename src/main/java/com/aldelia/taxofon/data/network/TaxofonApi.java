package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.http.request.AddFavourite;
import com.aldelia.taxofon.data.model.http.request.CancelOrder;
import com.aldelia.taxofon.data.model.http.request.ChangePassword;
import com.aldelia.taxofon.data.model.http.request.CheckSession;
import com.aldelia.taxofon.data.model.http.request.ConfirmPayment;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.DeleteCard;
import com.aldelia.taxofon.data.model.http.request.DeleteTrip;
import com.aldelia.taxofon.data.model.http.request.EmptyBody;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.request.ForgotPassword;
import com.aldelia.taxofon.data.model.http.request.GetFavourites;
import com.aldelia.taxofon.data.model.http.request.GetUnpaidBill;
import com.aldelia.taxofon.data.model.http.request.Login;
import com.aldelia.taxofon.data.model.http.request.PayBill2;
import com.aldelia.taxofon.data.model.http.request.PaymentMethods;
import com.aldelia.taxofon.data.model.http.request.PaymentReportRequest;
import com.aldelia.taxofon.data.model.http.request.RateDriver;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.request.RemoveFavourite;
import com.aldelia.taxofon.data.model.http.request.SearchFilters;
import com.aldelia.taxofon.data.model.http.request.SubmitFeedback;
import com.aldelia.taxofon.data.model.http.request.Trips;
import com.aldelia.taxofon.data.model.http.request.Transactions;
import com.aldelia.taxofon.data.model.http.request.UpdateFavourite;
import com.aldelia.taxofon.data.model.http.request.UserSettings2;
import com.aldelia.taxofon.data.model.http.response.SimpleActionResponse;
import com.aldelia.taxofon.data.model.http.response.SimpleResponseData;
import com.aldelia.taxofon.data.model.http.response.add_favourite.ResponseDataAddFavourite;
import com.aldelia.taxofon.data.model.http.response.cancel_order.ResponseDataCancelOrder;
import com.aldelia.taxofon.data.model.http.response.confirm_payment.ResponseDataConfirmPayment;
import com.aldelia.taxofon.data.model.http.response.country_codes.ResponseCountryCodes;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.delete_card.DeleteCardResponse;
import com.aldelia.taxofon.data.model.http.response.delete_trip.DeleteTripResponse;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ResponseDataGetFavourites;
import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBillData;
import com.aldelia.taxofon.data.model.http.response.login.LoginResponse;
import com.aldelia.taxofon.data.model.http.response.payment_methods.ResponseDataPaymentMethods;
import com.aldelia.taxofon.data.model.http.response.payment_reports.ResponsePaymentReports;
import com.aldelia.taxofon.data.model.http.response.profile_update.CancelUsername;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseUpdatePhone;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateNames;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdatePhone;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateUsername;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterPhone;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterValidate;
import com.aldelia.taxofon.data.model.http.response.search_filters.ResponseData;
import com.aldelia.taxofon.data.model.http.response.transactions.TransactionsResponse;
import com.aldelia.taxofon.data.model.http.response.trips.TripsResponseData;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.util.ErrorBus;
import com.aldelia.taxofon.util.MyGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import i.y;

import java.util.concurrent.TimeUnit;

import l.e_2;

import retrofit2.x.a_2;
import retrofit2.x.l_2;

/**
 * Main backend API. Every call is adapted by ErrorHandlingAdapterFactory, registered in create3,
 * so HTTP failures end the stream quietly and a 500 also reaches ErrorBus.
 */
public interface TaxofonApi {

    /**
     * Endpoint names have no leading slash, so they resolve under the v2 path of the base URL.
     */
    @l_2("login")
    e_2<LoginResponse> login(@a_2 Login body);

    @l_2("register_phone")
    e_2<ResponseRegisterPhone> registerPhone(@a_2 RegisterPhone body);

    @l_2("payment_methods")
    e_2<ResponseDataPaymentMethods> paymentMethods(@a_2 PaymentMethods body);

    @l_2("rate_driver")
    e_2<SimpleActionResponse> rateDriver(@a_2 RateDriver body);

    /**
     * registerComplete and registerValidate share ResponseRegisterValidate as their response type.
     */
    @l_2("register_complete")
    e_2<ResponseRegisterValidate> registerComplete(@a_2 RegisterComplete body);

    @l_2("register_validate")
    e_2<ResponseRegisterValidate> registerValidate(@a_2 RegisterValidate body);

    @l_2("remove_favourite")
    e_2<SimpleActionResponse> removeFavourite(@a_2 RemoveFavourite body);

    @l_2("payments_report")
    e_2<ResponsePaymentReports> paymentsReport(@a_2 PaymentReportRequest body);

    @l_2("cancel_order")
    e_2<ResponseDataCancelOrder> cancelOrder(@a_2 CancelOrder body);

    @l_2("search_filters")
    e_2<ResponseData> searchFilters(@a_2 SearchFilters body);

    @l_2("change_password")
    e_2<SimpleActionResponse> changePassword(@a_2 ChangePassword body);

    @l_2("submit_feedback")
    e_2<SimpleActionResponse> submitFeedback(@a_2 SubmitFeedback body);

    /**
     * checkSession's reply is parsed into SocketData, the same model as the socket data.
     */
    @l_2("check_session")
    e_2<SocketData> checkSession(@a_2 CheckSession body);

    @l_2("payment_method_transactions")
    e_2<TransactionsResponse> paymentMethodTransactions(@a_2 Transactions body);

    @l_2("add_favourite")
    e_2<ResponseDataAddFavourite> addFavourite(@a_2 AddFavourite body);

    @l_2("confirm_payment")
    e_2<ResponseDataConfirmPayment> confirmPayment(@a_2 ConfirmPayment body);

    @l_2("trips")
    e_2<TripsResponseData> trips(@a_2 Trips body);

    @l_2("update_favourite")
    e_2<SimpleActionResponse> updateFavourite(@a_2 UpdateFavourite body);

    @l_2("create_order")
    e_2<ResponseDataCreateOrder> createOrder(@a_2 CreateOrder body);

    @l_2("payment_method_delete")
    e_2<DeleteCardResponse> paymentMethodDelete(@a_2 DeleteCard body);

    @l_2("hide_order")
    e_2<DeleteTripResponse> hideOrder(@a_2 DeleteTrip body);

    @l_2("settings")
    e_2<ResponseUserSettings> settings(@a_2 UserSettings2 body);

    @l_2("request_invoice")
    e_2<SimpleActionResponse> requestInvoice(@a_2 EmptyBody body);

    @l_2("search_taxi")
    e_2<ResponseDataFindTaxi> searchTaxi(@a_2 FindTaxi body);

    @l_2("forgot_password")
    e_2<SimpleActionResponse> forgotPassword(@a_2 ForgotPassword body);

    @l_2("get_favourites")
    e_2<ResponseDataGetFavourites> getFavourites(@a_2 GetFavourites body);

    @l_2("get_unpaid_bill")
    e_2<UnpaidBillData> getUnpaidBill(@a_2 GetUnpaidBill body);

    @l_2("pay_bill")
    e_2<SimpleActionResponse> payBill(@a_2 PayBill2 body);

    @l_2("cancel_username_change")
    e_2<SimpleResponseData> cancelUsernameChange(@a_2 CancelUsername body);

    @l_2("update_names")
    e_2<SimpleResponseData> updateNames(@a_2 UpdateNames body);

    @l_2("update_phone")
    e_2<ResponseUpdatePhone> updatePhone(@a_2 UpdatePhone body);

    /**
     * The update_email endpoint takes an UpdateUsername body.
     */
    @l_2("update_email")
    e_2<SimpleResponseData> updateEmail(@a_2 UpdateUsername body);

    @l_2("user_info")
    e_2<UserInfoResponse> userInfo(@a_2 EmptyBody body);

    @l_2("cancel_request_invoice")
    e_2<SimpleActionResponse> cancelRequestInvoice(@a_2 EmptyBody body);

    @l_2("get_profile")
    e_2<ResponseProfile> getProfile(@a_2 EmptyBody body);

    @l_2("country_codes")
    e_2<ResponseCountryCodes> countryCodes(@a_2 EmptyBody body);


    class TaxofonApiFactory {

        /**
         * Builds a new client with its own interceptor instances on every call. It mirrors
         * CardApiFactory.create2, so keep headers, base URL and date format in step between the
         * two.
         */
        public static TaxofonApi create3(final AppPreferences session) {

            i.k0.a_2 logging = new i.k0.a_2();
            logging.a(i.k0.a_2.a_3.BODY);
            y.b_2 okBuilder = new y.b_2();
            okBuilder.b(true);

            okBuilder.c(30, TimeUnit.SECONDS);
            okBuilder.d(30, TimeUnit.SECONDS);
            okBuilder.a(true);
            okBuilder.a(new HeaderInterceptor(session));
            okBuilder.a(new ResponseErrorInterceptor(ErrorBus.getInstance()));

            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            retrofit2.r.b_2 retrofitBuilder = new retrofit2.r.b_2();
            // The trailing slash keeps the relative endpoint names under the v2 path; without it,
            // URL resolution would replace the last segment.
            retrofitBuilder.a("https://api.backend.example/api/v2/");
            retrofitBuilder.a(okBuilder.a());
            retrofitBuilder.a(retrofit2.w.a.a_2.a(gson));
            // Only this client gets the retry and the quiet handling of HTTP errors; CardApi calls
            // go without them.
            retrofitBuilder.a(ErrorHandlingAdapterFactory.create());

            return retrofitBuilder.a().a(TaxofonApi.class);
        }


    }
}
