// Stand-in for the Google Directions web service that MainActivity asks for a route: it answers
// /maps/api/directions/json with one route along the straight line from origin to destination,
// as the service's encoded overview polyline. MainActivity reads its URL from the
// taxofon.directions.url setting, which Backend.start() points here.
package com.aldelia.taxofon.standin;

import java.util.Map;

final class Directions {

    private static final int STEPS = 10;

    private Directions() {
    }

    static Map<String, Object> route(String origin, String destination) {
        String[] from = origin.split(",");
        String[] to = destination.split(",");
        double lat0 = Double.parseDouble(from[0]);
        double lng0 = Double.parseDouble(from[1]);
        double lat1 = Double.parseDouble(to[0]);
        double lng1 = Double.parseDouble(to[1]);
        StringBuilder points = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i <= STEPS; i++) {
            long lat = Math.round((lat0 + (lat1 - lat0) * i / STEPS) * 1e5);
            long lng = Math.round((lng0 + (lng1 - lng0) * i / STEPS) * 1e5);
            encode(lat - lastLat, points);
            encode(lng - lastLng, points);
            lastLat = lat;
            lastLng = lng;
        }
        return Backend.obj("status", "OK", "routes", new Object[]{
                Backend.obj("overview_polyline", Backend.obj("points", points.toString()))});
    }

    private static void encode(long value, StringBuilder out) {
        long rest = value < 0 ? ~(value << 1) : value << 1;
        while (rest >= 0x20) {
            out.append((char) ((0x20 | (rest & 0x1f)) + 63));
            rest >>= 5;
        }
        out.append((char) (rest + 63));
    }
}
