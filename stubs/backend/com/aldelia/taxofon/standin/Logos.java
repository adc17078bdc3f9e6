// Stand-in for the logo images the backend's answers name by URL: taxi companies, payment
// options, cards and contract trademarks. Each kind is one plain placeholder, a disc of its own
// colour drawn here as a PNG, which Backend serves from its own /logo/<kind>.png.
package com.aldelia.taxofon.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Logos {

    static final String COMPANY = "company";
    static final String PAYMENT = "payment";
    static final String CARD = "card";
    static final String TRADEMARK = "trademark";

    private static final int SIZE = 48;
    private static final Map<String, Integer> COLOURS = new HashMap<>();

    static {
        COLOURS.put(COMPANY, 0x1E88E5);
        COLOURS.put(PAYMENT, 0x43A047);
        COLOURS.put(CARD, 0x8E24AA);
        COLOURS.put(TRADEMARK, 0xF4511E);
    }

    private Logos() {
    }

    /** The PNG of a kind's placeholder, or null for a path that names no kind. */
    static byte[] png(String file) {
        Integer colour = file.endsWith(".png") ? COLOURS.get(file.substring(0, file.length() - 4)) : null;
        if (colour == null) {
            return null;
        }
        // RGBA rows, each after its filter byte 0: the disc in the colour, transparent around it.
        byte[] rows = new byte[SIZE * (1 + 4 * SIZE)];
        double radius = SIZE / 2.0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                double dx = x + 0.5 - radius;
                double dy = y + 0.5 - radius;
                int at = y * (1 + 4 * SIZE) + 1 + 4 * x;
                if (dx * dx + dy * dy <= radius * radius) {
                    rows[at] = (byte) (colour >> 16);
                    rows[at + 1] = (byte) (colour >> 8);
                    rows[at + 2] = (byte) (int) colour;
                    rows[at + 3] = (byte) 0xFF;
                }
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(idat)) {
                deflater.write(rows);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            // width, height, 8 bits a channel, colour type 6 (RGBA), deflate, no filter, no interlace
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(SIZE).putInt(SIZE).put((byte) 8).put((byte) 6).array());
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
