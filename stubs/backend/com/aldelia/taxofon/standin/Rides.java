// Stand-in for the backend's ride and payment endpoints of data/network/TaxofonApi and CardApi:
// search filters, a small fleet found near the pickup with prices from the trip's distance, orders
// driven over the socket on a timer, trips, ratings, payment methods, payment reports, unpaid bills
// and the card payment page. Billing answers unpaid unless a test has set it to accept.
package com.aldelia.taxofon.standin;

import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import static com.aldelia.taxofon.standin.Backend.blank;
import static com.aldelia.taxofon.standin.Backend.fail;
import static com.aldelia.taxofon.standin.Backend.num;
import static com.aldelia.taxofon.standin.Backend.obj;
import static com.aldelia.taxofon.standin.Backend.ok;
import static com.aldelia.taxofon.standin.Backend.str;
import static com.aldelia.taxofon.standin.Backend.sub;

final class Rides {

    /** A place as the app sends it: an address with coordinates. */
    static final class Point {
        final String address;
        final double lat;
        final double lng;

        Point(String address, double lat, double lng) {
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        static Point of(JsonObject json) {
            if (num(json, "latitude") == null || num(json, "longitude") == null) {
                return null;
            }
            return new Point(str(json, "address"), num(json, "latitude"), num(json, "longitude"));
        }

        Map<String, Object> json() {
            return obj("address", address, "latitude", lat, "longitude", lng);
        }

        double metersTo(Point to) {
            double dLat = Math.toRadians(to.lat - lat);
            double dLng = Math.toRadians(to.lng - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(to.lat)) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }

        float bearingTo(Point to) {
            double y = Math.sin(Math.toRadians(to.lng - lng)) * Math.cos(Math.toRadians(to.lat));
            double x = Math.cos(Math.toRadians(lat)) * Math.sin(Math.toRadians(to.lat))
                    - Math.sin(Math.toRadians(lat)) * Math.cos(Math.toRadians(to.lat)) * Math.cos(Math.toRadians(to.lng - lng));
            return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        }

        Point toward(Point to, double fraction) {
            return new Point(null, lat + (to.lat - lat) * fraction, lng + (to.lng - lng) * fraction);
        }

        Point moved(double bearing, double meters) {
            double north = meters * Math.cos(Math.toRadians(bearing)) / 111320;
            double east = meters * Math.sin(Math.toRadians(bearing)) / (111320 * Math.cos(Math.toRadians(lat)));
            return new Point(null, lat + north, lng + east);
        }
    }

    /** A taxi of the stand-in's fleet. */
    private static final class Cab {
        final int id;
        final int companyId;
        final String company;
        final String driver;
        final String phone;
        final String number;
        final String type;
        final String brand;
        final int seats;
        final int luggage;
        final int year;
        final double startFee;
        final double kmFee;
        final double waitFee;
        final boolean card;
        final String priceClass;

        Cab(int id, int companyId, String company, String driver, String phone, String number, String type, String brand,
            int seats, int luggage, int year, double startFee, double kmFee, double waitFee, boolean card, String priceClass) {
            this.id = id;
            this.companyId = companyId;
            this.company = company;
            this.driver = driver;
            this.phone = phone;
            this.number = number;
            this.type = type;
            this.brand = brand;
            this.seats = seats;
            this.luggage = luggage;
            this.year = year;
            this.startFee = startFee;
            this.kmFee = kmFee;
            this.waitFee = waitFee;
            this.card = card;
            this.priceClass = priceClass;
        }
    }

    private static final Cab[] FLEET = {
            new Cab(1, 1, "City Cabs", "Mart Tamm", "+3725550001", "123 ABC", "sedan", "Toyota Prius", 4, 2, 2019, 2.5, 0.7, 18, true, "economy"),
            new Cab(2, 2, "Harbour Taxi", "Anna Kask", "+3725550002", "456 DEF", "minivan", "VW Touran", 7, 4, 2018, 3.0, 0.9, 20, true, "comfort"),
            new Cab(3, 1, "City Cabs", "Jaan Saar", "+3725550003", "789 GHI", "sedan", "Skoda Octavia", 4, 3, 2017, 2.0, 0.65, 15, false, "economy"),
            new Cab(4, 3, "Premium Cars", "Liis Mets", "+3725550004", "321 JKL", "premium", "Mercedes E", 4, 2, 2021, 4.0, 1.2, 30, true, "premium"),
    };

