package com.aldelia.taxofon.events;

/**
 * Posted on the event bus when the user picks another app language.
 */
public class LocaleChangedEvent {
}
