// Stand-in for the backend's account endpoints of data/network/TaxofonApi: registration with an
// SMS code, login, sessions, profile, email and phone changes, settings, country codes and
// favourites. SMS messages and emails are printed to the log.
package com.aldelia.taxofon.standin;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static com.aldelia.taxofon.standin.Backend.blank;
import static com.aldelia.taxofon.standin.Backend.fail;
import static com.aldelia.taxofon.standin.Backend.obj;
import static com.aldelia.taxofon.standin.Backend.ok;
import static com.aldelia.taxofon.standin.Backend.str;
import static com.aldelia.taxofon.standin.Backend.sub;

final class Accounts {

    static final class User {
        String countryCode;
        String phone;
        String email;
        String pendingEmail;
        String emailCode;
        boolean emailValidated;
        boolean phoneValidated;
        String firstName = "";
        String lastName = "";
        String password;
        String locale;
        String termsAccepted;
        boolean acceptMarketing;
        boolean acceptTripEmail = true;
        boolean autoAddFavourite;
        final Set<String> devices = new HashSet<>();
        final List<Map<String, Object>> favourites = new ArrayList<>();
        final List<Rides.Method> methods = new ArrayList<>();
        final List<Rides.Trip> trips = new ArrayList<>();
        Rides.Order order;
    }

    /** A code sent by SMS and what confirming it does. */
    private static final class Verification {
        final User user;
        final String countryCode;
        final String phone;
        final String device;
        final boolean phoneChange;
        final String code;

        Verification(User user, String countryCode, String phone, String device, boolean phoneChange, String code) {
            this.user = user;
            this.countryCode = countryCode;
            this.phone = phone;
            this.device = device;
            this.phoneChange = phoneChange;
            this.code = code;
        }
    }

    private static final String[][] COUNTRIES = {
            {"Estonia", "372", "et"}, {"Latvia", "371", "lv"}, {"Lithuania", "370", "lt"}, {"Finland", "358", "fi"},
    };

    private final Backend backend;
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Verification> verifications = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> emailLinks = new HashMap<>();

    Accounts(Backend backend) {
        this.backend = backend;
    }

    User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    Map<String, Object> registerPhone(JsonObject body, String lang) {
        String countryCode = str(body, "country_code");
        String phone = str(body, "phone_number");
        String email = str(body, "username");
        if (blank(phone)) {
            return fail(ErrorCode.PARAMETER_IS_REQUIRED_FOR_ACTION, "phone_number is required");
        }
        if (!blank(email) && !isEmail(email)) {
            return fail(ErrorCode.INVALID_EMAIL, "Invalid email");
        }
        User user = byLogin(phone);
        if (user != null && user.password != null || !blank(email) && byLogin(email) != null && byLogin(email) != user) {
            return fail(ErrorCode.CUSTOM_ERROR, "This account is already registered");
        }
        if (user == null) {
            user = new User();
            user.locale = blank(lang) ? "en" : lang;
            backend.rides.openAccount(user);
            users.add(user);
        }
        user.countryCode = countryCode;
        user.phone = phone;
        user.email = email;
        sendSms(user, countryCode, phone, str(body, "device_uuid"), false);
        return ok("code_length", 4);
    }

    Map<String, Object> registerValidate(JsonObject body, User current) {
        Verification verification = verifications.get(String.valueOf(str(body, "security_token")));
        for (Verification pending : verifications.values()) {
            if (verification == null && (pending.phone.equals(str(body, "phone_number")) || pending.phoneChange && pending.user == current)) {
                verification = pending;
            }
        }
        if (verification == null || !verification.code.equals(str(body, "validation_code"))) {
            return fail(ErrorCode.INVALID_ACTIVATION_CODE, "Wrong code");
        }
        verifications.values().remove(verification);
        User user = verification.user;
        if (verification.phoneChange) {
            user.countryCode = verification.countryCode;
            user.phone = verification.phone;
        } else {
            user.phoneValidated = true;
            user.devices.add(String.valueOf(verification.device));
        }
        return ok("user_token", newSession(user), "country_code", user.countryCode, "phone_number", user.phone, "username", user.email);
    }

    Map<String, Object> registerComplete(JsonObject body, User current) {
        User user = current != null ? current : byLogin(str(body, "phone_number"));
        if (user == null) {
            return fail(ErrorCode.CUSTOMER_NOT_REGISTERED, "Register the phone number first");
        }
        if (!user.phoneValidated) {
            return fail(ErrorCode.SMS_CODE_VERIFICATION, "The phone number is not validated");
        }
        Map<String, Object> refused = checkPassword(str(body, "password"), str(body, "repeat_password"));
        if (refused != null) {
            return refused;
        }
        user.firstName = String.valueOf(str(body, "first_name"));
        user.lastName = String.valueOf(str(body, "last_name"));
        user.password = str(body, "password");
        user.termsAccepted = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        if (!blank(user.email)) {
            sendEmail(user, user.email);
        }
        return ok("user_token", newSession(user), "country_code", user.countryCode, "phone_number", user.phone, "username", user.email);
    }