    private static final String[][] FEEDBACK_TYPES = {{"1", "Driver"}, {"2", "Car"}, {"3", "Route"}, {"4", "Price"}, {"5", "Other"}};

    /** A payment method of a user: cash, a company contract ("mps") or a card added through billing. */
    static final class Method {
        final int id;
        final String type;
        final String title;
        final boolean deletable;
        final Map<String, Object> data;

        Method(int id, String type, String title, boolean deletable, Map<String, Object> data) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.deletable = deletable;
            this.data = data;
        }

        Map<String, Object> json() {
            Calendar now = Calendar.getInstance();
            boolean expired = data.get("year") != null && (int) data.get("year") * 12 + (int) data.get("month") < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            return obj("id", id, "type", type, "deletable", deletable, "expired", expired, "title", title, "logo", data.get("logo"), "data", data);
        }
    }

    static final class Order {
        int id;
        Accounts.User user;
        Cab cab;
        Point pickup;
        Point destination;
        Point start;
        Point taxi;
        double price;
        boolean fixed;
        Method method;
        String state = "OFFERED";
        int step;
        long created = System.currentTimeMillis();
        long withClient;
        ScheduledFuture<?> timer;
    }

    static final class Trip {
        int id;
        Cab cab;
        Point pickup;
        Point destination;
        double sum;
        boolean fixed;
        Method method;
        long created;
        long withClient;
        long finished;
        boolean paid;
        boolean bankTransfer;
        boolean hidden;
        String failCode;
        Map<String, Object> rating;
        Map<String, Object> feedback;
    }

    private static final class Search {
        Point pickup;
        Point destination;
        final Map<Cab, Point> cabs = new HashMap<>();
    }

    private final Backend backend;
    private final Map<Integer, Search> searches = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Object[]> pendingCards = new HashMap<>();

    Rides(Backend backend) {
        this.backend = backend;
    }

    /** Every new account can pay cash and through its company contract. */
    void openAccount(Accounts.User user) {
        user.methods.add(new Method(backend.nextId(), "cash", "Cash", false, obj("display_title", "Cash", "logo", backend.logo(Logos.PAYMENT))));
        Calendar validTo = Calendar.getInstance();
        validTo.add(Calendar.YEAR, 1);
        user.methods.add(new Method(backend.nextId(), "mps", "Company contract", false, obj("contractor", "Harbour Logistics",
                "taxi_company", "City Cabs", "display_title", "Harbour Logistics", "logo", backend.logo(Logos.PAYMENT),
                "trademarks", Arrays.asList(obj("name", "City Cabs", "logo", backend.logo(Logos.TRADEMARK), "exp_date", iso(validTo.getTimeInMillis()))))));
    }

    Map<String, Object> searchFilters(Accounts.User user) {
        List<Map<String, Object>> seats = new ArrayList<>();
        for (int n = 4; n <= 8; n++) {
            seats.add(option(String.valueOf(n), String.valueOf(n), n == 4));
        }
        List<Map<String, Object>> carTypes = Arrays.asList(option("Any", "any", true), option("Sedan", "sedan", false),
                option("Minivan", "minivan", false), option("Premium", "premium", false));
        List<Map<String, Object>> payments = new ArrayList<>();
        for (Method method : user.methods) {
            payments.add(option(method.title, String.valueOf(method.id), payments.isEmpty()));
        }
        return ok("filters", Arrays.asList(
                filter("seats", "Seats", "wheel", false, seats),
                filter("car_type", "Car type", "h_list", false, carTypes),
                filter("has_card_payment", "Card payment in the car", "switch", false, null),
                filter("payment_methods", "Payment", "modal_list", true, payments)),
                "destination_is_mandatory", false, "fixed_price_is_available", true);
    }

