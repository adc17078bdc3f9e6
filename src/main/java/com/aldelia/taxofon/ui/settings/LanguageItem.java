/*
 * Holds one language list entry. The flag resource, name and locale code are fixed when it is
 * built.
 */
package com.aldelia.taxofon.ui.settings;

/**
 * One row of the language list: flag, display name and locale code, and whether it is the chosen
 * one.
 */
public class LanguageItem {

    private final int flagResId;
    private final String name;
    private final String localeCode;
    /**
     * The only mutable part, so the list can move the selection without rebuilding items; it
     * starts false.
     */
    private boolean selected;

    public LanguageItem(int flagResId, String name, String localeCode) {
        this.flagResId = flagResId;
        this.name = name;
        this.localeCode = localeCode;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public String getName() {
        return name;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