    Map<String, Object> login(JsonObject body) {
        User user = byLogin(str(body, "username"));
        if (user == null || user.password == null || !user.password.equals(str(body, "password"))) {
            return fail(ErrorCode.INVALID_CREDENTIALS, "Wrong username or password");
        }
        String device = String.valueOf(str(body, "device_uuid"));
        if (!user.devices.contains(device)) {
            // A device the account hasn't confirmed yet must confirm an SMS code first.
            String token = sendSms(user, user.countryCode, user.phone, device, false);
            return ok("verification_required", obj("code_length", "4", "phone_number", user.phone,
                    "country_code", user.countryCode, "security_token", token, "username", user.email));
        }
        return ok("user_token", newSession(user), "country_code", user.countryCode, "phone_number", user.phone);
    }

    Map<String, Object> forgotPassword(JsonObject body) {
        User user = byLogin(str(body, "username"));
        if (user == null || user.password == null) {
            return fail(ErrorCode.CUSTOMER_NOT_REGISTERED, "No such account");
        }
        user.password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        backend.log("email to " + user.email + ": your new password is " + user.password);
        return ok();
    }

    Map<String, Object> userInfo(User user) {
        return ok("validation_required", !user.emailValidated, "favourites", user.favourites, "active_ride", user.order != null,
                "first_name", user.firstName, "last_name", user.lastName, "username", user.email, "phone_number", user.phone,
                "country_code", user.countryCode, "has_unpaid_bill", backend.rides.unpaid(user) != null, "locale", user.locale);
    }

    Map<String, Object> profile(User user) {
        return ok("first_name", user.firstName, "last_name", user.lastName, "country_code", String.valueOf(user.countryCode),
                "phone_number", user.phone, "username", obj("email", String.valueOf(user.email), "email_verification_needed", !user.emailValidated),
                "new_username", user.pendingEmail == null ? null : obj("email", user.pendingEmail, "email_verification_needed", true));
    }

    Map<String, Object> updateNames(User user, JsonObject body) {
        // The account screen sends one name at a time; the other is left out.
        if (blank(str(body, "first_name")) && blank(str(body, "last_name"))) {
            return fail(ErrorCode.PARAMETER_IS_REQUIRED_FOR_ACTION, "A first or last name is required");
        }
        if (!blank(str(body, "first_name"))) user.firstName = str(body, "first_name");
        if (!blank(str(body, "last_name"))) user.lastName = str(body, "last_name");
        return ok();
    }

    Map<String, Object> updatePhone(User user, JsonObject body) {
        String phone = str(body, "phone_number");
        if (blank(phone) || blank(str(body, "country_code"))) {
            return fail(ErrorCode.PARAMETER_IS_REQUIRED_FOR_ACTION, "Country code and phone number are required");
        }
        if (byLogin(phone) != null && byLogin(phone) != user) {
            return fail(ErrorCode.CUSTOM_ERROR, "This phone number belongs to another account");
        }
        sendSms(user, str(body, "country_code"), phone, null, true);
        return ok("sms_verification_needed", true, "code_length", "4");
    }

    Map<String, Object> updateEmail(User user, JsonObject body) {
        String email = str(body, "username");
        if (blank(email) || !isEmail(email)) {
            return fail(ErrorCode.INVALID_EMAIL, "Invalid email");
        }
        if (byLogin(email) != null && byLogin(email) != user) {
            return fail(ErrorCode.CUSTOM_ERROR, "This email belongs to another account");
        }
        if (email.equalsIgnoreCase(user.email)) {
            // The current address again: send its validation email again while it isn't validated.
            user.pendingEmail = null;
            if (!user.emailValidated) {
                sendEmail(user, email);
            }
        } else {
            user.pendingEmail = email;
            sendEmail(user, email);
        }
        return ok();
    }

    Map<String, Object> cancelUsernameChange(User user) {
        user.pendingEmail = null;
        return ok();
    }

    /** The page behind the link of a validation email. */
    String validateEmail(String code) {
        for (User user : users) {
            if (code != null && code.equals(user.emailCode)) {
                if (user.pendingEmail != null) {
                    user.email = user.pendingEmail;
                    user.pendingEmail = null;
                }
                user.emailValidated = true;
                user.emailCode = null;
                return "<html><body><h2>" + user.email + " is validated</h2></body></html>";
            }
        }
        return "<html><body><h2>This link is no longer valid</h2></body></html>";
    }