    Map<String, Object> searchTaxi(Accounts.User user, JsonObject body) {
        Search search = new Search();
        search.pickup = Point.of(sub(body, "location"));
        search.destination = Point.of(sub(body, "destination"));
        if (search.pickup == null) {
            return fail(ErrorCode.PARAMETER_IS_REQUIRED_FOR_ACTION, "location is required");
        }
        if (blocked(user)) {
            return fail(ErrorCode.HAS_UNPAID_BILL, "Pay the unpaid bill first");
        }
        JsonObject filters = sub(body, "filters");
        Double seats = num(filters, "seats");
        String carType = str(filters, "car_type");
        boolean cardInCar = "true".equals(str(filters, "has_card_payment"));
        double distance = distance(search.pickup, search.destination);
        List<Map<String, Object>> taxies = new ArrayList<>();
        for (int i = 0; i < FLEET.length; i++) {
            Cab cab = FLEET[i];
            if (busy(cab) || seats != null && cab.seats < seats || !blank(carType) && !"any".equals(carType) && !carType.equals(cab.type)
                    || cardInCar && !cab.card) {
                continue;
            }
            Point position = search.pickup.moved(60 * i + 30, 400 * (i + 1));
            search.cabs.put(cab, position);
            double range = position.metersTo(search.pickup);
            taxies.add(obj("id", cab.id, "company", company(cab), "association", obj("name", cab.company, "visible", false),
                    "driver", obj("name", cab.driver, "phone_number", cab.phone, "langs", Arrays.asList("et", "en"), "avg_rating", 4.8),
                    "car", obj("number", cab.number, "type", cab.type, "brand", cab.brand, "seats", cab.seats, "luggage", cab.luggage, "year", cab.year),
                    "position", obj("latitude", position.lat, "longitude", position.lng, "range", Math.round(range), "time", seconds(range)),
                    "payments", cab.card ? Arrays.asList(obj("logo", backend.logo(Logos.PAYMENT), "title", "Cash"),
                            obj("logo", backend.logo(Logos.PAYMENT), "title", "Card")) : Arrays.asList(obj("logo", backend.logo(Logos.PAYMENT), "title", "Cash")),
                    "price", obj("currency_name", "EUR", "total", price(cab, distance), "start_fee", cab.startFee, "km_fee", cab.kmFee,
                            "wait_hour_fee", cab.waitFee, "price_class", cab.priceClass, "fixed_price_is_available", search.destination != null,
                            "card_payment", cab.card, "paid_arrival_fee", 0),
                    "tariffs", tariffs(cab)));
        }
        int id = backend.nextId();
        searches.put(id, search);
        return ok("search_id", id, "trip_distance", Math.round(distance), "fixed_price_asked", "true".equals(str(body, "fixed_price_asked")), "taxies", taxies);
    }

    Map<String, Object> createOrder(Accounts.User user, JsonObject body) {
        if (user.order != null) {
            return fail(ErrorCode.YOU_HAVE_ORDER, "You already have an order");
        }
        if (blocked(user)) {
            return fail(ErrorCode.HAS_UNPAID_BILL, "Pay the unpaid bill first");
        }
        Search search = searches.get(num(body, "search_id") == null ? null : num(body, "search_id").intValue());
        if (search == null) {
            return fail(ErrorCode.OFFER_DOES_NOT_EXIST, "Search for a taxi again");
        }
        Order order = new Order();
        for (Map.Entry<Cab, Point> found : search.cabs.entrySet()) {
            if (String.valueOf(found.getKey().id).equals(str(body, "taxi_id")) && !busy(found.getKey())) {
                order.cab = found.getKey();
                order.start = found.getValue();
                order.taxi = found.getValue();
            }
        }
        if (order.cab == null) {
            return fail(ErrorCode.TAXI_IS_NOT_AVAILABLE_AT_THIS_MOMENT, "This taxi is not available at the moment");
        }
        order.id = backend.nextId();
        order.user = user;
        order.pickup = Point.of(sub(body, "location")) != null ? Point.of(sub(body, "location")) : search.pickup;
        order.destination = Point.of(sub(body, "destination")) != null ? Point.of(sub(body, "destination")) : search.destination;
        order.price = price(order.cab, distance(order.pickup, order.destination));
        order.fixed = "true".equals(str(body, "fixed_price_order")) && order.destination != null;
        Method chosen = method(user, str(sub(body, "filters"), "payment_methods"));
        order.method = chosen != null ? chosen : user.methods.get(0);
        orders.add(order);
        user.order = order;
        order.timer = backend.every(1000, () -> advance(order));
        return ok("offer_id", order.id, "offer_timeout", 30,
                "offer", obj("id", order.id, "estimated_price", order.price, "estimated_price_fixed", order.fixed, "currency", "EUR"));
    }

