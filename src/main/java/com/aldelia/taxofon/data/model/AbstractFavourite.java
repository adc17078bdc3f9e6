/*
 * Stores a favourite location's seven values in final fields and gives Favourite its getters,
 * toString, equals and hashCode. Only the address is required; the title may be null. equals and
 * hashCode cover the same seven values, so favourites that compare equal also hash alike.
 * Comparison goes through the Favourite getters, so it works against any Favourite subclass.
 */
package com.aldelia.taxofon.data.model;

abstract class AbstractFavourite extends Favourite {
    private final long favouriteId;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final long createdAt;
    private final String title;
    private final long serverId;

    /**
     * A null address throws NullPointerException("Null address"). Ids, coordinates and timestamps
     * are stored as given, including the -1 id used by Favourite.createFromSocket.
     */
    AbstractFavourite(long favouriteId, String address, double latitude, double longitude, long createdAt, String title, long serverId) {
        this.favouriteId = favouriteId;
        if (address == null) {
            throw new NullPointerException("Null address");
        }
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createdAt = createdAt;
        this.title = title;
        this.serverId = serverId;
    }

    @Override
    public long getFavouriteId() {
        return favouriteId;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public String toString() {
        return "Favourite{"
                + "id=" + favouriteId + ", "
                + "address=" + address + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "createdAt=" + createdAt + ", "
                + "title=" + title + ", "
                + "serverId=" + serverId
                + "}";
    }

    /**
     * Coordinates are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
     * The title uses a null-aware check, and the address uses plain equals because it is never
     * null here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Favourite) {
            Favourite that = (Favourite) o;
            return this.favouriteId == that.getFavouriteId()
                    && this.address.equals(that.getAddress())
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude())
                    && this.createdAt == that.getCreatedAt()
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && this.serverId == that.getServerId();
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold over the fields in declaration order. Longs
     * and doubles fold their high and low 32 bits, so latitude 0.0 contributes 0 while -0.0, with
     * only the sign bit set, contributes 0x80000000.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((favouriteId >>> 32) ^ favouriteId);
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
        h *= 1000003;
        h ^= (int) ((createdAt >>> 32) ^ createdAt);
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (int) ((serverId >>> 32) ^ serverId);
        return h;
    }
}
