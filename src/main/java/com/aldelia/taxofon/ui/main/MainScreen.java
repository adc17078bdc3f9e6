/*
 * Lists the states the main screen can be in, from confirming pickup and destination to finding a
 * taxi and editing favourites.
 */
package com.aldelia.taxofon.ui.main;

public enum MainScreen {
    CONFIRM_PICKUP_MAP,
    CONFIRM_PICKUP_ADDRESS,
    CONFIRM_DESTINATION_MAP,
    CONFIRM_DESTINATION_ADDRESS,
    CONFIRM_DESTINATION_MANDATORY,
    CONFIRM_DESTINATION_FIXED_PRICE,
    FIND_TAXI,
    FIRST_SCREEN,
    ADD_FAVOURITE,
    EDIT_FAVOURITE
}