    /**
     * One second of an order: the driver accepts, drives to the pickup, arrives, takes the client,
     * drives to the destination and finishes.
     */
    private void advance(Order order) {
        order.step++;
        if (order.step == 2) {
            order.state = "ACCEPTED";
            backend.emit(order.user, "order-accepted", orderData(order));
        } else if (order.step >= 3 && order.step <= 5) {
            drive(order, order.pickup, (order.step - 2) / 3.0);
        } else if (order.step == 6) {
            backend.emit(order.user, "taxi-arrived-to-pickup-location", orderData(order));
        } else if (order.step == 7) {
            order.state = "CLIENT_TAKEN";
            order.withClient = System.currentTimeMillis();
            backend.emit(order.user, "order-with-client", orderData(order));
        } else if ((order.step == 8 || order.step == 9) && order.destination != null) {
            drive(order, order.destination, (order.step - 7) / 2.0);
        } else if (order.step >= 10) {
            finish(order);
        }
    }

    private void drive(Order order, Point target, double fraction) {
        Point next = (order.step <= 5 ? order.start : order.pickup).toward(target, fraction);
        float bearing = order.taxi.bearingTo(next);
        order.taxi = next;
        double range = "ACCEPTED".equals(order.state) ? next.metersTo(order.pickup) : 0;
        backend.emit(order.user, "location", obj("status", true, "latitude", next.lat, "longitude", next.lng, "bearing", bearing,
                "range_to_client", Math.round(range), "time_to_client", seconds(range), "range_limit", 50,
                "allow_to_cancel_order", !"CLIENT_TAKEN".equals(order.state), "fixed_price", order.fixed ? order.price : 0,
                "order_id", order.id, "offer_id", order.id, "taxi_id", order.cab.id));
    }

    private void finish(Order order) {
        order.timer.cancel(false);
        orders.remove(order);
        Accounts.User user = order.user;
        user.order = null;
        Trip trip = new Trip();
        trip.id = order.id;
        trip.cab = order.cab;
        trip.pickup = order.pickup;
        trip.destination = order.destination;
        trip.sum = order.price;
        trip.fixed = order.fixed;
        trip.method = order.method;
        trip.created = order.created;
        trip.withClient = order.withClient;
        trip.finished = System.currentTimeMillis();
        // Cards are charged through billing; cash and contracts are paid as they are.
        trip.paid = !"credit_card".equals(trip.method.type) || backend.billingAccepts;
        trip.failCode = trip.paid ? null : "CARD_DECLINED";
        user.trips.add(0, trip);
        if (user.autoAddFavourite && trip.destination != null && user.favourites.stream()
                .noneMatch(f -> trip.destination.json().equals(f.get("location")))) {
            backend.accounts.addFavourite(user, trip.destination, null);
        }
        if (user.acceptTripEmail) {
            backend.log("email to " + user.email + ": receipt for trip " + trip.id + ", " + money(trip.sum) + " EUR");
        }
        backend.emit(user, "order-finish", obj("status", true, "order_id", order.id, "offer_id", order.id, "taxi_id", order.cab.id,
                "rate", true, "rate_message", "How was your ride with " + order.cab.driver + "?"));
    }

