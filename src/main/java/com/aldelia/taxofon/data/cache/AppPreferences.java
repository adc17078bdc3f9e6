/*
 * Stores the client's session, profile and ride state in one private SharedPreferences file, with
 * Gson turning objects such as UserSession, OrderPrice and the country-code list into JSON
 * strings. Simple values go through putPreference, which picks the editor method by the value's
 * exact boxed class; a few setters write straight to the editor instead. Reads supply defaults
 * rather than failing, except getRequiredPreference, which throws when the key is absent. Writes
 * use apply, so they return before reaching disk while later reads already see them.
 */
package com.aldelia.taxofon.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.UserSession;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import timber.log.Timber;

public class AppPreferences {

    /**
     * The token stored under this key is read by getUserProfile and sent as a header by
     * SocketClient.
     */
    private static final String PREF_TOKEN = "token_key";
    private static final String PREF_USER_IS_REGISTERED = "PREF_USER_IS_REGISTERED";
    private static final String PREF_USER_LAST_NAME = "PREF_USER_LAST_NAME";
    private static final String PREF_FIRST_SYNC = "PREF_KEY_FIRST_SYNC";

    /**
     * Keeping track of unpaid bills and blacklisting.
     */
    private static final String PREF_HAS_UNPAID_BILL = "PREF_KEY_HAS_UNPAID_BILL";
    private static final String PREF_BLACKLISTED_MESSAGE = "PREF_KEY_BLACKLISTED_MESSAGE";
    private static final String PREF_IS_BLACKLISTED = "PREF_KEY_IS_BLACKLISTED";

    /**
     * Basic information of the client.
     */
    private static final String PREF_USER_EMAIL = "user_email";
    private static final String PREF_USER_EMAIL_USERNAME = "pref_email_username";
    private static final String PREF_EMAIL_OLD_USERNAME = "PREF_EMAIL_OLD_USERNAME";
    private static final String PREF_USER_FIRST_NAME = "user_name";
    private static final String PREF_USER_COUNTRY = "country_key";
    private static final String PREF_USER_MOBILE = "phone_key";
    private static final String PREF_UUID = "PREF_UUID";

    private static final String PREF_PAYMENT_METHOD = "PREF_KEY_PREF_PAYMENT_METHOD";

    private static final String PREF_COUNTRY_CODE_LIST = "pref_country_code_list";


    /**
     * App preferences.
     */
    private static final String PREF_CAR = "PREF_CAR";
    private static final String PREF_CAR_YEAR = "PREF_CAR_YEAR";
    private static final String PREF_BRAND = "PREF_BRAND";
    private static final String PREF_DRIVER = "PREF_DRIVER";
    private static final String PREF_PLATE_NUMBER = "PREF_PLATE_NUMBER";
    private static final String PREF_REMEMBER_ME = "PREF_REMEMBER_ME";
    private static final String PREF_KEY_EMAIL_VALIDATED = "pref_email_validated";

    private static final String PREF_ORDER_PRICE = "PREF_ORDER_PRICE";
    private static final String PREF_AUTO_SAVE_TO_FAVOURITES = "PREF_AUTO_SAVE_TO_FAVOURITES";
    private static final String PREF_LAST_TAXI_COMPANY_LOGO = "PREF_LAST_TAXI_COMPANY_LOGO";

    private static final String PREF_USER_LANGUAGE = "PREF_LOCALE";

    private final static String PREF_SHOW_INTRO = "PREF_SHOW_INTRO";

    private static final String PREF_NOTIFICATION_FOR_ORDER = "PREF_NOTIFICATION_FOR_ORDER";

    /**
     * Search filters, stored as JSON.
     */
    private static final String PREF_SEARCH_FILTERS = "PREF_SEARCH_FILTERS_JSON";


    private static final String PREF_DESTINATION_LATITUDE = "PREF_DESTINATION_LATITUDE";
    private static final String PREF_DESTINATION_LONGITUDE = "PREF_DESTINATION_LONGITUDE";
    private static final String PREF_PICKUP_LATITUDE = "PREF_PICKUP_LATITUDE";
    private static final String PREF_PICKUP_LONGITUDE = "PREF_PICKUP_LONGITUDE";

    private static final String PREF_FROM = "PREF_FROM";
    private static final String PREF_TO = "PREF_TO";

