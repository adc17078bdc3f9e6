/*
 * Lists the actions a request body can name, each tied to the string that goes on the wire. Gson
 * reads and writes that string through the @SerializedName annotations, while toString returns it
 * from the name field, so the two copies must stay identical.
 */
package com.aldelia.taxofon.data.model.http;

import com.google.gson.annotations.SerializedName;

public enum ActionType {

    @SerializedName("none")
    NONE("none"),
    @SerializedName("trips")
    TRIPS("trips"),
    @SerializedName("history")
    HISTORY("history"),
    @SerializedName("profile")
    PROFILE("profile"),
    @SerializedName("pay_bill")
    PAY_BILL("pay_bill"),
    @SerializedName("register")
    REGISTER("register"),
    /**
     * The constant name and the wire string differ here, as they also do for DELETE_CARD, so trace
     * requests by the string rather than the constant.
     */
    @SerializedName("search_taxi")
    FIND_TAXI("search_taxi"),

    @SerializedName("rate_order")
    RATE_ORDER("rate_order"),
    @SerializedName("hide_order")
    HIDE_ORDER("hide_order"),
    @SerializedName("cancel_order")
    CANCEL_ORDER("cancel_order"),
    @SerializedName("create_order")
    CREATE_ORDER("create_order"),
    @SerializedName("add_favourite")
    ADD_FAVOURITE("add_favourite"),
    @SerializedName("check_session")
    CHECK_SESSION("check_session"),
    @SerializedName("profile_update")
    PROFILE_UPDATE("profile_update"),
    @SerializedName("search_filters")
    SEARCH_FILTERS("search_filters"),
    @SerializedName("get_unpaid_bill")
    GET_UNPAID_BILL("get_unpaid_bill"),
    @SerializedName("get_favourites")
    GET_FAVOURITES("get_favourites"),
    @SerializedName("payment_methods")
    PAYMENT_METHODS("payment_methods"),
    @SerializedName("confirm_payment")
    CONFIRM_PAYMENT("confirm_payment"),
    @SerializedName("cc_tokenization")
    CC_TOKENIZATION("cc_tokenization"),
    @SerializedName("remove_favourite")
    REMOVE_FAVOURITE("remove_favourite"),
    @SerializedName("update_favourite")
    UPDATE_FAVOURITE("update_favourite"),
    @SerializedName("payment_method_delete")
    DELETE_CARD("payment_method_delete"),
    @SerializedName("confirm_register")
    CONFIRM_REGISTER("confirm_register"),
    @SerializedName("cc_get_api_params")
    CC_GET_API_PARAMS("cc_get_api_params");

    /**
     * Separate from Enum.name(), which still returns the constant name: FIND_TAXI.name() gives
     * "FIND_TAXI" while FIND_TAXI.toString() gives "search_taxi".
     */
    private final String name;

    ActionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