    Map<String, Object> cancelOrder(Accounts.User user, JsonObject body) {
        Order order = user.order;
        if (order == null || !String.valueOf(order.id).equals(str(body, "offer_id"))) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "No such order");
        }
        if ("CLIENT_TAKEN".equals(order.state)) {
            return fail(ErrorCode.CUSTOM_ERROR, "The ride has already started");
        }
        order.timer.cancel(false);
        orders.remove(order);
        user.order = null;
        return ok();
    }

    Map<String, Object> confirmPayment(Accounts.User user, JsonObject body) {
        Method method = method(user, str(body, "payment_method_id"));
        if (user.order == null || !String.valueOf(user.order.id).equals(str(body, "offer_id"))) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "No such order");
        }
        if (method == null) {
            return fail(ErrorCode.PAYMENT_METHOD_NOT_FOUND, "No such payment method");
        }
        user.order.method = method;
        return ok();
    }

    Map<String, Object> checkSession(Accounts.User user) {
        return user.order == null ? ok() : orderData(user.order);
    }

    Map<String, Object> trips(Accounts.User user, JsonObject body) {
        String offerId = str(body, "offer_id");
        List<Map<String, Object>> visible = new ArrayList<>();
        for (Trip trip : user.trips) {
            if (!trip.hidden && (blank(offerId) || offerId.equals(String.valueOf(trip.id)))) {
                visible.add(tripJson(trip));
            }
        }
        int offset = Math.min(visible.size(), num(body, "offset") == null ? 0 : num(body, "offset").intValue());
        int limit = num(body, "limit") == null ? 10 : num(body, "limit").intValue();
        List<Map<String, Object>> feedbackTypes = new ArrayList<>();
        for (String[] type : FEEDBACK_TYPES) {
            feedbackTypes.add(obj("id", type[0], "name", type[1]));
        }
        return ok("trips", visible.subList(offset, Math.min(visible.size(), offset + limit)), "total", visible.size(),
                "feedback_filters", feedbackTypes);
    }

    Map<String, Object> hideOrder(Accounts.User user, JsonObject body) {
        Trip trip = trip(user, str(body, "offer_id"));
        if (trip == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "No such trip");
        }
        trip.hidden = true;
        return ok();
    }

    Map<String, Object> rateDriver(Accounts.User user, JsonObject body) {
        Trip trip = trip(user, str(body, "offer_id"));
        Double rating = num(body, "rating");
        if (trip == null || rating == null || rating < 1 || rating > 5) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "Rate a trip from 1 to 5");
        }
        trip.rating = obj("value", String.valueOf(rating.intValue()), "changeable", false, "comment", str(body, "comment"));
        return ok();
    }

    Map<String, Object> submitFeedback(Accounts.User user, JsonObject body) {
        Trip trip = trip(user, str(body, "offer_id"));
        for (String[] type : FEEDBACK_TYPES) {
            if (trip != null && type[0].equals(str(body, "feedback_type_id")) && !blank(str(body, "feedback_message"))) {
                trip.feedback = obj("message", str(body, "feedback_message"), "type_id", type[0], "type_name", type[1]);
                return ok();
            }
        }
        return fail(ErrorCode.PARAMETER_VALUE_ERROR, "A trip, a feedback type and a message are required");
    }

    /** The user's paid trips between two days, grouped by day, newest first. */
    Map<String, Object> paymentsReport(Accounts.User user, JsonObject body) {
        String from = day(str(body, "date_from"));
        String to = day(str(body, "date_to"));
        if (from == null || to == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "date_from and date_to are required");
        }
        TreeMap<String, List<Trip>> days = new TreeMap<>();
        double grandTotal = 0;
        for (Trip trip : user.trips) {
            String day = time(trip.finished).substring(0, 10);
            if (trip.paid && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                days.computeIfAbsent(day, d -> new ArrayList<>()).add(trip);
                grandTotal += trip.sum;
            }
        }
        List<Map<String, Object>> reports = new ArrayList<>();
        for (Map.Entry<String, List<Trip>> day : days.descendingMap().entrySet()) {
            double total = 0;
            List<Map<String, Object>> transactions = new ArrayList<>();
            for (Trip trip : day.getValue()) {
                total += trip.sum;
                transactions.add(obj("payment_name", trip.method.title, "date", time(trip.finished), "sum", sum(trip.sum)));
            }
            reports.add(obj("date", day.getKey(), "total_sum", sum(total), "transactions", transactions));
        }
        return ok("payments_report", reports, "grand_total_sum", sum(grandTotal));
    }

    Map<String, Object> paymentMethods(Accounts.User user) {
        List<Map<String, Object>> methods = new ArrayList<>();
        for (Method method : user.methods) {
            methods.add(method.json());
        }
        return ok("payment_methods", methods);
    }

    Map<String, Object> transactions(Accounts.User user, JsonObject body) {
        Method method = method(user, str(body, "id"));
        if (method == null) {
            return fail(ErrorCode.PAYMENT_METHOD_NOT_FOUND, "No such payment method");
        }
        List<Map<String, Object>> transactions = new ArrayList<>();
        for (Trip trip : user.trips) {
            if (trip.paid && trip.method == method) {
                transactions.add(obj("offer_id", trip.id, "sum", trip.sum, "currency", "EUR", "date_time", iso(trip.finished), "type", "charge",
                        "trademark", obj("name", trip.cab.company, "logo", backend.logo(Logos.TRADEMARK)), "pickup_address", trip.pickup.address));
            }
        }
        return ok("transactions", transactions);
    }

    Map<String, Object> deleteMethod(Accounts.User user, JsonObject body) {
        Method method = method(user, str(body, "id"));
        if (method == null) {
            return fail(ErrorCode.PAYMENT_METHOD_NOT_FOUND, "No such payment method");
        }
        if (!method.deletable) {
            return fail(ErrorCode.NOT_AUTHORIZED_PAYMENT_ACTION, "This payment method can't be deleted");
        }
        user.methods.remove(method);
        return ok();
    }

    /** The user's oldest trip whose payment failed, or null. */
    Trip unpaid(Accounts.User user) {
        Trip unpaid = null;
        for (Trip trip : user.trips) {
            unpaid = trip.paid ? unpaid : trip;
        }
        return unpaid;
    }

    Map<String, Object> unpaidBill(Accounts.User user) {
        Trip trip = unpaid(user);
        if (trip == null) {
            return ok();
        }
        List<Map<String, Object>> methods = new ArrayList<>();
        for (Method method : user.methods) {
            methods.add(method.json());
        }
        Map<String, Object> bill = tripJson(trip);
        bill.keySet().retainAll(Arrays.asList("id", "times", "pickup", "destination", "taxi", "company"));
        bill.put("bank_transfer", trip.bankTransfer);
        bill.put("bill_data", obj("amount", trip.sum, "currency", "EUR", "card_used", trip.method.data.get("last_4_digits"), "code", trip.failCode,
                "message", "The card payment was declined"));
        bill.put("payment_methods", methods);
        return ok("unpaid_bills", bill);
    }

    Map<String, Object> payBill(Accounts.User user, JsonObject body) {
        Trip trip = unpaid(user);
        Method method = method(user, str(body, "payment_method_id"));
        if (trip == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "There is no unpaid bill");
        }
        if (method == null) {
            return fail(ErrorCode.PAYMENT_METHOD_NOT_FOUND, "No such payment method");
        }
        if (!backend.billingAccepts) {
            return fail(ErrorCode.CREDIT_CARD_PROVIDER_ERROR, "The payment was declined");
        }
        trip.paid = true;
        trip.method = method;
        trip.failCode = null;
        return ok();
    }

    /** Asks for the unpaid bill to be paid by bank transfer against an invoice, or takes that back. */
    Map<String, Object> requestInvoice(Accounts.User user, boolean requested) {
        Trip trip = unpaid(user);
        if (trip == null) {
            return fail(ErrorCode.PARAMETER_VALUE_ERROR, "There is no unpaid bill");
        }
        trip.bankTransfer = requested;
        if (requested) {
            backend.log("email to " + user.email + ": invoice for trip " + trip.id + ", " + money(trip.sum) + " EUR");
        }
        return ok();
    }

    Map<String, Object> initializeAddCard(Accounts.User user) {
        String reference = UUID.randomUUID().toString();
        pendingCards.put(reference, new Object[]{user, null});
        return ok("payment_link", backend.baseUrl + "/pay/" + reference, "payment_reference", reference,
                "customer_return_url", backend.baseUrl + "/pay/return");
    }

    /**
     * The payment page: GET shows the card form, POST takes the card and sends the browser on to
     * the app's return URL. Answers {redirect, html}.
     */
    String[] paymentPage(String reference, Map<String, String> form) {
        Object[] pending = pendingCards.get(reference);
        if (reference.equals("return") || pending == null) {
            return new String[]{null, page(pending == null && !reference.equals("return") ? "This payment link is no longer valid" : "Returning to the app", "")};
        }
        Accounts.User user = (Accounts.User) pending[0];
        String error = "";
        if (form != null) {
            String number = String.valueOf(form.get("card_number")).replaceAll("\\s", "");
            String[] expiry = String.valueOf(form.get("expiry")).split("/");
            if (number.matches("\\d{12,19}") && expiry.length == 2 && expiry[0].matches("0?[1-9]|1[0-2]") && expiry[1].matches("\\d{2}")
                    && !blank(form.get("holder_name"))) {
                String brand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.startsWith("3") ? "AmEx" : "Card";
                String last4 = number.substring(number.length() - 4);
                pending[1] = new Method(backend.nextId(), "credit_card", brand + " **** " + last4, true, obj("display_title", brand + " **** " + last4,
                        "logo", backend.logo(Logos.CARD), "type", brand, "holder_name", form.get("holder_name"), "last_4_digits", last4,
                        "month", Integer.parseInt(expiry[0]), "year", 2000 + Integer.parseInt(expiry[1])));
                return new String[]{backend.baseUrl + "/pay/return?payment_reference=" + reference, null};
            }
            error = "Check the card details";
        }
        return new String[]{null, page("Add a card", "<p style='color:#c00'>" + error + "</p><form method='post'>"
                + "<p>Card holder<br><input name='holder_name' value='" + (user.firstName + " " + user.lastName).trim().replace("'", "&#39;").replace("<", "&lt;") + "'></p>"
                + "<p>Card number<br><input name='card_number' inputmode='numeric'></p>"
                + "<p>Expiry (MM/YY)<br><input name='expiry'></p><p><button type='submit'>Save card</button></p></form>")};
    }

    Map<String, Object> finalizeAddCard(Accounts.User user, JsonObject body) {
        Object[] pending = pendingCards.get(String.valueOf(str(body, "payment_reference")));
        Map<String, Object> refused = null;
        if (pending == null || pending[0] != user) {
            refused = fail(ErrorCode.PARAMETER_VALUE_ERROR, "Unknown payment reference");
        } else if (pending[1] == null) {
            refused = fail(ErrorCode.PARAMETER_VALUE_ERROR, "No card was entered on the payment page");
        } else if (!backend.billingAccepts) {
            refused = fail(ErrorCode.CREDIT_CARD_PROVIDER_ERROR, "The card was declined");
        }
        if (refused != null) {
            refused.put("result", "FAILED");
            return refused;
        }
        pendingCards.remove(str(body, "payment_reference"));
        user.methods.add((Method) pending[1]);
        return ok("result", "OK");
    }

    /** What the socket and check_session tell about an order. */
    private Map<String, Object> orderData(Order order) {
        List<Map<String, Object>> methods = new ArrayList<>();
        for (Method method : order.user.methods) {
            methods.add(method.json());
        }
        double toPickup = "OFFERED".equals(order.state) || "ACCEPTED".equals(order.state) ? order.taxi.metersTo(order.pickup) : 0;
        return obj("status", true,
                "order", obj("pickup_position", order.pickup.json(), "destination_position", order.destination == null ? null : order.destination.json(),
                        "distance", Math.round(distance(order.pickup, order.destination)), "offer_id", order.id, "state", order.state,
                        "time", seconds(toPickup), "timeout", 30, "confirmed_payment", order.method.json(), "payment_methods", methods),
                "driver", obj("activity_id", order.cab.id, "car_number", order.cab.number, "company_name", order.cab.company,
                        "driver_name", order.cab.driver, "driver_phone_number", order.cab.phone, "token", "driver-" + order.cab.id,
                        "driver_position", order.taxi.json(), "tariffs", tariffs(order.cab)),
                "latitude", order.taxi.lat, "longitude", order.taxi.lng, "range_to_client", Math.round(toPickup), "time_to_client", seconds(toPickup),
                "allow_to_cancel_order", !"CLIENT_TAKEN".equals(order.state), "fixed_price", order.fixed ? order.price : 0,
                "order_id", order.id, "offer_id", order.id, "taxi_id", order.cab.id);
    }

    private Map<String, Object> tripJson(Trip trip) {
        return obj("id", trip.id, "state", "DONE",
                "times", obj("created", time(trip.created), "with_client", time(trip.withClient), "finished", time(trip.finished)),
                "pickup", trip.pickup.json(), "destination", trip.destination == null ? null : trip.destination.json(),
                "dropout", (trip.destination != null ? trip.destination : trip.pickup).json(),
                "taxi", obj("id", trip.cab.id, "plate_number", trip.cab.number, "brand", trip.cab.brand, "year", trip.cab.year, "driver_name", trip.cab.driver),
                "company", company(trip.cab),
                "payment", obj("title", trip.method.title, "sum", trip.sum, "currency", "EUR",
                        "payment_failed", trip.failCode == null ? null : obj("code", trip.failCode)),
                "rating", trip.rating, "feedback", trip.feedback, "fixed_price_sum", trip.fixed ? money(trip.sum) + " EUR" : null);
    }

    private Map<String, Object> company(Cab cab) {
        return obj("id", cab.companyId, "name", cab.company, "logo", backend.logo(Logos.COMPANY), "brand", cab.company, "visible", true);
    }

    private static List<Map<String, Object>> tariffs(Cab cab) {
        return Arrays.asList(obj("title", "Start", "amount", cab.startFee, "unit", "EUR", "is_main", false),
                obj("title", "Kilometre", "amount", cab.kmFee, "unit", "EUR/km", "is_main", true),
                obj("title", "Waiting", "amount", cab.waitFee, "unit", "EUR/h", "is_main", false));
    }

    private static Map<String, Object> filter(String id, String title, String type, boolean alwaysVisible, List<Map<String, Object>> options) {
        return obj("id", id, "title", title, "required", false, "selected", false, "multiple", false, "type", type,
                "always_visible", alwaysVisible, "options", options);
    }

    private static Map<String, Object> option(String title, String value, boolean selected) {
        // no "icon": the app shows an option's title only where the option has no icon
        return obj("title", title, "value", value, "selected", selected, "disabled", false);
    }

    private boolean busy(Cab cab) {
        return orders.stream().anyMatch(order -> order.cab == cab);
    }

    private boolean blocked(Accounts.User user) {
        return unpaid(user) != null && !unpaid(user).bankTransfer;
    }

    private static Method method(Accounts.User user, String id) {
        for (Method method : user.methods) {
            if (String.valueOf(method.id).equals(id == null ? null : id.replaceAll("\\.0$", ""))) {
                return method;
            }
        }
        return null;
    }

    private static Trip trip(Accounts.User user, String id) {
        for (Trip trip : user.trips) {
            if (String.valueOf(trip.id).equals(id == null ? null : id.replaceAll("\\.0$", ""))) {
                return trip;
            }
        }
        return null;
    }

    private static double distance(Point from, Point to) {
        return to == null ? 0 : from.metersTo(to);
    }

    private static double price(Cab cab, double meters) {
        return Math.round((cab.startFee + cab.kmFee * meters / 1000) * 100) / 100.0;
    }

    /** Seconds to drive so far in town, at 30 km/h. */
    private static int seconds(double meters) {
        return (int) Math.round(meters / 8.33);
    }

    private static Map<String, Object> sum(double amount) {
        return obj("amount", money(amount), "currency", "EUR");
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    private static String time(long millis) {
        return millis == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(millis);
    }

    /** The date format of the app's Gson (the Z is a literal there). */
    private static String iso(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).format(millis);
    }

    /** A day as yyyy-MM-dd from yyyy-MM-dd or dd.MM.yyyy, or null. */
    private static String day(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd.MM.yyyy"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                format.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(format.parse(String.valueOf(text)));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'><title>" + title + "</title></head>"
                + "<body style='font-family:sans-serif;padding:16px'><h2>" + title + "</h2>" + body + "</body></html>";
    }
}