    Map<String, Object> changePassword(User user, JsonObject body) {
        if (user.password == null || !user.password.equals(str(body, "previous_password"))) {
            return fail(ErrorCode.INVALID_CREDENTIALS, "The current password is wrong");
        }
        Map<String, Object> refused = checkPassword(str(body, "password"), str(body, "repeat_password"));
        if (refused != null) {
            return refused;
        }
        user.password = str(body, "password");
        return ok();
    }

    Map<String, Object> countryCodes() {
        List<Map<String, Object>> codes = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            codes.add(obj("country_name", country[0], "calling_code", Integer.valueOf(country[1]), "language_code", country[2]));
        }
        return ok("country_codes", codes);
    }

    /** Saves the settings the request carries and answers with all of them. */
    Map<String, Object> settings(User user, JsonObject body) {
        if (str(body, "accept_marketing") != null) user.acceptMarketing = Boolean.parseBoolean(str(body, "accept_marketing"));
        if (str(body, "accept_trip_email") != null) user.acceptTripEmail = Boolean.parseBoolean(str(body, "accept_trip_email"));
        if (str(body, "auto_add_favourite") != null) user.autoAddFavourite = Boolean.parseBoolean(str(body, "auto_add_favourite"));
        if (!blank(str(body, "locale"))) user.locale = str(body, "locale");
        return ok("terms_accepted_date", user.termsAccepted, "accept_marketing", user.acceptMarketing,
                "accept_trip_email", user.acceptTripEmail, "auto_add_favourite", user.autoAddFavourite);
    }

    Map<String, Object> favourites(User user) {
        return ok("favourites", user.favourites);
    }

    Map<String, Object> addFavourite(User user, JsonObject body) {
        Rides.Point place = Rides.Point.of(sub(body, "location"));
        if (place == null) {
            return fail(ErrorCode.PARAMETER_IS_REQUIRED_FOR_ACTION, "location is required");
        }
        int id = addFavourite(user, place, str(body, "favourite_name"));
        return ok("favourite_id", id);
    }

    int addFavourite(User user, Rides.Point place, String name) {
        int id = backend.nextId();
        user.favourites.add(obj("favourite_id", id, "favourite_name", blank(name) ? place.address : name, "location", place.json()));
        return id;
    }

    Map<String, Object> updateFavourite(User user, JsonObject body) {
        Map<String, Object> favourite = favourite(user, str(body, "favourite_id"));
        if (favourite == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "No such favourite");
        }
        if (!blank(str(body, "favourite_name"))) favourite.put("favourite_name", str(body, "favourite_name"));
        if (Rides.Point.of(sub(body, "location")) != null) favourite.put("location", Rides.Point.of(sub(body, "location")).json());
        return ok();
    }

    Map<String, Object> removeFavourite(User user, JsonObject body) {
        Map<String, Object> favourite = favourite(user, str(body, "favourite_id"));
        if (favourite == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "No such favourite");
        }
        user.favourites.remove(favourite);
        return ok();
    }

    private Map<String, Object> favourite(User user, String id) {
        for (Map<String, Object> favourite : user.favourites) {
            if (String.valueOf(favourite.get("favourite_id")).equals(id == null ? null : id.replaceAll("\\.0$", ""))) {
                return favourite;
            }
        }
        return null;
    }

    private static Map<String, Object> checkPassword(String password, String repeat) {
        if (password == null || password.length() < 6) {
            return fail(ErrorCode.SHORT_PASSWORD, "The password must have at least 6 characters");
        }
        if (!password.equals(repeat)) {
            return fail(ErrorCode.PASSWORDS_DONT_MATCH, "The passwords don't match");
        }
        return null;
    }

    /** An account by its email or phone number, with or without the country code. */
    private User byLogin(String login) {
        for (User user : users) {
            if (login != null && (login.equalsIgnoreCase(String.valueOf(user.email)) || login.equals(user.phone)
                    || login.replace("+", "").equals(user.countryCode + user.phone))) {
                return user;
            }
        }
        return null;
    }

    private String sendSms(User user, String countryCode, String phone, String device, boolean phoneChange) {
        String code = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        String token = UUID.randomUUID().toString();
        verifications.values().removeIf(pending -> pending.phone.equals(phone));
        verifications.put(token, new Verification(user, countryCode, phone, device, phoneChange, code));
        smsCodes.put(phone, code);
        backend.log("SMS to +" + countryCode + " " + phone + ": your code is " + code);
        return token;
    }

    private void sendEmail(User user, String address) {
        user.emailCode = UUID.randomUUID().toString();
        emailLinks.put(address, backend.baseUrl + "/validate_email?code=" + user.emailCode);
        backend.log("email to " + address + ": open " + backend.baseUrl + "/validate_email?code=" + user.emailCode + " to validate this address");
    }

    private String newSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private static boolean isEmail(String text) {
        return text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
