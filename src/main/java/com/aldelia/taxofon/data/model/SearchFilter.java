/*
 * Describes one search filter, with its id, name, type, flags and a list of MutableOption choices,
 * and passes it between Android components as a Parcelable. The copy constructor gives the copy
 * its own list holding the same option objects, so adding or removing options leaves the source
 * alone, but changing an option's fields shows in both. Parcel writing and reading share one field
 * order plus a presence byte for the list.
 */
package com.aldelia.taxofon.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter implements Parcelable {

    public String id;
    public String name;
    public boolean required;
    public boolean multiple;
    public boolean selected;
    public String type;
    public List<MutableOption> options;
    public boolean alwaysVisible;

    /**
     * The flag parameters run required, selected, multiple, which differs from the field
     * declaration order, so callers must match by parameter position.
     */
    public SearchFilter(String id, String name, boolean required, boolean selected, boolean multiple, String type, boolean alwaysVisible, List<MutableOption> options) {
        this.id = id;
        this.name = name;
        this.required = required;
        this.selected = selected;
        this.multiple = multiple;
        this.type = type;
        this.alwaysVisible = alwaysVisible;
        this.options = options;
    }

    public SearchFilter(SearchFilter filter) {
        this.id = filter.id;
        this.name = filter.name;
        this.required = filter.required;
        this.selected = filter.selected;
        this.type = filter.type;
        this.multiple = filter.multiple;
        this.alwaysVisible = filter.alwaysVisible;
        this.options = filter.options == null ? null : new ArrayList<>(filter.options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (multiple ? 1 : 0));
        dest.writeByte((byte) (alwaysVisible ? 1 : 0));
        dest.writeString(this.type);
        // A leading byte tells the reader whether a list follows, so a null list comes back null
        // instead of empty.
        if (this.options == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.options);
        }
    }

    protected SearchFilter(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.required = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.multiple = in.readByte() != 0;
        this.alwaysVisible = in.readByte() != 0;
        this.type = in.readString();
        byte hasOptions = in.readByte();
        if (hasOptions == (byte) 1) {
            this.options = new ArrayList<>();
            // Passing MutableOption's class loader lets readList find MutableOption.CREATOR when
            // rebuilding each element.
            in.readList(this.options, MutableOption.class.getClassLoader());
        } else {
            this.options = null;
        }
    }

    public static final Parcelable.Creator<SearchFilter> CREATOR = new Parcelable.Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel source) {
            return new SearchFilter(source);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };
}