    private static final String PREF_ORDER_TIME = "PREF_ORDER_TIME";

    /**
     * Backed by the file taxofonClientPreferences in private mode; every key below lives in that
     * one file.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Plain Gson with default settings, used for the values held as JSON.
     */
    private Gson gson;


    public AppPreferences(final Context context) {
        sharedPreferences = context.getSharedPreferences("taxofonClientPreferences", Context.MODE_PRIVATE);

        gson = new GsonBuilder().create();
    }

    /**
     * Dispatch is on the exact class, so a primitive boolean boxed to Boolean lands in putBoolean.
     * A Double, a List or any other type throws IllegalStateException, and a null value fails at
     * getClass with NullPointerException.
     */
    public void putPreference(final String key, final Object value) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        Class clazz = value.getClass();
        Timber.d("Saving preference with key: %s and class: %s", key, clazz.getSimpleName());

        if (clazz.equals(String.class)) {
            editor.putString(key, (String) value);
        } else if (clazz.equals(Integer.class)) {
            editor.putInt(key, (Integer) value);
        } else if (clazz.equals(Long.class)) {
            editor.putLong(key, (Long) value);
        } else if (clazz.equals(Float.class)) {
            editor.putFloat(key, (Float) value);
        } else if (clazz.equals(Boolean.class)) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            throw new IllegalStateException(String.format("Class %s is not supported", clazz.getSimpleName()));
        }

        // apply writes asynchronously; the new value is visible to reads at once.
        editor.apply();
    }

    /**
     * Returns null when the key is absent; a key holding a non-string value makes getString throw
     * ClassCastException.
     */
    public String getPreference(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Throws IllegalStateException for an absent key, so callers must have stored the value first.
     */
    public String getRequiredPreference(final String key) {
        if (!sharedPreferences.contains(key)) throw new IllegalStateException(String.format("No value for key %s", key));

        return sharedPreferences.getString(key, "");
    }

    public void setUserRegistered(boolean isUserRegistered) {
        putPreference(PREF_USER_IS_REGISTERED, isUserRegistered);
    }

    public void setBrand(String brand) {
        putPreference(PREF_BRAND, brand);
    }

    public void setCar(String car) {
        putPreference(PREF_CAR, car);
    }

    public String getCar() {
        return getPreference(PREF_CAR);
    }

    public void setDriver(String driver) {
        putPreference(PREF_DRIVER, driver);
    }

    public void setShowIntro(boolean showIntro) {
        putPreference(PREF_SHOW_INTRO, showIntro);
    }

    public Locale getLocale() {
        // split with limit -1 keeps empty parts: "en_US" gives en and US, "en__POSIX" gives en, an
        // empty country and POSIX, and an absent key gives one empty part, so new Locale("") comes
        // back.
        String[] parts = sharedPreferences.getString(PREF_USER_LANGUAGE, "").split("_", -1);
        if (parts.length > 2) return new Locale(parts[0], parts[1], parts[2]);
        if (parts.length == 2) return new Locale(parts[0], parts[1]);
        return new Locale(parts[0]);
    }

    public int getNotificationForOrder() {
        // 0 when no order id has been stored.
        return sharedPreferences.getInt(PREF_NOTIFICATION_FOR_ORDER, 0);
    }

    public void setDestinationName(String destinationName) {
        putPreference(PREF_TO, destinationName);
    }

    /**
     * Written straight to the editor; saveUserProfile never touches this key.
     */
    public void setToken(String token) {
        sharedPreferences.edit().putString(PREF_TOKEN, token).apply();
    }

    public String getToken() {
        // An empty string, not null, when no token is stored; the socket handshake sends it as is.
        return sharedPreferences.getString(PREF_TOKEN, "");
    }

    /**
     * Every field falls back to an empty string, so a fresh install yields a Profile of empty
     * values rather than nulls.
     */
    public Profile getUserProfile() {
        Profile.ProfileBuilder builder = Profile.builder();

        builder.setFirstName(sharedPreferences.getString(PREF_USER_FIRST_NAME, ""));
        builder.setLastName(sharedPreferences.getString(PREF_USER_LAST_NAME, ""));
        builder.setEmail(sharedPreferences.getString(PREF_USER_EMAIL, ""));
        builder.setPhoneCountryCode(sharedPreferences.getString(PREF_USER_COUNTRY, ""));
        builder.setPhoneNumber(sharedPreferences.getString(PREF_USER_MOBILE, ""));
        builder.setToken(getToken());
        builder.setEmailUsername(sharedPreferences.getString(PREF_USER_EMAIL_USERNAME, ""));
        builder.setOldUsername(sharedPreferences.getString(PREF_EMAIL_OLD_USERNAME, ""));
        builder.setUuid(sharedPreferences.getString(PREF_UUID, ""));

        return builder.build();
    }

    /**
     * The token is not written here; it changes only through setToken. The other profile fields go
     * in one editor and are applied together.
     */
    public void saveUserProfile(Profile profile) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(PREF_USER_FIRST_NAME, profile.getFirstName());
        editor.putString(PREF_USER_LAST_NAME, profile.getLastName());
        editor.putString(PREF_USER_EMAIL, profile.getEmail());
        editor.putString(PREF_USER_EMAIL_USERNAME, profile.getEmailUsername());
        editor.putString(PREF_EMAIL_OLD_USERNAME, profile.getOldUsername());
        editor.putString(PREF_USER_COUNTRY, profile.getPhoneCountryCode());
        editor.putString(PREF_USER_MOBILE, profile.getPhoneNumber());
        editor.putString(PREF_UUID, profile.getUuid());

        editor.apply();
    }

    /**
     * False until setHasUnpaidBill(true); clearBlacklistState removes the key, returning it to
     * false.
     */
    public boolean hasUnpaidBill() {
        return sharedPreferences.getBoolean(PREF_HAS_UNPAID_BILL, false);
    }

    public boolean isEmailValidated() {
        return sharedPreferences.getBoolean(PREF_KEY_EMAIL_VALIDATED, false);
    }

    public void markBlacklisted() {
        putPreference(PREF_IS_BLACKLISTED, true);
    }

    public boolean isBlacklisted() {
        return sharedPreferences.getBoolean(PREF_IS_BLACKLISTED, false);
    }

    public boolean isShowIntro() {
        // Returns true on a fresh install, until setShowIntro(false) is stored.
        return sharedPreferences.getBoolean(PREF_SHOW_INTRO, true);
    }

    public void setPaymentMethod(int methodNumber) {
        putPreference(PREF_PAYMENT_METHOD, methodNumber);
    }

    public void setEmailValidated(boolean isValidated) {
        putPreference(PREF_KEY_EMAIL_VALIDATED, isValidated);
    }

    public void setHasUnpaidBill(boolean unpaidBill) {
        putPreference(PREF_HAS_UNPAID_BILL, unpaidBill);
    }

    public void clearBlacklistState() {
        // Three separate edits, each applied on its own; the unpaid-bill flag is cleared along
        // with the blacklist keys.
        sharedPreferences.edit().remove(PREF_BLACKLISTED_MESSAGE).apply();
        sharedPreferences.edit().remove(PREF_IS_BLACKLISTED).apply();
        sharedPreferences.edit().remove(PREF_HAS_UNPAID_BILL).apply();
    }

    public void setCarYear(int year) {
        putPreference(PREF_CAR_YEAR, year);
    }

    public void setPlateNumber(String plate) {
        putPreference(PREF_PLATE_NUMBER, plate);
    }

    public void setFirstSync(boolean isFirstSync) {
        putPreference(PREF_FIRST_SYNC, isFirstSync);
    }

    public String getLastTaxiCompanyLogo() {
        // Throws until setLastTaxiCompanyLogo has stored a value.
        return getRequiredPreference(PREF_LAST_TAXI_COMPANY_LOGO);
    }

    public void setLastTaxiCompanyLogo(String url) {
        putPreference(PREF_LAST_TAXI_COMPANY_LOGO, url);
    }

    public UserSession getRememberMe() {
        // With nothing saved, a UserSession built from false and an empty string is returned
        // without parsing.
        final String userLoginSaved = sharedPreferences.getString(PREF_REMEMBER_ME, "");

        if (!TextUtils.isEmpty(userLoginSaved)) {
            return gson.fromJson(userLoginSaved, UserSession.class);
        }

        return UserSession.create(false, "");
    }

    public void setRememberMe(UserSession session) {
        // Serialized whole with Gson; getRememberMe parses the same JSON back into a UserSession.
        sharedPreferences.edit().putString(PREF_REMEMBER_ME, gson.toJson(session)).apply();
    }

    public JsonObject getSearchFilters() {
        JsonParser jsonParser = new JsonParser();
        // With no saved filters, the default parses to an object whose filters member is the
        // string "null", not a JSON null. Stored text that isn't a JSON object makes
        // getAsJsonObject throw.
        return jsonParser.parse(sharedPreferences.getString(PREF_SEARCH_FILTERS, "{\"filters\": \"null\"}")).getAsJsonObject();
    }

    /**
     * Replaces the whole filter object with its JSON text, which getSearchFilters parses back.
     */
    public void setSearchFilters(JsonObject filtersJsonObject) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_SEARCH_FILTERS, filtersJsonObject.toString());
        editor.apply();
    }

    public void setBlacklistedMessage(String message) {
        putPreference(PREF_BLACKLISTED_MESSAGE, message);
    }

    public void setNotificationForOrder(int orderId) {
        // Read back by getNotificationForOrder as an int, 0 when unset.
        putPreference(PREF_NOTIFICATION_FOR_ORDER, orderId);
    }

    public void setAutoSaveToFavourites(boolean isAutoSaveFavourite) {
        putPreference(PREF_AUTO_SAVE_TO_FAVOURITES, isAutoSaveFavourite);
    }

    public Observable<List<CountryCode>> getCountryCodes() {
        // Missing or empty JSON takes the second branch and is never parsed; the stream then ends
        // empty, so a caller can go on to its next source.
        String json = sharedPreferences.getString(PREF_COUNTRY_CODE_LIST, null);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<CountryCode>>() {
            }.getType();
            return Observable.just(gson.fromJson(json, type));
        }
        return Observable.empty();
    }

    public OrderPrice getOrderPrice() {
        // Returns null both when nothing was saved and after setOrderPrice(null), which stores an
        // empty string.
        String orderPriceJson = sharedPreferences.getString(PREF_ORDER_PRICE, "");
        if (!TextUtils.isEmpty(orderPriceJson)) {
            return gson.fromJson(orderPriceJson, OrderPrice.class);
        }
        return null;
    }

    public void setOrderPrice(OrderPrice orderPrice) {
        if (orderPrice != null) {
            sharedPreferences.edit().putString(PREF_ORDER_PRICE, gson.toJson(orderPrice)).apply();
        } else {
            // An empty string rather than removal, which getOrderPrice reads back as null.
            sharedPreferences.edit().putString(PREF_ORDER_PRICE, "").apply();
        }
    }

    public void setPickupLocation(double latitude, double longitude) {
        // Doubles are narrowed to float, keeping about seven significant digits: a latitude of
        // 12.3456789 reads back as about 12.345679.
        putPreference(PREF_PICKUP_LATITUDE, (float) latitude);
        putPreference(PREF_PICKUP_LONGITUDE, (float) longitude);
    }

    public void setDestinationLocation(double latitude, double longitude) {
        putPreference(PREF_DESTINATION_LATITUDE, (float) latitude);
        putPreference(PREF_DESTINATION_LONGITUDE, (float) longitude);
    }

    public void setCountryCodes(List<CountryCode> countryCodes) {
        // Overwrites the whole list; getCountryCodes reads it back with the matching list type.
        sharedPreferences.edit().putString(PREF_COUNTRY_CODE_LIST, gson.toJson(countryCodes)).apply();
    }

    public void setOrigin(String originName) {
        putPreference(PREF_FROM, originName);
    }

    public void setOrderTime(long time) {
        // Stored through putPreference as a Long, so it must be read back with getLong.
        putPreference(PREF_ORDER_TIME, time);
    }

    public boolean isAutoSaveToFavourites() {
        // Defaults to true until set, like isFirstSync and isShowIntro.
        return sharedPreferences.getBoolean(PREF_AUTO_SAVE_TO_FAVOURITES, true);
    }

    public boolean isFirstSync() {
        return sharedPreferences.getBoolean(PREF_FIRST_SYNC, true);
    }

    public void setLocale(Locale locale) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the Locale.toString() form, e.g. "en_US" for Locale.US. getLocale passes that
        // string back into language, country and variant.
        editor.putString(PREF_USER_LANGUAGE, locale.toString());
        editor.apply();
    }


}
