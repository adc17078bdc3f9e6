/*
 * Immutable event carrying one status string, set at construction and read through getStatus.
 */
package com.aldelia.taxofon.events;

/**
 * Posted on the event bus when the status of a payment changes.
 */
public class PaymentStatusChangeEvent {

    private final String status;

    public PaymentStatusChangeEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
