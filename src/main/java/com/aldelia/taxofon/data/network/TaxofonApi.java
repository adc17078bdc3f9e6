/*
 * Declares the main backend API as Retrofit service methods and provides the factory that builds
 * it. Each method is a POST to a path relative to the base URL; its single argument goes out as a
 * JSON body written by Gson, and the reply is parsed into the declared response type. The
 * Observable return types come from ErrorHandlingAdapterFactory, so calls are retried with backoff
 * and an HTTP error ends the stream empty. A 200 reply whose status is false is posted to the
 * ErrorBus by ResponseErrorInterceptor and is still parsed and delivered to the subscriber.
 */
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
import com.aldelia.taxofon.data.model.http.request.PayBill;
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
import com.aldelia.taxofon.data.model.http.request.UserSettings;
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

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaxofonApi {

    @POST("login")
    Observable<LoginResponse> login(@Body Login body);

    @POST("register_phone")
    Observable<ResponseRegisterPhone> registerPhone(@Body RegisterPhone body);

    @POST("payment_methods")
    Observable<ResponseDataPaymentMethods> paymentMethods(@Body PaymentMethods body);

    @POST("rate_driver")
    Observable<SimpleActionResponse> rateDriver(@Body RateDriver body);

    /**
     * registerComplete and registerValidate both parse into ResponseRegisterValidate, so a field
     * change there affects both replies.
     */
    @POST("register_complete")
    Observable<ResponseRegisterValidate> registerComplete(@Body RegisterComplete body);

    @POST("register_validate")
    Observable<ResponseRegisterValidate> registerValidate(@Body RegisterValidate body);

    @POST("remove_favourite")
    Observable<SimpleActionResponse> removeFavourite(@Body RemoveFavourite body);

    @POST("payments_report")
    Observable<ResponsePaymentReports> paymentsReport(@Body PaymentReportRequest body);

    @POST("cancel_order")
    Observable<ResponseDataCancelOrder> cancelOrder(@Body CancelOrder body);

    @POST("search_filters")
    Observable<ResponseData> searchFilters(@Body SearchFilters body);

    @POST("change_password")
    Observable<SimpleActionResponse> changePassword(@Body ChangePassword body);

    @POST("submit_feedback")
    Observable<SimpleActionResponse> submitFeedback(@Body SubmitFeedback body);

    /**
     * Unlike the other endpoints, this reply is parsed into SocketData from the socket model
     * package, so that type's Gson field names must match what this endpoint returns.
     */
    @POST("check_session")
    Observable<SocketData> checkSession(@Body CheckSession body);

    @POST("payment_method_transactions")
    Observable<TransactionsResponse> paymentMethodTransactions(@Body Transactions body);

    @POST("add_favourite")
    Observable<ResponseDataAddFavourite> addFavourite(@Body AddFavourite body);

    @POST("confirm_payment")
    Observable<ResponseDataConfirmPayment> confirmPayment(@Body ConfirmPayment body);

    @POST("trips")
    Observable<TripsResponseData> trips(@Body Trips body);

    @POST("update_favourite")
    Observable<SimpleActionResponse> updateFavourite(@Body UpdateFavourite body);

    @POST("create_order")
    Observable<ResponseDataCreateOrder> createOrder(@Body CreateOrder body);

    @POST("payment_method_delete")
    Observable<DeleteCardResponse> paymentMethodDelete(@Body DeleteCard body);

    @POST("hide_order")
    Observable<DeleteTripResponse> hideOrder(@Body DeleteTrip body);

    @POST("settings")
    Observable<ResponseUserSettings> settings(@Body UserSettings body);

    /**
     * Takes an EmptyBody argument, as do userInfo, cancelRequestInvoice, getProfile and
     * countryCodes; Retrofit sends whatever Gson writes for that object as the request body.
     */
    @POST("request_invoice")
    Observable<SimpleActionResponse> requestInvoice(@Body EmptyBody body);

    @POST("search_taxi")
    Observable<ResponseDataFindTaxi> searchTaxi(@Body FindTaxi body);

    @POST("forgot_password")
    Observable<SimpleActionResponse> forgotPassword(@Body ForgotPassword body);

    @POST("get_favourites")
    Observable<ResponseDataGetFavourites> getFavourites(@Body GetFavourites body);

    @POST("get_unpaid_bill")
    Observable<UnpaidBillData> getUnpaidBill(@Body GetUnpaidBill body);

    @POST("pay_bill")
    Observable<SimpleActionResponse> payBill(@Body PayBill body);

    /**
     * cancelUsernameChange, updateNames and updateEmail parse into SimpleResponseData, not the
     * SimpleActionResponse used by endpoints such as rateDriver and payBill.
     */
    @POST("cancel_username_change")
    Observable<SimpleResponseData> cancelUsernameChange(@Body CancelUsername body);

    @POST("update_names")
    Observable<SimpleResponseData> updateNames(@Body UpdateNames body);

    @POST("update_phone")
    Observable<ResponseUpdatePhone> updatePhone(@Body UpdatePhone body);

    @POST("update_email")
    Observable<SimpleResponseData> updateEmail(@Body UpdateUsername body);

    @POST("user_info")
    Observable<UserInfoResponse> userInfo(@Body EmptyBody body);

    @POST("cancel_request_invoice")
    Observable<SimpleActionResponse> cancelRequestInvoice(@Body EmptyBody body);

    @POST("get_profile")
    Observable<ResponseProfile> getProfile(@Body EmptyBody body);

    @POST("country_codes")
    Observable<ResponseCountryCodes> countryCodes(@Body EmptyBody body);


    /**
     * Each call to create3 builds a new OkHttp client and Retrofit instance, so each returned
     * proxy has its own connection pool and interceptors.
     */
    class TaxofonApiFactory {

        public static TaxofonApi create3(final AppPreferences session) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.followRedirects(true);

            okBuilder.connectTimeout(30, TimeUnit.SECONDS);
            okBuilder.readTimeout(30, TimeUnit.SECONDS);
            okBuilder.retryOnConnectionFailure(true);
            // The order matches CardApiFactory: the header is added on the way out, and a
            // status-false body is detected on the way back before the converter parses it.
            okBuilder.addInterceptor(new HeaderInterceptor(session));
            okBuilder.addInterceptor(new ResponseErrorInterceptor(ErrorBus.getInstance()));

            // Unlike the CardApi Gson, this one registers MyGsonTypeAdapterFactory; registered
            // factories are consulted before Gson's reflective adapters, so response types here
            // can be shaped by it.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL can be overridden with the taxofon.api.url system property; Retrofit
            // requires it to end with a slash so that the relative paths above resolve under it.
            retrofitBuilder.baseUrl(System.getProperty("taxofon.api.url", "https://api.backend.example/api/v2/"));
            retrofitBuilder.client(okBuilder.build());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            // This adapter factory is what lets the methods return Observable; Retrofit supports
            // only Call by default and would throw when a method here is first invoked without it.
            retrofitBuilder.addCallAdapterFactory(ErrorHandlingAdapterFactory.create());

            return retrofitBuilder.build().create(TaxofonApi.class);
        }


    }
}
