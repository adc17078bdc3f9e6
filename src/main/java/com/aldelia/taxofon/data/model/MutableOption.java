/*
 * Holds one selectable choice, with display texts, an icon address, a value, a type, and selected
 * and disabled flags, and passes it between Android components as a Parcelable. The four public
 * value constructors all funnel into the eight-argument one, while the copy constructor and the
 * Parcel constructor fill every field directly. Equality and hashing cover every field except
 * selected, so a selected and an unselected copy of the same option compare equal and hash alike.
 * writeToParcel and the Parcel constructor must keep one shared field order.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MutableOption implements Parcelable {

    /**
     * Private and set only by the copy and Parcel constructors, so it stays 0 for options built
     * from values; it still takes part in equals, hashCode, toString and the parcel.
     */
    private int data;
    public String subtitle;
    public String title;
    public String value;
    public String iconUrl;
    /**
     * Left out of equals and hashCode, so toggling it does not change an option's identity inside
     * a hash-based collection.
     */
    public boolean selected = false;
    public String type;
    public boolean disabled = false;
    /**
     * The "" default is always overwritten by a constructor; the four- and five-argument
     * constructors pass null here.
     */
    public String disabled_reason = "";

    public MutableOption(String title, String value, String iconUrl, boolean selected) {
        // Delegates with no subtitle, type "" and not disabled; disabled_reason ends up null
        // rather than the field's "" default.
        this(null, title, value, iconUrl, selected, "", false, null);
    }

    public MutableOption(String title, String value, String iconUrl, boolean selected, boolean disabled, String disabled_reason ) {
        this(null, title, value, iconUrl, selected, "", disabled, disabled_reason);
    }

    public MutableOption(String subtitle, String title, String value, String iconUrl, boolean selected) {
        this(subtitle, title, value, iconUrl, selected, "", false, null);
    }

    public MutableOption(String subtitle, String title, String value, String iconUrl, boolean selected, String type, boolean disabled, String disabled_reason) {
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
        this.iconUrl = iconUrl;
        this.selected = selected;
        this.type = type;
        this.disabled = disabled;
        this.disabled_reason = disabled_reason;
    }

    /**
     * Copies every field including the private data, so the copy equals the source and also
     * matches its selected flag.
     */
    public MutableOption(MutableOption op) {
        this.subtitle = op.subtitle;
        this.title = op.title;
        this.value = op.value;
        this.iconUrl = op.iconUrl;
        this.selected = op.selected;
        this.data = op.data;
        this.type = op.type;
        this.disabled = op.disabled;
        this.disabled_reason = op.disabled_reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MutableOption)) return false;
        MutableOption option = (MutableOption) o;
        // Objects.equals below treats two null strings as equal and a null against a non-null as
        // different.
        if (data != option.data) return false;
        if (disabled != option.disabled) return false;
        if (!Objects.equals(subtitle, option.subtitle)) return false;
        if (!Objects.equals(title, option.title)) return false;
        if (!Objects.equals(value, option.value)) return false;
        if (!Objects.equals(iconUrl, option.iconUrl)) return false;
        if (!Objects.equals(type, option.type)) return false;
        return Objects.equals(disabled_reason, option.disabled_reason);
    }

    @Override
    public int hashCode() {
        // Starts from data and folds in each field as 31 * result + fieldHash, with a null string
        // counting as 0 and disabled as 1 or 0; int overflow simply wraps.
        int result = data;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (disabled ? 1 : 0);
        result = 31 * result + (disabled_reason != null ? disabled_reason.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MutableOption{" +
                "mData=" + data +
                ", subtitle='" + subtitle + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type='" + type + '\'' +
                ", selected=" + selected +
                ", disabled=" + disabled +
                ", disabled_reason='" + disabled_reason + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the Parcel constructor reads the same nine values in
        // the same sequence, and any mismatch would shift every later field. Booleans travel as
        // one byte each.
        dest.writeInt(this.data);
        dest.writeString(this.subtitle);
        dest.writeString(this.title);
        dest.writeString(this.value);
        dest.writeString(this.iconUrl);
        dest.writeString(this.type);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.disabled_reason);
    }

    protected MutableOption(Parcel in) {
        this.data = in.readInt();
        this.subtitle = in.readString();
        this.title = in.readString();
        this.value = in.readString();
        this.iconUrl = in.readString();
        this.type = in.readString();
        // Any non-zero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.disabled_reason = in.readString();
    }

    public static final Creator<MutableOption> CREATOR = new Creator<MutableOption>() {
        @Override
        public MutableOption createFromParcel(Parcel source) {
            return new MutableOption(source);
        }

        @Override
        public MutableOption[] newArray(int size) {
            return new MutableOption[size];
        }
    };
}
